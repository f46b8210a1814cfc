/*
 * Forwards three requests to EvaluationListModule and passes each reply to the matching view
 * method: a paged evaluation list, an order detail by order number, and a modify call.
 * createModule must run first, because every Load method uses the module it creates, and it
 * registers this presenter as the listener for loadEvaluation, loadOrderDetail and
 * loadModifyResult.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.EvaluationBean;
import shopping.hlhj.com.multiear.bean.OrderDeatailBean;
import shopping.hlhj.com.multiear.module.EvaluationListModule;
import shopping.hlhj.com.multiear.views.EvaluationListView;

public class EvaluationListPresenter extends BasePresenter<EvaluationListModule,EvaluationListView> implements EvaluationListModule.getEvaluation{
    @Override
    public void createModule() {
        module = new EvaluationListModule();
        module.setLisenter(this);
    }

    /**
     * Takes sign before time, while LoadModifyResult takes time before sign. Each passes them on
     * in its own order, so callers must match the signature they call.
     */
    public void LoadEvaluation(Context context,int type,int teacherId,int page,int pageSize,int userId,String sign,String time,String key){
        module.LoadEvaluation(context, type, teacherId, page, pageSize, userId, sign, time, key);
    }

    public void LoadOrderDetail(Context context,String orderNo){
        module.LoadOrderDetail(context, orderNo);
    }

    public void LoadModifyResult(Context context,int teacherId,int orderId, int isAnonymous,int type,String time,String sign,String key){
        module.LoadModifyResult(context, teacherId, orderId, isAnonymous, type, time, sign, key);
    }

    @Override
    public void loadEvaluation(EvaluationBean.DataBean dataBean) {
        getView().showEvaluation(dataBean);
    }

    @Override
    public void loadOrderDetail(OrderDeatailBean.DataBean dataBean) {
        getView().showOrderDetail(dataBean);
    }

    @Override
    public void loadModifyResult(String result) {
        getView().showModifyMsg(result);
    }
}
