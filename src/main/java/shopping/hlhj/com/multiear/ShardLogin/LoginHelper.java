/*
 * Runs third-party login for one Activity through the Tencent QQ SDK and the WeChat open SDK. For
 * QQ, initQQ must run before loginQQ, and the SDK's activity result is handed to
 * doOnQQActivityResultData, which routes it to LogInListener. That listener turns the
 * authorization JSON into a QuserInfoBean, reports it, stores its token fields through saveinfo
 * and calls getUserInfo. getUserInfo requests the profile, stores it, posts sticky EventBus
 * strings and saves openid, nickname and icon in SPUtils. For WeChat, initWechat registers the API
 * and loginWx sends an authorization request whose response is not handled in this class.
 */
package shopping.hlhj.com.multiear.ShardLogin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

import shopping.hlhj.com.multiear.ShardLogin.Bean.QUserInfoStorage;
import shopping.hlhj.com.multiear.ShardLogin.Bean.QuserInfoBean;
import shopping.hlhj.com.multiear.tools.SPUtils;

public class LoginHelper {

    private Activity activity;

    public LogInListener mListener = new LogInListener();
    /**
     * Static, so one Tencent instance is shared by every LoginHelper; each initQQ call replaces
     * it, and the methods using it need initQQ to have run first.
     */
    public static Tencent mTencent;
    /**
     * Optional receiver for both QQ results; each callback checks it for null and only logs when
     * it is unset.
     */
    private CallBackQQinfoListner listner;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void initQQ() {
        mTencent = Tencent.createInstance("QQ_APP_ID", activity.getApplicationContext());

    }


    /**
     * Must be called from the host Activity's onActivityResult, otherwise the login result never
     * reaches mListener.
     */
    public void doOnQQActivityResultData(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);

    }


    /**
     * Clears a still-valid session first so a fresh authorization always runs: after logoutQQ the
     * session is invalid, so the recursive call takes the login branch and recurses only once.
     */
    public void loginQQ() {
        if (!mTencent.isSessionValid()) {

            mTencent.login(activity, "all", mListener);
            Log.e("zy", mListener.toString());

        } else {

            logoutQQ();
            loginQQ();
        }

    }

    public void logoutQQ() {
        mTencent.logout(activity);


    }


    /**
     * Loads the token from the authorization bean into mTencent before building UserInfo, because
     * the profile request uses the QQToken taken from it.
     */
    public void getUserInfo(QuserInfoBean bean) {
        mTencent.setAccessToken(bean.getAccess_token(), bean.getExpires_in());
        mTencent.setOpenId(bean.getOpenid());


        // Read now because the callback declares its own bean, which shadows this parameter.
        final String openid = bean.getOpenid();
        QQToken qqToken = mTencent.getQQToken();
        UserInfo info = new UserInfo(activity, qqToken);
        //获取qq用户信息
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
//              取出bean
                JSONObject object = JSON.parseObject(o.toString());
                QuserInfoBean bean = new Gson().fromJson(object.toString(), QuserInfoBean.class);


                //接口回调方法，一定要空判断
                if (listner != null) {
                    // saveinfo picks the stored field group from the parsed profile bean's tag
                    // flag, so what the listener receives depends on that flag.
                    listner.getUserInfo(saveinfo(bean));
                } else {
                    Log.e("zy", "请设置CallBackQQinfoListner监听回调");
                }

                Log.e("zy", "QQ--Info" + bean.toString());

                // Written unconditionally, so profile fields are stored here even when the
                // saveinfo call above stored token fields instead.
                QUserInfoStorage storage = new QUserInfoStorage(activity);

                storage.setfigureurl(bean.getFigureurl());
                storage.setfigureurl_1(bean.getFigureurl_1());
                storage.setfigureurl_2(bean.getFigureurl_2());
                storage.setfigureurl_qq_1(bean.getFigureurl_qq_1());
                storage.setfigureurl_qq_2(bean.getFigureurl_qq_2());
                storage.setgender(bean.getGender());
                storage.setis_lost(bean.getIs_lost());
                storage.setis_yellow_vip(bean.getIs_yellow_vip());
                storage.setis_yellow_year_vip(bean.getIs_yellow_year_vip());
                storage.setlevel(bean.getLevel());
                storage.setMSG(bean.getMsg());
                storage.setnickname(bean.getNickname());
                storage.setprovince(bean.getProvince());
                storage.setVIP(bean.getVip());
                // Posted sticky so subscribers that register after this point still receive the
                // two strings.
                EventBus.getDefault().postSticky("绑定");
                EventBus.getDefault().postSticky("登陆");
                // The icon kept is figureurl_2 from the profile.
                SPUtils.getUser(activity.getApplication()).setQQOpenId(openid);
                SPUtils.getUser(activity.getApplication()).setQQNickName(bean.getNickname());
                SPUtils.getUser(activity.getApplication()).setQQIcon(bean.getFigureurl_2());

            }

            @Override
            public void onError(UiError e) {
                Toast.makeText(activity, "获取qq用户信息错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, "获取qq用户信息取消", Toast.LENGTH_SHORT).show();

            }
        });


    }


    //    回调qq用户信息
    public interface CallBackQQinfoListner {
        void getUserInfo(QUserInfoStorage quser);

        //        qq登录用户信息
        void getUserAccessInfo(QuserInfoBean quser);

    }


    /**
     * Set this before loginQQ; a listener set later misses callbacks already delivered.
     */
    public void setCallBackQQlisenter(CallBackQQinfoListner listner) {
        this.listner = listner;


    }

//    储存用户信息


    public QUserInfoStorage saveinfo(QuserInfoBean bean) {
        QUserInfoStorage storage = new QUserInfoStorage(activity);

        // tag selects one of two disjoint field groups: true stores the profile fields, false
        // stores the token fields.
        if (bean.isTag()) {
            storage.setfigureurl(bean.getFigureurl());
            storage.setfigureurl_1(bean.getFigureurl_1());
            storage.setfigureurl_2(bean.getFigureurl_2());
            storage.setfigureurl_qq_1(bean.getFigureurl_qq_1());
            storage.setfigureurl_qq_2(bean.getFigureurl_qq_2());
            storage.setgender(bean.getGender());
            storage.setis_lost(bean.getIs_lost());
            storage.setis_yellow_vip(bean.getIs_yellow_vip());
            storage.setis_yellow_year_vip(bean.getIs_yellow_year_vip());
            storage.setlevel(bean.getLevel());
            storage.setMSG(bean.getMsg());
            storage.setnickname(bean.getNickname());
            storage.setprovince(bean.getProvince());
            storage.setVIP(bean.getVip());
        } else {
            storage.setopenid(bean.getOpenid());
            storage.setaccess_token(bean.getAccess_token());
            storage.setpay_token(bean.getPay_token());
            storage.setexpires_in(bean.getExpires_in());
            storage.setPF(bean.getPf());
            storage.setpfkey(bean.getPfkey());
            storage.setlogin_cost(bean.getLogin_cost());
            storage.setquery_authority_cost(bean.getQuery_authority_cost());
            storage.setauthority_cost(bean.getAuthority_cost());
        }
        Log.e("zy", "qq信息:" + bean.toString());
        return storage;
    }

    /**
     * Inner class, so it reaches the enclosing activity, listner and saveinfo; the single instance
     * in mListener serves both the login call and the activity-result path.
     */
    public class LogInListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // the raw authorization response carries the access token, so it is not logged
            Log.e("zy", "授权信息 ");
            JSONObject object = JSON.parseObject(o.toString());
            QuserInfoBean bean = new Gson().fromJson(object.toString(), QuserInfoBean.class);


            //接口回调方法，一定要空判断
            if (listner != null) {
                // The caller gets the bean before tag is forced to false.
                listner.getUserAccessInfo(bean);
            } else {
                Log.e("zy", "请设置CallBackQQinfoListner监听回调");
            }
            // Forces saveinfo into the token branch, storing openid, access token, expiry and the
            // other authorization fields.
            bean.setTag(false);


            saveinfo(bean);


            // Chains straight into the profile request with the same bean, whose access token,
            // expiry and openid it needs.
            getUserInfo(bean);

        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(activity, "授权出错！", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(activity, "授权取消！", Toast.LENGTH_LONG).show();
        }

        public Activity getActivity() {
            return activity;
        }
    }

    private IWXAPI mWxApi;

    /**
     * Must run before loginWx; without it mWxApi stays null and loginWx shows the not-installed
     * toast.
     */
    public void initWechat() {
        mWxApi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID", true);
        mWxApi.registerApp("WX_APP_ID");
    }

    public void loginWx() {
        //发送授权登录请求
        if (mWxApi != null && mWxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for authorization that covers the user's profile, not
            // only the openid.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mWxApi.sendReq(req);
            Log.e("zy", "发送登陆请求");
        } else {
            Toast.makeText(activity, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }


    private void getAliInfo(String access_token) {
        aliLogin();
    }

    private void aliLogin() {
    }
}
