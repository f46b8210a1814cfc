/*
 * Only creates a MyFabuOpenClassModule for MyFabuOpenClassView, with no listener registered and no
 * requests forwarded.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.MyFabuOpenClassModule;
import shopping.hlhj.com.multiear.views.MyFabuOpenClassView;

public class MyFabuOpenClassPresenter extends BasePresenter<MyFabuOpenClassModule,MyFabuOpenClassView> {
    @Override
    public void createModule() {
        module = new MyFabuOpenClassModule();
    }
}
