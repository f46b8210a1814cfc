/*
 * Extends BaseView with showFansList, whose list elements are VisitorListBean.DataBean entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.VisitorListBean;

public interface VisitorListView extends BaseView {

    void showFansList(List<VisitorListBean.DataBean> dataBeen);
}
