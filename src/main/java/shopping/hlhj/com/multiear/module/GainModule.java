/*
 * Fetches a user's earnings data over HTTP and hands each result to one listener set through
 * setLisenter. Each public method builds a request from KtApis.INSTANCE and subscribes a
 * BaseObser. On success it forwards the response body to the matching getIncomeInfo callback; when
 * no listener is set, the result is dropped. Three of the four requests run LoadingAction at
 * subscription and call LoadingUtils.hide() when the stream completes; the income list request
 * uses neither.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.EarningsWithdrawBean;
import shopping.hlhj.com.multiear.bean.IncomeBean;
import shopping.hlhj.com.multiear.bean.IncomeListBean;
import shopping.hlhj.com.multiear.bean.TeacherMoneyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class GainModule implements BaseModule {
    /**
     * One shared receiver for all four requests, read only when a response arrives, so a later
     * setLisenter also redirects responses already in flight.
     */
    public getIncomeInfo lisenter;

    public void setLisenter(GainModule.getIncomeInfo lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * One callback per request: loadIncome for LoadIncomeInfo, loadIncomeList for LoadIncomeList,
     * earningsWithdraw for earningsWithdraw and showMoney for getMoney.
     */
    public interface getIncomeInfo {
        void loadIncome(IncomeBean b);

        void loadIncomeList(List<IncomeListBean.DataBean> lists);

        void earningsWithdraw(EarningsWithdrawBean b);

        void showMoney(TeacherMoneyBean b);
    }

    /**
     * 获取账户收益
     *
     * @param context
     * @param userid
     */
    public void LoadIncomeInfo(Context context, int userid) {
        // doOnSubscribe runs LoadingAction as soon as subscribe() is called, before any response
        // arrives; the matching LoadingUtils.hide() is in onComplete below.
        KtApis.INSTANCE.IncomeInfo(userid)
                .doOnSubscribe(new LoadingAction(context)).subscribe(new BaseObser<Response<IncomeBean>>(context) {
            @Override
            public void httpSuccess(Response<IncomeBean> response) {
                if (lisenter != null)
                    lisenter.loadIncome(response.body());
            }

            @Override
            public void onComplete() {
                // super.onComplete() is kept so BaseObser's own completion handling still runs
                // before the hide.
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }

    /**
     * 可提现
     *
     * @param context
     * @param userid
     */
    public void earningsWithdraw(Context context, int userid) {
        KtApis.INSTANCE.earningsWithdraw(userid)
                .doOnSubscribe(new LoadingAction(context)).subscribe(new BaseObser<Response<EarningsWithdrawBean>>(context) {
            @Override
            public void httpSuccess(Response<EarningsWithdrawBean> response) {
                if (lisenter != null)
                    lisenter.earningsWithdraw(response.body());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }


    /**
     * 客户端-收益列表
     *
     * @param context
     * @param page
     * @param type
     */
    public void LoadIncomeList(Context context, int page, int type) {
        // Paged by page and filtered by type exactly as passed; only the list from getData()
        // reaches the listener, not the wrapping IncomeListBean.
        KtApis.INSTANCE.IncomeList(page, type)
                .subscribe(new BaseObser<Response<IncomeListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<IncomeListBean> response) {
                        if (lisenter != null)
                            lisenter.loadIncomeList(response.body().getData());
                    }
                });
    }

    /**
     * 获取可提现现金
     *
     * @param context
     * @param userid
     */
    public void getMoney(Context context, int userid) {
        // Same loading pattern as LoadIncomeInfo; the TeacherMoneyBean body is passed whole to
        // showMoney.
        KtApis.INSTANCE.teacherMoney(userid).doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<TeacherMoneyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<TeacherMoneyBean> response) {
                        if (lisenter != null)
                            lisenter.showMoney(response.body());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }
}
