/*
 * Pairs the add-Alipay view with an AddAliPayModule created in createModule; no listener is set,
 * so this presenter receives no results.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.AddAliPayModule;
import shopping.hlhj.com.multiear.views.AddAlipayView;

public class AddAliPayPresenter extends BasePresenter<AddAliPayModule, AddAlipayView> {
    @Override
    public void createModule() {
        module = new AddAliPayModule();
    }
}
