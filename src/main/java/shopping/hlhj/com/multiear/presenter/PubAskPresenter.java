/*
 * Serves PubAskView through PubAskModule with three requests: showType fetches HelpTypeBean
 * entries, showPubMoney fetches a PubBbwMoneyBean, and showResult sends the question, classify,
 * amount and isAnonymous values. Each reply comes back on the registered OnClick listener through
 * showgettype, showMoney or showresult, and goes to the matching view method.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HelpTypeBean;
import shopping.hlhj.com.multiear.bean.PubBbwMoneyBean;
import shopping.hlhj.com.multiear.module.PubAskModule;
import shopping.hlhj.com.multiear.views.PubAskView;

public class PubAskPresenter extends BasePresenter<PubAskModule,PubAskView> implements PubAskModule.OnClick {



    @Override
    public void createModule() {
        module=new PubAskModule();
       module.setOnClick(this);
    }

    public void showType(Context context) {
        module.showType(context);
    }

    public void showResult(Context context, String question, int classify, int amount, String isAnonymous) {
        module.publishResult(context,question,classify,amount,isAnonymous);
    }

    public void showPubMoney(Context context) {
        module.showPobMoney(context);
    }

    @Override
    public void showresult(String str) {
        // Calling toString on a String yields the same text, and a null str would throw
        // NullPointerException here instead of reaching the view.
        getView().showPublishResult(str.toString());
    }

    @Override
    public void showgettype(List<HelpTypeBean.DataBean> dataBeans) {
        getView().showPublishType(dataBeans);
    }

    @Override
    public void showMoney(PubBbwMoneyBean.DataBean dataBean) {
        getView().showPubMoney(dataBean);
    }
}
