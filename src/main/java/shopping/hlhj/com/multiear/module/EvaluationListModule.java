/*
 * Submits an order evaluation, loads one order's detail, and modifies an existing comment through
 * KtApis. Each result is delivered through its own callback on the single getEvaluation listener.
 * The three requests share no state besides that listener field, so they can be issued in any
 * order.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.EvaluationBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.OrderDeatailBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class EvaluationListModule implements BaseModule {
    public getEvaluation lisenter;

    public void setLisenter(getEvaluation lisenter) {
        this.lisenter = lisenter;
    }

    public interface getEvaluation{
        void loadEvaluation(EvaluationBean.DataBean data);
        void loadOrderDetail(OrderDeatailBean.DataBean dataBean);
        void loadModifyResult(String msg);
    }

    /**
     * 获取列表
     */
    public void LoadEvaluation(Context context, int customer_id , int type , int operator_id , int status ,
                               int star, String order_no, String content , String images) {
        // This posts the star, content and images for order_no, together with the customer, type,
        // operator and status values, and passes only the returned data part to loadEvaluation.
        KtApis.INSTANCE.OrderEvaluation(customer_id,type,operator_id,status,star,order_no,content,images).subscribe(new BaseObser<Response<EvaluationBean>>(context) {
            @Override
            public void httpSuccess(Response<EvaluationBean> response) {
                if (lisenter != null) {
                    lisenter.loadEvaluation(response.body().getData());
                }
            }
        });
    }

    /**
     * 获取某一个订单详情
     */
    public void LoadOrderDetail(Context context, String orderNo) {
        // Only the order number string is sent, and the detail's data part goes to
        // loadOrderDetail.
        KtApis.INSTANCE.OrderDetail(orderNo).subscribe(new BaseObser<Response<OrderDeatailBean>>(context) {
            @Override
            public void httpSuccess(Response<OrderDeatailBean> response) {
                if (lisenter != null) {
                    lisenter.loadOrderDetail(response.body().getData());
                }
            }
        });
    }

    /**
     * 修改评价
     */
    public void LoadModifyResult(Context context, int commentId, int customer_id , int star, int is_hide, String order_no,
                               String content , String images) {
        // The edit identifies the comment by commentId and adds is_hide, but sends no type,
        // operator_id or status. Only the reply message reaches loadModifyResult.
        KtApis.INSTANCE.ModifyComment(commentId,customer_id,star,is_hide,order_no,content,images)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (lisenter != null) {
                    lisenter.loadModifyResult(response.body().getMsg());
                }
            }
        });
    }
}
