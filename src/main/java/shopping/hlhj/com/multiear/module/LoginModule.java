/*
 * Sends login and token-based auto-login requests and passes each parsed LoginBean to the OnClick
 * listener set via setOnClick. Only Login runs LoadingAction at subscription. Both requests skip
 * their callback when onClick is null.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;

public class LoginModule implements BaseModule {

    /**
     * Each flow has its own callback: login for Login and autoLoginResult for AutoLoginResult, so
     * one listener can tell the two apart.
     */
    public interface OnClick {
        void login(LoginBean loginBean);

        void autoLoginResult(LoginBean loginBean);
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void Login(Context context, int type, int platform, String openid, String nickname, String avatar, String unionid) {
        // All six arguments are forwarded to LoginType in the order given; no validation or
        // defaults are applied here.
        KtApis.INSTANCE.LoginType(type, platform, openid, nickname, avatar, unionid)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<LoginBean>>(context) {
                    @Override
                    public void httpSuccess(Response<LoginBean> response) {
                        if (onClick != null) {
                            onClick.login(response.body());
                        }
                    }

                });
    }

    /**
     * 自动登录
     */
    public void AutoLoginResult(Context context,String token) {

        KtApis.INSTANCE.AutoLogin(token)
                .subscribe(new BaseObser<Response<LoginBean>>(context) {
                    @Override
                    public void httpSuccess(Response<LoginBean> response) {
                        if (onClick != null) {
                            onClick.autoLoginResult(response.body());
                        }
                    }
                });
    }


}
