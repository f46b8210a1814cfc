/*
 * Holds an OrderDetailModule for OrderDetailView, created in createModule with this presenter
 * registered as the module's getWaterList listener.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.OrderDetailModule;
import shopping.hlhj.com.multiear.views.OrderDetailView;

public class OrderDetailPresneter extends BasePresenter<OrderDetailModule,OrderDetailView> implements OrderDetailModule.getWaterList {


    @Override
    public void createModule() {
        // Each createModule call builds a new module and replaces whatever module was held before.
        module=new OrderDetailModule();
        module.setListener(this);
    }

    public void LoadWaterList(Context context, int last_id, int page_size) {

    }

}
