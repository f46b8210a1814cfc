package shopping.hlhj.com.multiear.ShardLogin.util;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import shopping.hlhj.com.multiear.ShardLogin.Bean.WXUserInfo;
import shopping.hlhj.com.multiear.tools.SPUtils;

/**
 * 微信登录
 * Keeps the WeChat user on the stored user, then tells the screens: LoginAty logs in on
 * "微信登陆", SettingsAty binds the account on "绑定微信".
 */
public class WxLogin {
    private Activity activity;

    public WxLogin(Activity activity) {
        this.activity = activity;
    }

    public void loginWx(WXUserInfo info) {
        SPUtils.getUser(activity.getApplication()).setWxOpenId(info.getOpenid());
        SPUtils.getUser(activity.getApplication()).setWxNickName(info.getNickname());
        SPUtils.getUser(activity.getApplication()).setWxIcon(info.getHeadimgurl());
        EventBus.getDefault().post("绑定微信");
        EventBus.getDefault().post("微信登陆");
    }
}
