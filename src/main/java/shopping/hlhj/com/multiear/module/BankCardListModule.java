/*
 * Fetches a user's bank card list through KtApis and hands the card entries to the registered
 * listener. The request is asynchronous, so the list arrives later through showBankList, not as a
 * return value.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BankListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class BankCardListModule implements BaseModule {
    /**
     * This field is read when the response arrives, not when the request starts, so setting or
     * clearing it while a request is in flight decides whether the list is delivered.
     */
    public getEncourageList lisenter;

    public void setLisenter(getEncourageList lisenter) {
        this.lisenter = lisenter;
    }

    public interface getEncourageList{
        void showBankList(List<BankListBean.DataBean> encourage);
    }

    /**
     * 获取银行卡列表
     */
    public void loadBankList(Context context, int userId , int systemType) {
        KtApis.INSTANCE.BankList(userId,systemType).subscribe(new BaseObser<Response<BankListBean>>(context) {
            @Override
            public void httpSuccess(Response<BankListBean> response) {
                if (lisenter != null) {
                    // Only the data list from the body is passed on, not the whole bean.
                    lisenter.showBankList(response.body().getData());
                    }
                }
        });
    }

}
