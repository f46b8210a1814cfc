/*
 * Loads a list of currency balance entries and submits recharge requests, passing results to one
 * getEar listener. getMoney wraps its request with LoadingAction on subscribe and
 * LoadingUtils.hide on completion, while getResult has no loading step. The list call passes only
 * the data field to the listener, but the recharge call passes the whole RechargeBean body.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BalanceBean;
import shopping.hlhj.com.multiear.bean.RechargeBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class MyWalletDEModule implements BaseModule {
    /**
     * Resulst receives recharge outcomes and showEar receives the balance list. Both are called
     * only from success handlers and only when a listener is set.
     */
    public interface getEar{
        void Resulst(RechargeBean bean);
        void showEar(List<BalanceBean.DataBean> list);
    }
    public getEar listener;

    public void setListener(getEar listener) {
        this.listener = listener;
    }

    public void getMoney(Context context){
        KtApis.INSTANCE.MultiEarCurrency().doOnSubscribe(new LoadingAction(context)).subscribe(new BaseObser<Response<BalanceBean>>(context) {
            @Override
            public void httpSuccess(Response<BalanceBean> stringResponse) {
                if (listener!=null){
                    listener.showEar(stringResponse.body().getData());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }

    /**
     * The five values are forwarded in this order to MultiearRecharge. Three adjacent ints
     * (orig_currency, payment, pay_type) share a type, so swapping them still compiles.
     */
    public void getResult(Context context,int user_id,String balance_title,int orig_currency,int payment,int pay_type){
        KtApis.INSTANCE.MultiearRecharge(user_id,balance_title,orig_currency,payment,pay_type).subscribe(new BaseObser<Response<RechargeBean>>(context) {
            @Override
            public void httpSuccess(Response<RechargeBean> balanceBeanResponse) {
                if (listener!=null){
                    listener.Resulst(balanceBeanResponse.body());
                }
            }
        });
    }

}
