/*
 * Ties the about-app view to an AboutAppModule built in createModule; no listener is registered
 * here, so nothing calls back into this presenter.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.AboutAppModule;
import shopping.hlhj.com.multiear.views.AboutAppView;

public class AboutAppPresenter extends BasePresenter<AboutAppModule, AboutAppView> {

    @Override
    public void createModule() {
        module = new AboutAppModule();
    }

}
