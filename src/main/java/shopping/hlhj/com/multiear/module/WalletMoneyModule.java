/*
 * Fetches balance entries and submits a recharge, both through KtApis, and reports to one getMoney
 * listener. That listener receives either the balance data list or the full RechargeBean. Only the
 * balance request shows loading via LoadingAction and hides it on completion.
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

//请求余额信息列表
public class WalletMoneyModule implements BaseModule {
    /**
     * Both requests report here. It is null until setListener runs, and results are dropped while
     * it is null.
     */
    public getMoney listener;

    public void getMoney(Context context) {

        KtApis.INSTANCE.BalanceList()
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<BalanceBean>>(context) {
                    @Override
                    public void httpSuccess(Response<BalanceBean> response) {
                        if (listener != null) {
                            listener.showMoney(response.body().getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    //微耳币充值
    public void getResult(Context context, int type, String order_id, int pay_way, int amount, int macCode) {

        // The five parameters are passed through as given, and the whole response body, not only
        // its data, reaches showResult.
        KtApis.INSTANCE.MultiearRecharge(type, order_id, pay_way, amount, macCode)
                .subscribe(new BaseObser<Response<RechargeBean>>(context) {
                    @Override
                    public void httpSuccess(Response<RechargeBean> response) {
                        if (listener != null) {
                            listener.showResult(response.body());
                        }
                    }
                });
    }


    /**
     * showMoney answers getMoney, and showResult answers getResult.
     */
    public interface getMoney {

        void showMoney(List<BalanceBean.DataBean> data);

        void showResult(RechargeBean rechargeBean);
    }

    public void setListener(getMoney listener) {
        this.listener = listener;
    }
}
