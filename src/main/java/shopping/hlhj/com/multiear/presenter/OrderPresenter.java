/*
 * Requests an order list for a given status, last_id and page_size through OrderModule and passes
 * the OrderLsitBean entries to OrderView through the loadOrderList callback.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.OrderLsitBean;
import shopping.hlhj.com.multiear.module.OrderModule;
import shopping.hlhj.com.multiear.views.OrderView;

public class OrderPresenter extends BasePresenter<OrderModule,OrderView> implements OrderModule.getOrderList {



    @Override
    public void createModule() {
        module=new OrderModule();
        module.setLisenter(this);
    }

    /**
     * LoadOrderList and loadOrderList differ only in case: the capitalised one sends the request
     * and the lower-case one receives the list.
     */
    public void LoadOrderList(Context context, int status, int last_id, int page_size) {
        module.LoadOrderList(context,status,last_id,page_size);
    }

    @Override
    public void loadOrderList(List<OrderLsitBean.DataBean> dataBeans) {
        getView().showOrderList(dataBeans);
    }


}
