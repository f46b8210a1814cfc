/*
 * Loads one page of a customer's fans list through KtApis and passes the data list to the listener
 * when the response arrives.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.FansListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class FansListModule implements BaseModule {
    public getEncourageList lisenter;

    public void setLisenter(getEncourageList lisenter) {
        this.lisenter = lisenter;
    }

    public interface getEncourageList {
        void loadEncourage(List<FansListBean.DataBean> encourage);
    }

    /**
     * 查看粉丝列表
     */
    public void LoadEncourageList(Context context, int customer_id, int page, int size) {
        // page and size pass through unchanged. The module keeps no paging state, so the caller
        // tracks the current page and combines successive pages itself.
        KtApis.INSTANCE.UserFansList(customer_id, page, size).subscribe(new BaseObser<Response<FansListBean>>(context) {
            @Override
            public void httpSuccess(Response<FansListBean> response) {
                if (lisenter != null) {
                    lisenter.loadEncourage(response.body().getData());
                }
            }
        });
    }

}
