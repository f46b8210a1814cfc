/*
 * Sends an unbind request through KtApis.UnBindWxAdQQ and passes the reply's message text to the
 * getResult listener, if one is set. No loading indicator is attached.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class UnBindthirdModule implements BaseModule {
    /**
     * Null until setLisenter is called, and results are dropped while it is null.
     */
    public getResult lisenter;


    /**
     * id and type are forwarded unchanged. Only getMsg() of the body reaches showUnBindResult.
     */
    public void LoadUnBindResult(Context context, int id, int type) {
        KtApis.INSTANCE.UnBindWxAdQQ(id, type)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyBean> response) {
                        if (lisenter != null) {
                            lisenter.showUnBindResult(response.body().getMsg());
                        }
                    }
                });
    }

    public void setLisenter(getResult lisenter) {
        this.lisenter = lisenter;
    }

    public interface getResult {

        void showUnBindResult(String msg);
    }
}
