/*
 * Covers phone binding and phone login: it asks BindPhoneModule to send an SMS code, bind a phone
 * to a user, or log in with phone, code and openId data, and forwards each reply to the view. The
 * presenter is the module's OnClick listener from createModule on.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.module.BindPhoneModule;
import shopping.hlhj.com.multiear.views.BindPhoneView;

public class BindPhonePresenter extends BasePresenter<BindPhoneModule, BindPhoneView>
        implements BindPhoneModule.OnClick {
    @Override
    public void createModule() {
        module = new BindPhoneModule();
        module.setOnClick(this);
    }

    public void LoadSendSmsResutl(Context context, String phone) {
        module.LoadSendResult(context, phone);
    }

    public void LoadBindResult(Context context, String phone, String code, int userId) {
        module.LoadBindResult(context, phone, code, userId);
    }

    /**
     * adminUserId, openIdStatus, openId and unionid are forwarded unchanged with the phone and
     * code; the LoginBean reply arrives in getLoginResult.
     */
    public void LoadLoginResult(Context context, int adminUserId, int openIdStatus,
                                String phone, String code, String openId, String unionid) {
        module.LoginResult(context, adminUserId, openIdStatus, phone, code, openId, unionid);
    }


    @Override
    public void getLoginResult(LoginBean loginBean) {
        getView().showLoginResult(loginBean);
    }

    @Override
    public void showBindResult(String s) {
        getView().showBindResult(s);
    }

    @Override
    public void getCodeResult(String s) {
        getView().showSendSmsResult(s);
    }
}
