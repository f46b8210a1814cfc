/*
 * Creates a ForgetModule for the ForgetVIew screen. It registers no listener and adds no request
 * methods, so it only supplies the module.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.ForgetModule;
import shopping.hlhj.com.multiear.views.ForgetVIew;

public class ForgetPresenter extends BasePresenter<ForgetModule,ForgetVIew> {
    @Override
    public void createModule() {
        module = new ForgetModule();
    }
}
