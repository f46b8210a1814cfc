/*
 * Groups requests for an SMS code, a RongToken, user status, sensitive words and the report list.
 * Results go to the OnSendRespListener in the public listener field, which has no setter and is
 * assigned directly. The SMS request goes through APis and the others through KtApis.INSTANCE.
 * Token and user-status results are dropped when listener is null, while the sensitive-word and
 * report-list callbacks call it without a check.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.example.mymvp.okrx.BaseBean;
import com.example.mymvp.okrx.MyException;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.ReportListBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.bean.SensitiveBean;
import shopping.hlhj.com.multiear.http.APis;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;

public class MainModule implements BaseModule {

    public interface OnSendRespListener {
        void sendRsp(BaseBean baseBean);

        void loadRongToken(RongTokenBean b);

        void loadUserStatus(LoginBean b);

        void setSensitive(SensitiveBean b);

        void LoadReportListResult(List<ReportListBean.DataBean> list);
    }

    /**
     * Settable only by direct assignment; it is read when each response arrives, not when the
     * request starts.
     */
    public OnSendRespListener listener;

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void sendSms(String phone, Context context) {
        // Runs LoadingAction at subscription; both callbacks below have empty bodies, so neither a
        // success nor an error code reaches the listener.
        APis.sendSMS(phone)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<Object>>(context) {
                    @Override
                    public void httpSuccess(Response<Object> response) {

                    }

                    @Override
                    public void erroCode(MyException e) {

                    }
                });
    }

    public void LoadRongToken(Context context, int userid) {
        KtApis.INSTANCE.RongToken(userid)
                .subscribe(new BaseObser<Response<RongTokenBean>>(context) {
                    @Override
                    public void httpSuccess(Response<RongTokenBean> response) {
                        if (listener != null) {
                            listener.loadRongToken(response.body());
                        }
                    }
                });
    }

    /**
     * 获取登录信息
     *
     * @param context
     * @param userid
     * @param token
     */
    public void LoadUserStatus(Context context, int userid, String token) {
        KtApis.INSTANCE.GetUserInfo(userid, token)
                .subscribe(new BaseObser<Response<LoginBean>>(context) {
                    @Override
                    public void httpSuccess(Response<LoginBean> response) {
                        if (listener != null)
                            listener.loadUserStatus(response.body());
                    }
                });
    }


    /**
     * 获取敏感词
     *
     * @param context
     */
    public void getSensitive(Context context) {
        KtApis.INSTANCE.getSensitive()
                .subscribe(new BaseObser<Response<SensitiveBean>>(context) {
                    @Override
                    public void httpSuccess(Response<SensitiveBean> response) {
                        // setSensitive is called without a null check, so listener must be
                        // assigned before this response arrives.
                        listener.setSensitive(response.body());
                    }
                });
    }


    /**
     * 获取举报列表
     *
     * @param context
     */
    public void getReportList(Context context) {
        KtApis.INSTANCE.getReportList()
                .subscribe(new BaseObser<Response<ReportListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<ReportListBean> response) {
                        // Passes only the DataBean list from getData(); like getSensitive, this
                        // needs listener to be non-null when the response arrives.
                        listener.LoadReportListResult(response.body().getData());
                    }
                });
    }
}
