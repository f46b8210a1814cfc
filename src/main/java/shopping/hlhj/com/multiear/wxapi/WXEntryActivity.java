/*
 * Handles the results the WeChat SDK sends back, for both sharing and OAuth login. onCreate and
 * onNewIntent hand the incoming intent to the IWXAPI, which calls onResp. A successful share shows
 * a toast, may send a broadcast, and posts a ShareEvent. A successful login either checks the
 * saved token or trades the new code for a token. Token replies go through
 * processGetAccessTokenResult, which saves the access token and openid to default
 * SharedPreferences and then fetches the user profile; that profile is stored in WXInfoStorage and
 * passed to WxLogin.
 */
package shopping.hlhj.com.multiear.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import shopping.hlhj.com.multiear.ShardLogin.Bean.WXAccessTokenInfo;
import shopping.hlhj.com.multiear.ShardLogin.Bean.WXInfoStorage;
import shopping.hlhj.com.multiear.ShardLogin.Bean.WXUserInfo;
import shopping.hlhj.com.multiear.ShardLogin.ConstantsThrithData;
import shopping.hlhj.com.multiear.ShardLogin.util.HttpClientUtil;
import shopping.hlhj.com.multiear.ShardLogin.util.WxLogin;
import shopping.hlhj.com.multiear.javabeans.ShareEvent;
import shopping.hlhj.com.multiear.tools.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static flag read in onResp to pick share handling over login handling; onResp resets it to
     * false after every response.
     */
    public static boolean ishard;
    /**
     * Static flag that, during a share, asks for the "action.this.red" broadcast; it is cleared
     * only after that broadcast is sent.
     */
    public static boolean ishardread;

    private CallBackWeiXin callbackweixin;
    private Activity activity;
    /**
     * Preference key under which saveAccessInfotoLocation stores the access token, and which
     * isExpireAccessToken's caller and refreshAccessToken read back.
     */
    private final String refreshToken = "refreshToken";
    /**
     * Preference key under which the openid is stored.
     */
    private final String refreshTokenopenid = "openid";
    private IWXAPI mWeixinAPI;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e("zy", "请求数据接收");
        mWeixinAPI = WXAPIFactory.createWXAPI(WXEntryActivity.this, "YOUR_WX_APP_ID", false);
        // handleIntent parses the launch intent and calls back onReq or onResp on this activity.
        mWeixinAPI.handleIntent(getIntent(), WXEntryActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the one the
        // activity was first started with.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Denied and cancelled results fall through to the break and do nothing except the reset
        // and finish below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                break;
            case BaseResp.ErrCode.ERR_OK:
                if (ishard) {//是不是分享
                    ToastUtil.showCenterTextToast(this, "分享成功");
                    if (ishardread) {
                        sendBroadcast(new Intent("action.this.red"));
                        ishardread = false;
                    }

                    EventBus.getDefault().post(new ShareEvent());
                } else {
                    Log.e("zy", "发送成功");
                    // On the login path the response is cast to SendAuth.Resp to read the
                    // authorization code.
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    if (resp != null) {
                        String code = resp.code;
                        final String accessToken = getpreference(activity, refreshToken);
                        final String openid = getpreference(activity, refreshTokenopenid);
                        // getpreference returns "" when nothing is saved, so this tests for an
                        // empty code with a stored token. For example, an empty code with "abc"
                        // saved leads to the expiry check, and a code of "xyz" leads to
                        // getAccessToken whatever is saved.
                        if (TextUtils.isEmpty(code) && !"".equals(accessToken)) {
                            //  With no new code and a saved token, check whether the token has expired
                            isExpireAccessToken(accessToken, openid);

                        } else {
                            getAccessToken(code);
                        }
                    }
                }
                break;
            default:
                break;
        }
        ishard = false;
        // The activity closes right after dispatching, for share and login results alike.
        finish();
    }

    private void isExpireAccessToken(final String accessToken, final String openid) {
        // The auth endpoint reply is judged by validateSuccess. A valid token goes straight to the
        // profile fetch; otherwise the code tries a refresh.
        HttpClientUtil.httpRequest("https://api.weixin.qq.com/sns/auth?access_token=" + accessToken + "&openid=" + openid, new HttpClientUtil.ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (validateSuccess(result)) {
                    getWexUserInfo(accessToken, openid);
                } else {
                    refreshAccessToken();
                }
            }

            @Override
            public void onError(int status, String message) {
                Logger.e(message);
                showMessage("错误信息: " + message);
            }

            @Override
            public void onFailure(IOException e) {
                Logger.e(e.getMessage());
                showMessage("登录失败");
            }
        });

    }

    private void refreshAccessToken() {
        // Reads the value stored under the refreshToken key; if nothing is stored, the method
        // returns without a request or any message.
        final String refreshTokenStr = getpreference(activity, this.refreshToken);
        if (TextUtils.isEmpty(refreshTokenStr)) {
            return;
        }

        String refreshTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WX_APP_ID" +
                "&grant_type=refresh_token&refresh_token=" + refreshTokenStr;
        // A refresh reply has the same shape as a code exchange, so it shares
        // processGetAccessTokenResult.
        HttpClientUtil.httpRequest(refreshTokenUrl, new HttpClientUtil.ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                processGetAccessTokenResult(result);
            }

            @Override
            public void onError(int status, String message) {
                Logger.e(message);
                showMessage("错误信息: " + message);
            }

            @Override
            public void onFailure(IOException e) {
                Logger.e(e.getMessage());
                showMessage("登录失败");
            }
        });
    }

    // 获取access_token的URL（微信）
    public void getAccessToken(String code) {
        // Exchanges the authorization code from SendAuth.Resp for an access token and openid,
        // using the app id and ConstantsThrithData.AppSecret.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID" + "&secret=" + ConstantsThrithData.AppSecret + "&code=" + code + "&grant_type=authorization_code";
        HttpClientUtil.httpRequest(url, new HttpClientUtil.ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                processGetAccessTokenResult(result);
            }

            @Override
            public void onError(int status, String message) {
                Logger.e(message);
                showMessage("错误信息: " + message);
            }

            @Override
            public void onFailure(IOException e) {
                Logger.e(e.getMessage());
                showMessage("登录失败");
            }
        });
    }

    /**
     * The JSON is parsed only when validateSuccess passes. The token and openid are saved before
     * the profile request, so a later launch with an empty code can reuse them.
     */
    private void processGetAccessTokenResult(String result) {//微信登录返回数据
        Log.e("zy", "processGetAccessTokenResult");
        if (validateSuccess(result)) {
            Gson gson = new Gson();
            WXAccessTokenInfo wxAccessTokenInfo = gson.fromJson(result, WXAccessTokenInfo.class);
            saveAccessInfotoLocation(wxAccessTokenInfo);
            getWexUserInfo(wxAccessTokenInfo.getAccess_token(), wxAccessTokenInfo.getOpenid());
        } else {
            showMessage("解析口令失败");
        }
    }

    /**
     * Each value is written with commit, which writes synchronously before returning.
     */
    private void saveAccessInfotoLocation(WXAccessTokenInfo wxAccessTokenInfo) {
        this.savePreference(activity, refreshToken, wxAccessTokenInfo.getAccess_token());
        this.savePreference(activity, refreshTokenopenid, wxAccessTokenInfo.getOpenid());
    }

    private void getWexUserInfo(String access_token, String openid) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.weixin.qq.com/sns/userinfo").append("?access_token=").append(access_token).append("&openid=").append(openid);
        HttpClientUtil.httpRequest(sb.toString(), new HttpClientUtil.ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("zy", "用户信息获取结果：" + result.toString());
                Gson gson = new Gson();
                WXUserInfo wxAccessTokenInfo = gson.fromJson(result, WXUserInfo.class);
                // The profile is stored and used to log in only when it carries an openid; a reply
                // without one is dropped silently.
                if (!TextUtils.isEmpty(wxAccessTokenInfo.getOpenid())){
                    WXInfoStorage wxInfoStorage = new WXInfoStorage(WXEntryActivity.this);
                    wxInfoStorage.setopenid(wxAccessTokenInfo.getOpenid());
                    wxInfoStorage.setNickName(wxAccessTokenInfo.getNickname());
                    wxInfoStorage.setHeadImgUrl(wxAccessTokenInfo.getHeadimgurl());
                    new WxLogin(WXEntryActivity.this).loginWx(wxAccessTokenInfo);
                }
            }

            @Override
            public void onError(int status, String message) {
                showMessage("错误信息: " + message);
            }

            @Override
            public void onFailure(IOException e) {
                showMessage("获取用户信息失败");
            }
        });

    }

    private boolean validateSuccess(String result) {
        // Parsed as (errmsg and "ok") or (neither errcode nor errmsg). For example,
        // {"errcode":0,"errmsg":"ok"} passes, a token reply with no error fields passes, and
        // {"errcode":40029,"errmsg":"invalid code"} fails.
        return result.contains("errmsg") && result.contains("\"ok\"") || !result.contains("errcode") && !result.contains("errmsg");
    }

    private void showMessage(String content) {
        // Uses the stored activity reference as the toast context, so HTTP callbacks can call it.
        Toast.makeText(this.activity, content, Toast.LENGTH_SHORT).show();
    }

    public void savePreference(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Returns "" for a missing key, which the empty checks in onResp and refreshAccessToken rely
     * on.
     */
    public String getpreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    /**
     * Returns commit's result, which is true when the removal was written.
     */
    public boolean deltepreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).commit();
    }

    public void setCallBackListener(CallBackWeiXin callbackweixin) {
        this.callbackweixin = callbackweixin;
    }

    /**
     * Callback type with the WeChat user profile; setCallBackListener stores an instance in
     * callbackweixin.
     */
    public interface CallBackWeiXin {
        void CallBack(Context context, WXUserInfo wxAccessTokenInfo);
    }

}
