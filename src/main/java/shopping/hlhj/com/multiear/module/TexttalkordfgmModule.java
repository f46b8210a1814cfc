/*
 * Fetches a UserZoneBean for an id and dynamic_id, then extracts one nested list from it for the
 * lisenter.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class TexttalkordfgmModule implements BaseModule {
    public interface getOrderWordsData {
        void showOrderWordsData(List<UserZoneBean.DataBean.UserInfoBean.PackageData.WrittenWords> data);
    }

    public getOrderWordsData lisenter;

    public void setLisenter(getOrderWordsData lisenter) {
        this.lisenter = lisenter;
    }

    public void LoadOrderWordsData(Context context, int id, int dynamic_id) {
        KtApis.INSTANCE.OrderWords(id, dynamic_id).subscribe(new BaseObser<Response<UserZoneBean>>(context) {
            @Override
            public void httpSuccess(Response<UserZoneBean> response) {
                if (lisenter != null) {
                    // The callback receives only the written-words list, reached through data,
                    // then user_info, then packages. The rest of the UserZoneBean is dropped.
                    lisenter.showOrderWordsData(response.body().getData().getUser_info().getPackages().getWritten_words());
                }
            }
        });
    }
}
