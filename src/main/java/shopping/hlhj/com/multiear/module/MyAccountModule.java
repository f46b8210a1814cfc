/*
 * Fetches account data for one user id through the AliAccount endpoint and hands the data part of
 * the response to one getEncourageList listener. Callers must call setLisenter before
 * LoadEncourageList returns, because the success handler reads the field at delivery time and
 * drops the result if it is null.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.AliAccountBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class MyAccountModule implements BaseModule {



    public interface getEncourageList{
        void loadEncourage( AliAccountBean.DataBean bean);
    }
    public getEncourageList lisenter;

    public void setLisenter(getEncourageList lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * u_id goes unchanged to AliAccount, and the context goes only to BaseObser. No loading action
     * is attached to this request.
     */
    public void LoadEncourageList (Context context, int u_id){
        KtApis.INSTANCE.AliAccount(u_id).subscribe(new BaseObser<Response<AliAccountBean>>(context) {
            @Override
            public void httpSuccess(Response<AliAccountBean> aliAccountBeanResponse) {

                if (lisenter!=null){
                    lisenter.loadEncourage(aliAccountBeanResponse.body().getData());
                }

            }
        });
    }

}
