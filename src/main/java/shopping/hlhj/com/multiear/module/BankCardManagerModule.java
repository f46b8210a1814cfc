/*
 * Loads a user's bank cards and deletes a card by id, both through KtApis, and reports each result
 * to one shared listener through separate callbacks. The two requests are independent, and nothing
 * here reloads the list after a delete, so a caller that wants fresh data calls loadBankList again
 * once showDelState fires.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BankListBean;
import shopping.hlhj.com.multiear.bean.StrEntity;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class BankCardManagerModule implements BaseModule {
    public getEncourageList lisenter;

    public void setLisenter(getEncourageList lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Implementers must handle both the list result and the delete result, because one listener
     * field serves both requests.
     */
    public interface getEncourageList{
        void showBankList(List<BankListBean.DataBean> encourage);
        void showDelState(StrEntity entity);
    }

    /**
     * 获取银行卡列表
     */
    public void loadBankList(Context context, int userId , int systemType) {
        KtApis.INSTANCE.BankList(userId,systemType)
                .subscribe(new BaseObser<Response<BankListBean>>(context) {
            @Override
            public void httpSuccess(Response<BankListBean> response) {
                if (lisenter != null) {
                    lisenter.showBankList(response.body().getData());
                    }
                }
        });
    }


    /**
     * 删除银行卡
     */
    public void delBank(Context context, int userId , String bankId) {
        // bankId is sent as a String while userId is an int, matching the parameters
        // KtApis.delBank takes.
        KtApis.INSTANCE.delBank(userId,bankId)
                .subscribe(new BaseObser<Response<StrEntity>>(context) {
                    @Override
                    public void httpSuccess(Response<StrEntity> response) {
                        if (lisenter != null) {
                            // The whole StrEntity body is passed on rather than only a message,
                            // which leaves reading the delete status to the listener.
                            lisenter.showDelState(response.body());
                        }
                    }
        });
    }

}
