/*
 * Extends BaseView with showOrderList, which receives a list whose elements are
 * OrderLsitBean.DataBean entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.OrderLsitBean;

public interface OrderView extends BaseView {

    void showOrderList(List<OrderLsitBean.DataBean> dataBeen);
}
