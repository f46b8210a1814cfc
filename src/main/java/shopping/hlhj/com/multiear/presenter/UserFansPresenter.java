/*
 * Gives the base presenter a new UserFansModule and nothing more; no listener, requests or
 * callbacks are set up here.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.UserFansModule;
import shopping.hlhj.com.multiear.views.UserFansView;

public class UserFansPresenter extends BasePresenter<UserFansModule,UserFansView> {
    @Override
    public void createModule() {
        module = new UserFansModule();
    }
}
