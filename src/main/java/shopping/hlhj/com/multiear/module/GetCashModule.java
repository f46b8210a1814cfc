/*
 * Loads a user's withdrawable amount and submits a withdrawal request, reporting both results to
 * one getWithdraw listener set via setLisenter. Neither request shows or hides loading, and each
 * callback is skipped when no listener is set.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.IncomeBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class GetCashModule implements BaseModule {
    public getWithdraw lisenter;

    public void setLisenter(GetCashModule.getWithdraw lisenter) {
        this.lisenter = lisenter;
    }

    public interface getWithdraw {
        void loadWithdraw(IncomeBean b);

        void showResult(String s);
    }

    /**
     * 获取可提现
     *
     * @param context
     * @param userid
     */
    public void loadWithdraw(Context context, int userid) {
        // The response is parsed as an IncomeBean and handed whole to loadWithdraw.
        KtApis.INSTANCE.WithdrawCash(userid)
                .subscribe(new BaseObser<Response<IncomeBean>>(context) {
                    @Override
                    public void httpSuccess(Response<IncomeBean> response) {
                        if (lisenter != null)
                            lisenter.loadWithdraw(response.body());
                    }
                });
    }

    /**
     * 提交申请
     *
     * @param context
     * @param userid
     * @param account
     * @param name
     * @param bankname
     */
    public void LoadResult(Context context, int userid, String account, String name, String bankname) {
        // account, name and bankname go to PutWithdraw unchanged; only the message text from the
        // MsgOnlyBean reply reaches showResult, not the bean itself.
        KtApis.INSTANCE.PutWithdraw(userid, account, name, bankname)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyBean> response) {
                        if (lisenter != null)
                            lisenter.showResult(response.body().getMsg());
                    }
                });
    }
}
