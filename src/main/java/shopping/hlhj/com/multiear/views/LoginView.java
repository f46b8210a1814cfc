/*
 * Both login and autoLogin hand the implementer a LoginBean result.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.LoginBean;

public interface LoginView extends BaseView {

    void login(LoginBean bean);

    void autoLogin(LoginBean loginBean);
}
