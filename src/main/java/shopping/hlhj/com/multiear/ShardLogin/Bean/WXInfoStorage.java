/*
 * Persists selected WeChat user profile fields as string entries in the private SharedPreferences
 * file "wx_info". The constructor and each accessor look that file up by name before reading or
 * writing, so every call works on the same file. Setters commit synchronously and return this so
 * calls can be chained. Getters return an empty string when an entry is absent.
 */
package shopping.hlhj.com.multiear.ShardLogin.Bean;

import android.content.Context;
import android.content.SharedPreferences;

public class WXInfoStorage {
    private Context context;
    /**
     * Reassigned on every call, but always to the same "wx_info" file, so it refers to one file
     * throughout.
     */
    private SharedPreferences sharedPreferences;

    /**
     * 用于记录写入sp的一个名称
     */
    private static final String wx_configer = "wx_info";
    //openid是微信用户的唯一标示
    //普通用户的标识，对当前开发者帐号唯一
    private String OPENID = "openid";
    //普通用户昵称
    private String NICKNAME = "nickname";
    //普通用户性别，1为男性，2为女性
    private String SEX = "sex";
    //普通用户个人资料填写的语言
    private String LANGUAGE = "language";
    /**
     * 普通用户个人资料填写的城市
     */
    private String CITY = "city";
    /**
     * 普通用户个人资料填写的省份
     */
    private String PROVINCE = "province";
    //国家，如中国为CN
    private String COUNTRY = "country";

    //用户头像
    private String HEADIMGURL = "headimgurl";

    //用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的
    private String UNIONID = "unionid";
    /**
     * 错误码
     */
    private String ERRCODE = "errcode";

    /**
     * The Context must be non-null; it is kept so that the accessors can look the file up again.
     */
    public WXInfoStorage(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
    }

    /**
     * 存入用户的openid
     *
     * @param value 用户的openid
     */
    public WXInfoStorage setopenid(String value) {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        // The synchronous commit puts the openid on disk before the method returns. A null value
        // removes the key instead of storing it.
        sharedPreferences.edit().putString(OPENID, value).commit();
        return this;
    }

    /**
     * 根据这个key来进行获取这个用户的openid
     *
     * @return 当前这个用户的openid
     */
    public String getopenid() {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        // An empty result means setopenid was never called for this file.
        return sharedPreferences.getString(OPENID, "");
    }


    /**
     * 这个用于存储用户的昵称
     *
     * @param value 用户的微信昵称
     * @return 设置完成之后就返回一个自身
     */
    public WXInfoStorage setNickName(String value) {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        // The nickname is stored unchanged, and chaining setNickName(n).setSex(s) performs two
        // commits.
        sharedPreferences.edit().putString(NICKNAME, value).commit();
        return this;
    }

    /**
     * 这个用于或许这个用户的昵称
     *
     * @return 返回的就是这个用户的昵称
     */
    public String getNickName() {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(NICKNAME, "");
    }

    /**
     * 这个是设置这个用户的性别
     * @param value 用户的性别
     */
    public WXInfoStorage setSex(String value) {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        // Sex is kept as text, e.g. "1" or "2", not as a number, so getSex returns that same
        // string form.
        sharedPreferences.edit().putString(SEX, value).commit();
        return this;
    }
    /**
     * 这个是获用户取的性别 1 为 男性 ，2为女性
     * @return 获取用户的性别 微信的
     */
    public String getSex() {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SEX, "");
    }

    /**
     * 这个是设置用户的微信头像的url
     *
     * @param value 存入的是这个用户的微信头像的url地址
     */
    public WXInfoStorage setHeadImgUrl(String value) {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        // Only the URL text is saved; nothing here downloads or validates the image.
        sharedPreferences.edit().putString(HEADIMGURL, value).commit();
        return this;
    }

    /**
     * 这个是获取用户的微信头像的url地址
     *
     * @return 头像的url
     */
    public String getHeadImgUrl() {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(HEADIMGURL, "");
    }

    /**
     * 这个是设置用户的微信unionid
     *
     * @param value 微信unionid
     */
    public WXInfoStorage setUnionid(String value) {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        // Overwrites any earlier unionid, so only the most recent WeChat user's value is kept.
        sharedPreferences.edit().putString(UNIONID, value).commit();
        return this;
    }

    /**
     * 这个用于获取用户的微信的唯一Id
     *
     * @return 这个用于获取用户的微信的唯一Id
     */
    public String getUnionid() {
        sharedPreferences = context.getSharedPreferences(wx_configer, Context.MODE_PRIVATE);
        // Returns "" if setUnionid was never called, so callers checking for a stored WeChat
        // identity can test for emptiness.
        return sharedPreferences.getString(UNIONID, "");
    }
}
