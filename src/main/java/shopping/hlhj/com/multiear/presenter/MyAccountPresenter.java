/*
 * Loads account data for a teacher through MyAccountModule and passes the returned
 * AliAccountBean.DataBean to the view's showFansList. createModule registers the listener and must
 * run before LoadEncourageList.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.AliAccountBean;
import shopping.hlhj.com.multiear.module.MyAccountModule;
import shopping.hlhj.com.multiear.views.MyAccountView;

public class MyAccountPresenter extends BasePresenter<MyAccountModule,MyAccountView> implements MyAccountModule.getEncourageList{
    @Override
    public void createModule() {
        module = new MyAccountModule();
        module.setLisenter(this);
    }

    public void LoadEncourageList(Context context, int teacherId){
        module.LoadEncourageList(context, teacherId);
    }

    @Override
    public void loadEncourage(AliAccountBean.DataBean dataBean) {
        getView().showFansList(dataBean);
    }
}
