/*
 * Extends BaseView with two callbacks, one receiving a RongTokenBean and one a LoginBean;
 * UserlistView declares callbacks with the same parameter types.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;

/**
 * 找回密码view
 */
public interface RetrieveView extends BaseView {

    void showRongToken(RongTokenBean rongTokenBean);

    void showResult(LoginBean loginBean);
}
