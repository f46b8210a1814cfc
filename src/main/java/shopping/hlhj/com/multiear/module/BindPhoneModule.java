/*
 * Sends an SMS code, binds a phone number to a user, and performs a third-party login, each
 * through KtApis, and reports results through the OnClick listener. The send and bind calls are
 * separate requests with no shared state, so the caller must carry the received code into
 * LoadBindResult itself. The login call is independent of both.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.MsgBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class BindPhoneModule implements BaseModule {
    /**
     * Despite its name, this field receives network results rather than click events. Each success
     * handler checks it for null when the response arrives.
     */
    public OnClick onClick;
    public void setOnClick(OnClick onClick){
        this.onClick = onClick;
    }
    public interface OnClick{
        void getCodeResult(String msg);
        void showBindResult(String msg);
        void getLoginResult(LoginBean bean);
    }

    /**
     * 获取验证码
     * @param phone
     */
    public void LoadSendResult(Context context, String phone){
        KtApis.INSTANCE.SendSmsCode(phone).subscribe(new BaseObser<Response<MsgBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgBean> response) {
                if(onClick != null){
                    // Only the message string from the response is forwarded, not the bean.
                    onClick.getCodeResult(response.body().getMsg());
                }
            }
        });
    }

    /**
     * 绑定手机
     * @param userId
     * @param phone
     * @param code
     */
    public void LoadBindResult(Context context, String userId, String phone, int code){
        // userId travels as a String and the code as an int, as KtApis.BindPhone takes them. Only
        // the reply message reaches showBindResult.
        KtApis.INSTANCE.BindPhone(userId,phone,code).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if(onClick!=null){
                    onClick.showBindResult( response.body().getMsg());
                }
            }
        });
    }

    /**
     * 第三方登录
     * @param type
     * @param system_type
     * @param login_name
     * @param username
     * @param sex
     * @param avatar_url
     */
    public void LoginResult(Context context, int type, int system_type, String login_name,
                            String username, String sex , String avatar_url){
        // The six login fields are forwarded in order, and the full LoginBean is handed to
        // getLoginResult, so the listener receives every field the server returns.
        KtApis.INSTANCE.LoginType(type,system_type,login_name,username,sex,avatar_url)
                .subscribe(new BaseObser<Response<LoginBean>>(context) {
            @Override
            public void httpSuccess(Response<LoginBean> response) {
                if(onClick!=null){
                    onClick.getLoginResult(response.body());
                }
            }
            @Override
            public void httpFailed(Throwable e) {
                super.httpFailed(e);
            }
        });
    }


}
