/*
 * Serves PubTodayActivityView through PubTodayChatActivityModule with six requests: showType,
 * showAttribute, showResult, TalkAdd, showPubMoney and LoadUpImgString. The presenter registers
 * itself as the module's OnClick listener. Each reply arrives on its own callback (showgettype,
 * showGetAttribute, showresult, addFinish, showMoney or getUpImgString) and is forwarded unchanged
 * to the view. Several entry names differ from the module calls they make, such as showResult to
 * publishResult and LoadUpImgString to LoadImgResult.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import shopping.hlhj.com.multiear.bean.HelpAttributeBean;
import shopping.hlhj.com.multiear.bean.HelpTypeBean;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.PubBbwMoneyBean;
import shopping.hlhj.com.multiear.module.PubTodayChatActivityModule;
import shopping.hlhj.com.multiear.views.PubTodayActivityView;

public class PubTodayChatActivityPresenter extends BasePresenter<PubTodayChatActivityModule,PubTodayActivityView> implements PubTodayChatActivityModule.OnClick {


    @Override
    public void createModule() {
        module=new PubTodayChatActivityModule();
        module.setOnClick(this);
    }

    public void showType(Context context) {
        module.showType(context);
    }

    public void showAttribute(Context context) {
        module.showAttribute(context);
    }

    public void showResult(Context context,String title,int classify,int talk_keyword,String content) {
        module.publishResult(context,title,classify,talk_keyword,content);
    }

    public void TalkAdd(Context context,int uuid,int talk_id,int talk_add,int amount,String keyword,String content,String corver) {
        // Eight arguments pass by position. The ints talk_id and talk_add sit side by side, as do
        // the Strings keyword, content and corver, so swapped values would still compile.
        module.TalkAdd(context,uuid,talk_id,talk_add,amount,keyword,content,corver);
    }

    public void showPubMoney(Context context) {
        module.showPobMoney(context);
    }

    @Override
    public void showresult(String listBean) {
        // As in PubAskPresenter, toString on the String returns the same text, and a null value
        // throws NullPointerException before the view is called.
        getView().showPublishResult(listBean.toString());
    }

    @Override
    public void addFinish(String list) {
        getView().addFinish(list);
    }

    @Override
    public void showgettype(List<HelpTypeBean.DataBean> dataBeans) {
        getView().showPublishType(dataBeans);
    }

    @Override
    public void showGetAttribute(List<HelpAttributeBean.DataBean> dataBeans) {
        getView().showPublishAttribute(dataBeans);
    }

    @Override
    public void showMoney(PubBbwMoneyBean.DataBean dataBean) {
        getView().showPubMoney(dataBean);
    }

    @Override
    public void getUpImgString(ImgBean imgBean) {
        getView().showUpImgString(imgBean);
    }

    public void LoadUpImgString(Context context, File file) {
        module.LoadImgResult(context,file);
    }
}
