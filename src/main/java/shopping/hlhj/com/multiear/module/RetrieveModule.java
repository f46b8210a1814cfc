/*
 * Runs a LoginType request and a RongToken lookup, reporting each full response body to the public
 * lisenter. The two calls are independent, since nothing here chains the token lookup to the first
 * result. The caller therefore decides their order.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class RetrieveModule implements BaseModule {
    public interface getResult {
        void loadResult(LoginBean bean);

        void loadRongToken(RongTokenBean bean);
    }

    public getResult lisenter;

    public void setLisenter(getResult lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * All six arguments go straight to LoginType, with phone sent as an int. The full LoginBean,
     * not just a message, is returned to loadResult.
     */
    public void LoadResult(Context context, int type, int phone, String old_password, String password, String password_confirmation, String username) {
        KtApis.INSTANCE.LoginType(type, phone, old_password, password, password_confirmation, username).subscribe(new BaseObser<Response<LoginBean>>(context) {
            @Override
            public void httpSuccess(Response<LoginBean> response) {
                if (lisenter != null) {
                    lisenter.loadResult(response.body());
                }
            }
        });
    }

    /**
     * Fetches the token for the given id and hands the whole RongTokenBean to loadRongToken.
     */
    public void LoadRongToken(Context context, int id) {
        KtApis.INSTANCE.RongToken(id).subscribe(new BaseObser<Response<RongTokenBean>>(context) {
            @Override
            public void httpSuccess(Response<RongTokenBean> response) {
                if (lisenter != null) {
                    lisenter.loadRongToken(response.body());
                }
            }
        });
    }
}
