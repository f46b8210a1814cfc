/*
 * Submits a withdrawal of earnings and fetches a user's money-share figures, passing each response
 * body to one registered listener. The withdrawal shows a loading indicator once it is subscribed
 * and hides it on completion. The share query runs without an indicator.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.EarningsWithdrawBean;
import shopping.hlhj.com.multiear.bean.MoneyShareBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class ApplyWithdrawModule implements BaseModule {
    public ApplyWithdrawListener lisenter;

    public void setLisenter(ApplyWithdrawListener lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * money is sent unchanged, with no check here for zero or negative amounts.
     */
    public void earningsWithdraw(Context context, int money) {
        // LoadingAction runs when the subscription starts, before the request goes out. The
        // LoadingUtils.hide call in onComplete is its counterpart.
        KtApis.INSTANCE.earningsWithdraw(money).doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<EarningsWithdrawBean>>(context) {
            @Override
            public void httpSuccess(Response<EarningsWithdrawBean> result) {
                if (lisenter != null) {
                    lisenter.earningsWithdraw(result.body());
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }
    public void moneyShare(Context context, int userId) {
        // No loading indicator is shown for this query, and the whole body is forwarded to
        // moneyShare.
        KtApis.INSTANCE.moneyShare(userId).subscribe(new BaseObser<Response<MoneyShareBean>>(context) {
            @Override
            public void httpSuccess(Response<MoneyShareBean> result) {
                if (lisenter != null) {
                    lisenter.moneyShare(result.body());
                }
            }
        });
    }


    public interface ApplyWithdrawListener {
        void earningsWithdraw(EarningsWithdrawBean result);
        void moneyShare(MoneyShareBean result);

    }
}
