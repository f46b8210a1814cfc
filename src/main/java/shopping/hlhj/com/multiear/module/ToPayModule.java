/*
 * Sends a bond payment request through KtApis and hands the whole RechargeBean response body to a
 * registered getWaterList listener. Set the listener first, because a result that arrives while it
 * is null is dropped.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.RechargeBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class ToPayModule implements BaseModule {

    /**
     * Stays null until setListener is called, and httpSuccess checks it before each callback.
     */
    public getWaterList listener;

    public void setListener(getWaterList listener) {
        this.listener = listener;
    }


    public void bondPay(Context context, int price, int commodityId, String toUmid) {

        // LoadingAction runs when the subscription starts, and the matching LoadingUtils.hide()
        // runs in onComplete below.
        KtApis.INSTANCE.bondPay(price, commodityId, toUmid)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<RechargeBean>>(context) {
                    @Override
                    public void httpSuccess(Response<RechargeBean> response) {
                        if (listener != null) {
                            listener.bondPay(response.body());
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
     * Receives the full response body, not only its data field.
     */
    public interface getWaterList {

        void bondPay(RechargeBean rechargeBean);
    }
}
