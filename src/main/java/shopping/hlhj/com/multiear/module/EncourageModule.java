/*
 * Fetches a list of EncourageBean entries for a company and profession through KtApis, and hands
 * the data list to the registered listener when the response arrives.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.EncourageBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class EncourageModule implements BaseModule {
    public getEncourageList lisenter;

    public void setLisenter(getEncourageList lisenter) {
        this.lisenter = lisenter;
    }

    public interface getEncourageList{
        void loadEncourage(List<EncourageBean.DataBean> encourage);
    }

    /**
     * 查看我的奖励记录
     */
    public void LoadEncourageList(Context context, int company_id , int profession_id) {
        // The Context only builds the observer. The two ids go straight to EncourageList, and the
        // listener is checked for null only once the reply is in.
        KtApis.INSTANCE.EncourageList(company_id,profession_id).subscribe(new BaseObser<Response<EncourageBean>>(context) {
            @Override
            public void httpSuccess(Response<EncourageBean> response) {
                if (lisenter != null) {
                    lisenter.loadEncourage(response.body().getData());
                }
            }
        });
    }

}
