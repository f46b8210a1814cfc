/*
 * Three callbacks: the SMS-send and bind outcomes arrive as strings and the login outcome as a
 * LoginBean.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.LoginBean;

public interface BindPhoneView extends BaseView {

    void showSendSmsResult(String str);

    void showLoginResult(LoginBean loginBean);

    void showBindResult(String str);
}
