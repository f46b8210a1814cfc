/*
 * Drives auto-login by token and login by third-party fields through LoginModule, passing each
 * LoginBean reply to the view. createModule registers this presenter through setOnClick, which
 * ties autoLoginResult(LoginBean) and login(LoginBean) to the module.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.module.LoginModule;
import shopping.hlhj.com.multiear.views.LoginView;

public class LoginPresenter extends BasePresenter<LoginModule,LoginView> implements LoginModule.OnClick{


    @Override
    public void createModule() {
        module = new LoginModule();
        module.setOnClick(this);
    }

    /**
     * Overloaded with the callback below. This (Context, String) form sends the token request, and
     * the LoginBean form passes the reply to autoLogin.
     */
    public void autoLoginResult(Context context, String token){
        module.AutoLoginResult(context, token);
    }

    public void Login(Context context, int thirdId,int thirdType,String time,String key,String phoneCode, String type){
        module.Login(context, thirdId, thirdType, time, key, phoneCode, type);
    }

    @Override
    public void autoLoginResult(LoginBean loginBean) {
        getView().autoLogin(loginBean);
    }

    @Override
    public void login(LoginBean loginBean) {
        getView().login(loginBean);
    }
}
