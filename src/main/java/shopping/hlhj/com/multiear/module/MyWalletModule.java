/*
 * Requests the money figures for one user id and delivers the whole UserMoneyBean body to one
 * getMoney listener. LoadingAction runs when the request is subscribed, and LoadingUtils.hide is
 * called from onComplete after BaseObser's own completion handling.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.UserMoneyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class MyWalletModule implements BaseModule {
    public interface getMoney{
        void showMoney(UserMoneyBean bean);
    }
    public getMoney listener;

    public void setListener(getMoney listener) {
        this.listener = listener;
    }

    /**
     * This method shares its name with the getMoney interface but only starts the request. The
     * result reaches showMoney later, and only if a listener is set by then.
     */
    public void getMoney(Context context,int u_id){
        KtApis.INSTANCE.UserMoney(u_id).doOnSubscribe(new LoadingAction(context)).subscribe(new BaseObser<Response<UserMoneyBean>>(context) {
            @Override
            public void httpSuccess(Response<UserMoneyBean> stringResponse) {
                if (listener!=null){
                    listener.showMoney(stringResponse.body());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }

}
