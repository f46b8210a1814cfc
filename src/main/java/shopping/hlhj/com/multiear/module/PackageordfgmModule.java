/*
 * Requests package data for a t_id and u_id pair through OrderPackget, which answers with a
 * UserZoneBean. From that response it walks data, then user_info, then packages, to the set_meal
 * list, and passes only that list to one getPackgeData listener. No loading action is attached.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class PackageordfgmModule implements BaseModule {
    public interface getPackgeData{
        void loadPackgeData(List<UserZoneBean.DataBean.UserInfoBean.PackageData.SetMealData > list);

    }

    public getPackgeData lisenter;

    public void setLisenter(getPackgeData lisenter) {
        this.lisenter = lisenter;
    }

    public void LoadPackgeData(Context context,int t_id,int u_id){
        KtApis.INSTANCE.OrderPackget(t_id,u_id).subscribe(new BaseObser<Response<UserZoneBean>>(context) {
            @Override
            public void httpSuccess(Response<UserZoneBean> userZoneBeanResponse) {
                if (lisenter!=null){
                    // This chain expects each level of the response to be present. If a getter
                    // returns null, the call throws before the listener receives anything.
                    lisenter.loadPackgeData(userZoneBeanResponse.body().getData().getUser_info().getPackages().getSet_meal());
                }
            }
        });
    }
}
