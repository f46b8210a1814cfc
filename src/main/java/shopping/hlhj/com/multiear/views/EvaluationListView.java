/*
 * Callbacks delivering one evaluation record, a modify-message string and one order detail record;
 * each is a single object, not a list.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.EvaluationBean;
import shopping.hlhj.com.multiear.bean.OrderDeatailBean;

public interface EvaluationListView extends BaseView{

    void showEvaluation(EvaluationBean.DataBean dataBeans);
    void showModifyMsg(String str);

    void showOrderDetail(OrderDeatailBean.DataBean dataBean);
}
