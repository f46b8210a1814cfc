/*
 * Loads income detail in two ways: a page/size list and a per-month list. Both deliver through the
 * same loadIncomeList callback. Neither request attaches a loading indicator.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.IncomeListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class WaltDetailModule implements BaseModule {

    /**
     * Null until setListener is called, and results that arrive while it is null are dropped.
     */
    public getWaterList lisenter;

    //请求收益明细列表
    public void LoadIncomeList(Context context, int page, int size) {
        KtApis.INSTANCE.IncomeList(page, size)
                .subscribe(new BaseObser<Response<IncomeListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<IncomeListBean> response) {
                        if (lisenter != null) {
                            lisenter.loadIncomeList(response.body().getData());
                        }
                    }
                });
    }

    /**
     * Returns the same IncomeListBean shape as LoadIncomeList, and page and date go to the server
     * unchanged. The callback carries nothing that tells the listener which of the two requests
     * answered.
     */
    public void monthOrder(Context context, int page, long date) {

        KtApis.INSTANCE.monthOrder(page, date)
                .subscribe(new BaseObser<Response<IncomeListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<IncomeListBean> response) {
                        if (lisenter != null) {
                            lisenter.loadIncomeList(response.body().getData());
                        }
                    }
                });
    }

    public void setListener(getWaterList lisenter) {
        this.lisenter = lisenter;
    }

    public interface getWaterList {
        void loadIncomeList(List<IncomeListBean.DataBean> data);
    }
}
