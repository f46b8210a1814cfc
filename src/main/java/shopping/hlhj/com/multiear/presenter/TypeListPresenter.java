/*
 * Only creates a TypeListModule for the base presenter; no listener is set and no requests or
 * callbacks are defined here.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.TypeListModule;
import shopping.hlhj.com.multiear.views.TypeListView;

public class TypeListPresenter extends BasePresenter<TypeListModule, TypeListView> {

    @Override
    public void createModule() {
        module = new TypeListModule();
    }
}
