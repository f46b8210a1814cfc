/*
 * Creates a SystemMessageModule for SystemMessageView, with no listener and no requests or
 * callbacks beyond createModule.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.SystemMessageModule;
import shopping.hlhj.com.multiear.views.SystemMessageView;

public class SystemMessagePresenter extends BasePresenter<SystemMessageModule,SystemMessageView> {

    @Override
    public void createModule() {
        module=new SystemMessageModule();
    }
}
