/*
 * Sends two requests through RetrieveModule: LoadResult with currency, uuid, password1, password2,
 * phone and code, and LoadRongToken with a uuid. Their replies, a LoginBean and a RongTokenBean,
 * come back through loadResult and loadRongToken and go to RetrieveView unchanged.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.module.RetrieveModule;
import shopping.hlhj.com.multiear.views.RetrieveView;

public class RetrievePresenter extends BasePresenter<RetrieveModule,RetrieveView> implements RetrieveModule.getResult {


    @Override
    public void createModule() {
        module=new RetrieveModule();
        module.setLisenter(this);
    }

    public void LoadResult(Context context, int currency,int uuid,String password1,String password2,String phone,String code) {
        // password1 and password2 are forwarded as given; this presenter neither compares them nor
        // checks them for null.
        module.LoadResult(context,currency,uuid,password1,password2,phone,code);
    }

    public void LoadRongToken(Context context, int uuid) {
        module.LoadRongToken(context,uuid);
    }

    @Override
    public void loadResult(LoginBean loginBean) {
        getView().showResult(loginBean);
    }

    @Override
    public void loadRongToken(RongTokenBean rongTokenBean) {
        getView().showRongToken(rongTokenBean);
    }
}
