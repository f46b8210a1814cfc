/*
 * Connects PubClassView to PubClasModule with four requests: LoadPubResult, LoadImg for a file
 * upload, showType for the ArticleAdMoodTypeBean list and LoadClassPub for a paged query. Each has
 * a matching callback (loadPubResult, loadImg, showgettype or loadClassPub) that hands its result
 * to the view unchanged.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.module.PubClasModule;
import shopping.hlhj.com.multiear.views.PubClassView;

public class PubClassPresenter extends BasePresenter<PubClasModule,PubClassView> implements PubClasModule.getResult {


    @Override
    public void createModule() {
        module=new PubClasModule();
        module.setListener(this);
    }

    public void LoadPubResult(Context context, int uuid,int type, String articlt_ad_mood_id, String title, String content) {
        module.LoadPubResult(context,uuid,type,articlt_ad_mood_id,title,content);
    }

    public void LoadImg(Context context, File file) {
        // The File is forwarded as it is, and the result returns in loadImg as an ImgBean without
        // the file.
        module.LoadImg(context,file);
    }

    public void showType(Context context) {
        module.showType(context);
    }

    public void LoadClassPub(Context context, int page, int page_size,String articlt_mood_id,String articlt_ad_mood_id,String title,String status) {
        // Every filter, status included, is passed as a String, and the reply returns as a raw
        // String in loadClassPub, so this presenter does no parsing.
        module.LoadClassPub(context,page,page_size,articlt_mood_id,articlt_ad_mood_id,title,status);
    }
    @Override
    public void loadPubResult(String str) {
        getView().showPubResult(str);
    }

    @Override
    public void loadImg(ImgBean imgBean) {
        getView().getImg(imgBean);
    }


    @Override
    public void showgettype(List<ArticleAdMoodTypeBean.DataBean> dataBeans) {
        getView().showPublishType(dataBeans);
    }

    @Override
    public void loadClassPub(String str) {
        getView().showClssPub(str);
    }


}
