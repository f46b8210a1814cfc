/*
 * Extends BaseView with loadIncomeList, a void callback receiving a list of
 * IncomeListBean.DataBean entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.IncomeListBean;

public interface WaltDetailView extends BaseView {

    void loadIncomeList(List<IncomeListBean.DataBean> dataBeen);
}
