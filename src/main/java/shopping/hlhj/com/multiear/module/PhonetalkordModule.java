/*
 * Requests conversation package data for a t_id and u_id pair through OrderVoice, which answers
 * with a UserZoneBean. From that response it walks data, then user_info, then packages, to the
 * conversation object, and hands only that object to one getVoiceOrderData listener. No loading
 * action is attached, and a result arriving while no listener is set is dropped.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class PhonetalkordModule implements BaseModule {
    public interface getVoiceOrderData{
        void loadVoiceOrderData(UserZoneBean.DataBean.UserInfoBean.PackageData.ConversationData data);
    }

    public getVoiceOrderData lisenter;

    public void setLisenter(getVoiceOrderData lisenter) {
        this.lisenter = lisenter;
    }

    public void LoadVoiceOrder(Context context,int t_id,int u_id){
        KtApis.INSTANCE.OrderVoice(t_id,u_id).subscribe(new BaseObser<Response<UserZoneBean>>(context) {
            @Override
            public void httpSuccess(Response<UserZoneBean> userZoneBeanResponse) {
                if (lisenter!=null){
                    // This chain expects each level of the response to be present. If a getter
                    // returns null, the call throws before loadVoiceOrderData is reached.
                    lisenter.loadVoiceOrderData(userZoneBeanResponse.body().getData().getUser_info().getPackages().getConversation());
                }
            }
        });
    }
}
