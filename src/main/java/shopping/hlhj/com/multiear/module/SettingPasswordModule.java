/*
 * Sends a SetPassWord request with the type string, password and id unchanged. The server's
 * message from the MsgOnlyBean body is then passed to the lisenter callback.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class SettingPasswordModule implements BaseModule {
    public interface getResult {
        void loadResult(String bean);
    }

    public getResult lisenter;

    public void setLisenter(getResult lisenter) {
        this.lisenter = lisenter;
    }

    public void LoadResult(Context context, String type, String pass, int id) {
        KtApis.INSTANCE.SetPassWord(type, pass, id).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (lisenter != null) {
                    // Only the message text reaches the callback, not the rest of the body.
                    lisenter.loadResult(response.body().getMsg());
                }
            }
        });
    }
}
