/*
 * Loads a page of order entries for a user from the OrderList endpoint and delivers the data list
 * to a getOrderList listener. The getOrderList interface is declared at the end of the class but
 * is the type of the lisenter field at the top. No loading step is attached to the request.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.OrderLsitBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class OrderModule implements BaseModule {
    public getOrderList lisenter;

    public void setLisenter(getOrderList lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * page and size are forwarded as given, and only that page's data list reaches loadOrderList.
     * A null listener at response time drops the result.
     */
    public void LoadOrderList(Context context, int user_id, int page, int size){
        KtApis.INSTANCE.OrderList(user_id,page,size).subscribe(new BaseObser<Response<OrderLsitBean>>(context) {
            @Override
            public void httpSuccess(Response<OrderLsitBean> orderLsitBeanResponse) {
                if (lisenter!=null){
                    lisenter.loadOrderList(orderLsitBeanResponse.body().getData());
                }
            }
        });
    }

    public interface getOrderList{
        void loadOrderList(List<OrderLsitBean.DataBean> list);
    }
}
