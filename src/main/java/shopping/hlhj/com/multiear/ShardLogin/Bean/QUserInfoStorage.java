/*
 * Persists the fields of a QQ login result and a QQ user profile as string entries in Android
 * SharedPreferences, one key per field. Every getter and setter first re-fetches the private
 * preferences file named "quserinfo" into the shared preferences field, so all reads and writes go
 * to that file whatever handle was held before. Setters write with a synchronous commit and return
 * this, so calls can be chained. Getters fall back to an empty string for any key never written.
 * remove and clearUserInfo delete one entry or every entry of that same file.
 */
package shopping.hlhj.com.multiear.ShardLogin.Bean;

import android.content.Context;
import android.content.SharedPreferences;

public class QUserInfoStorage {
    /**
     * Login-result keys, each the name its value is stored under. They are private, so a caller of
     * remove(key) must pass the same literal text, e.g. "openid".
     */
    private String OPENID="openid";//用户的ID，与QQ号码一一对应。
    private String ACCESS_TOKEN="access_token";//授权令牌，QQ登录成功后都会返回access_token。
    private String PAY_TOKEN="pay_token";//支付令牌，第三方可以使用pay_token去请求其他的api。
    private String EXPIRES_IN="expires_in";//access_token的有效期，单位为秒。
    private String PF="pf";//移科技请求唤起的时候就会带上pf这个参数
    private String PFKEY="pfkey";//v调用移动qq请求api接口提交的安全票据。
    private String LOGIN_COST="login_cost";//QQ互联后台设置的本次登录需要的时长，单位毫秒，可忽略
    private String QUERY_AUTHORITY_COST="query_authority_cost";//调用用户关系链后提供的函数后会返回这个参数，SDK不使用。
    private String AUTHORITY_COST="authority_cost";//调用用户关系链后提供的函数后会返回这个参数，SDK不使用。
    private String RET="ret";//状态
    private String MSG="msg";//自定认识异常时，比如取消登录时会提供的错误信息。
    private String IS_LOST="is_lost";//SDK中不使用

    /**
     * Profile keys live in the same "quserinfo" file as the login keys, so clearUserInfo wipes
     * both groups together.
     */
    private String NICKNAME="nickname";//用户昵称。
    private String GENDER="gender";//性别
    private String PROVINCE="province";//省(直辖市)
    private String FIGUREURL="figureurl";//头像地址
    private String FIGUREURL_1="figureurl_1";//大小为50*50的头像地址
    private String FIGUREURL_2="figureurl_2";//大小为100*100的头像地址
    private String FIGUREURL_QQ_1="figureurl_qq_1";//大小为40*40大小的qq空间头像地址。
    private String FIGUREURL_QQ_2="figureurl_qq_2";//大小为100*100大小的qq空间头像地址。

    /**
     * Membership flags and levels are written with putString like everything else, so a level of 3
     * comes back as "3" and callers must parse it themselves.
     */
    private String IS_YELLOW_VIP="is_yellow_vip";//是否是黄钻
    private String VIP="vip";//是否是vip
    private String YELLOW_VIP_LEVEL="yellow_vip_level";//黄钻等级
    private String LEVEL="level";//等级
    private String IS_YELLOW_YEAR_VIP="is_yellow_year_vip";//是否是年费黄钻

    /**
     * Kept so that each accessor can look up the preferences file by name again on every call.
     */
    private Context context;
    /**
     * Reassigned by every accessor; it holds whichever file handle was fetched most recently.
     */
    private SharedPreferences preferences;
    /**
     * The Context must be non-null, since the constructor and every later call resolve the file
     * through it.
     */
    public QUserInfoStorage(Context context){
        this.context=context;
        preferences=context.getSharedPreferences("qq_info",Context.MODE_PRIVATE);
    }
    //获取用户的ID，与QQ号码一一对应。
    public QUserInfoStorage setopenid(String value) {
        // Looks up "quserinfo" on each call instead of reusing a stored handle, so this method
        // does not depend on which file was opened earlier.
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // commit() writes synchronously before returning, so a getopenid() call right afterwards
        // sees the new value. Passing null removes the entry instead of storing it.
        preferences.edit().putString(OPENID, value).commit();
        // Returning this allows chaining: setopenid(id).setaccess_token(token) makes two entries
        // with two separate commits, not one atomic write.
        return this;
    }
    public String getopenid(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Returns "" when no openid was saved or after clearUserInfo, so an empty result is how a
        // caller tells that no QQ login is stored.
        return preferences.getString(OPENID,"");
    }

    //授权令牌，QQ登录成功后都会返回access_token。
    public QUserInfoStorage setaccess_token(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // The token is stored as given; this class never checks it against expires_in.
        preferences.edit().putString(ACCESS_TOKEN, value).commit();
       return this;
    }
    public String getaccess_token(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Reads from the same "quserinfo" file that setaccess_token wrote to, because both
        // re-fetch it by that name.
        return preferences.getString(ACCESS_TOKEN,"");
    }

    //支付令牌，第三方可以使用pay_token去请求其他的api。
    public QUserInfoStorage setpay_token(String value) {
         preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
         preferences.edit().putString(PAY_TOKEN, value).commit();
        return this;
    }
    public String getpay_token(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(PAY_TOKEN,"");
    }

    //access_token的有效期，单位为秒。
    public QUserInfoStorage setexpires_in(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Only the lifetime is saved, not the moment it was saved. A stored "7776000", for
        // example, says nothing by itself about when the token runs out.
        preferences.edit().putString(EXPIRES_IN, value).commit();
        return this;
    }
    public String getexpires_in(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Returns raw text, and "" when unset, so a caller parsing it as a number must handle the
        // empty case first.
        return preferences.getString(EXPIRES_IN,"");
    }

    //移科技请求唤起的时候就会带上pf这个参数
    public QUserInfoStorage setPF(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Each setter commits on its own, so saving a full login result through these methods
        // performs one disk write per field.
        preferences.edit().putString(PF, value).commit();
        return this;
    }
    public String getPF(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(PF,"");
    }

    //v调用移动qq请求api接口提交的安全票据。
    public QUserInfoStorage setpfkey(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Overwrites any earlier pfkey; one entry per key is ever kept, so a second login replaces
        // the first user's value.
        preferences.edit().putString(PFKEY, value).commit();
        return this;
    }
    public String getpfkey(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(PFKEY,"");
    }

    //QQ互联后台设置的本次登录需要的时长，单位毫秒，可忽略
    public QUserInfoStorage setlogin_cost(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Like every field here, the value is stored as text even though it describes
        // milliseconds.
        preferences.edit().putString(LOGIN_COST, value).commit();
        return this;
    }
    public String getlogin_cost(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(LOGIN_COST,"");
    }

    //调用用户关系链后提供的函数后会返回这个参数，SDK不使用。
    public QUserInfoStorage setquery_authority_cost(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(QUERY_AUTHORITY_COST, value).commit();
        return this;
    }
    public String getquery_authority_cost(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(QUERY_AUTHORITY_COST,"");
    }
    // 调用用户关系链后提供的函数后会返回这个参数，SDK不使用。
    public QUserInfoStorage setauthority_cost(String value) {
         preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(AUTHORITY_COST, value).commit();
        return this;
    }
    public String getauthority_cost(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(AUTHORITY_COST,"");
    }
    /**
     * Saves the status field of the login response as text, the same way as every other field.
     */
    public QUserInfoStorage setret(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(RET, value).commit();
        return this;
    }
    public String getret(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Returns "" if no status was recorded, which is distinct from any status text a login
        // response could set.
        return preferences.getString(RET,"");
    }
    //自定认识异常时，比如取消登录时会提供的错误信息。
    public QUserInfoStorage setMSG(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Stores the message text unchanged; null deletes the entry.
        preferences.edit().putString(MSG, value).commit();
        return this;
    }
    public String getMSG(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(MSG,"");
    }

    //用户昵称。
    public QUserInfoStorage setnickname(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(NICKNAME, value).commit();
        return this;
    }
    public String getnickname(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Falls back to "" for a user whose nickname was never saved, so display code gets an
        // empty label rather than null.
        return preferences.getString(NICKNAME,"");
    }

    //SDK中不使用
    public QUserInfoStorage setis_lost(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(IS_LOST, value).commit();
        return this;
    }
    public String getis_lost(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(IS_LOST,"");
    }
    //性别
    public QUserInfoStorage setgender(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Gender is saved as whatever text the caller passes; no mapping or validation is applied.
        preferences.edit().putString(GENDER, value).commit();
        return this;
    }
    public String getgender(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(GENDER,"");
    }

    //省(直辖市)
    public QUserInfoStorage setprovince(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(PROVINCE, value).commit();
        return this;
    }
    public String getprovince(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(PROVINCE,"");
    }

    //头像地址
    public QUserInfoStorage setfigureurl(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // The URL is kept as a plain string; nothing here fetches or checks it.
        preferences.edit().putString(FIGUREURL, value).commit();
        return this;
    }
    public String getfigureurl(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(FIGUREURL,"");
    }

    //大小为50*50的头像地址
    public QUserInfoStorage  setfigureurl_1(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(FIGUREURL_1, value).commit();
        return this;
    }
    public String  getfigureurl_1(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(FIGUREURL_1,"");
    }

    //大小为100*100的头像地址
    public QUserInfoStorage  setfigureurl_2(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(FIGUREURL_2, value).commit();
        return this;
    }
    public String getfigureurl_2(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(FIGUREURL_2,"");
    }

    //大小为40*40大小的qq空间头像地址。
    public QUserInfoStorage setfigureurl_qq_1(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Each avatar size has its own key, so saving one size leaves the others unchanged.
        preferences.edit().putString(FIGUREURL_QQ_1, value).commit();
        return this;
    }
    public String getfigureurl_qq_1(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(FIGUREURL_QQ_1,"");
    }

    //大小为100*100大小的qq空间头像地址。
    public QUserInfoStorage setfigureurl_qq_2(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(FIGUREURL_QQ_2, value).commit();
        return this;
    }
    public String getfigureurl_qq_2(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(FIGUREURL_QQ_2,"");
    }

    //是否是黄钻
    public QUserInfoStorage setis_yellow_vip(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // The flag is stored as the text it arrives in; "1" and "true" would both be kept exactly
        // as given.
        preferences.edit().putString(IS_YELLOW_VIP, value).commit();
        return this;
    }
    public String getis_yellow_vip(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(IS_YELLOW_VIP,"");
    }

    //是否是vip
    public QUserInfoStorage setVIP(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(VIP, value).commit();
        return this;
    }
    public String getVIP(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(VIP,"");
    }

    //黄钻等级
    public QUserInfoStorage setyellow_vip_level(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(YELLOW_VIP_LEVEL, value).commit();
        return this;
    }
    public String getyellow_vip_level(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(YELLOW_VIP_LEVEL,"");
    }
    //等级
    public QUserInfoStorage setlevel(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Level shares the file with yellow_vip_level but uses a different key, so the two never
        // overwrite each other.
        preferences.edit().putString(LEVEL, value).commit();
        return this;
    }
    public String getlevel(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(LEVEL,"");
    }

    //是否是年费黄钻
    public QUserInfoStorage setis_yellow_year_vip(String value) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        preferences.edit().putString(IS_YELLOW_YEAR_VIP, value).commit();
        return this;
    }
    public String getis_yellow_year_vip(){
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        return preferences.getString(IS_YELLOW_YEAR_VIP,"");
    }

    /**
     * Takes the literal key text, e.g. "access_token", because the key fields are private. A key
     * not present leaves the file unchanged.
     */
    public void remove(String key) {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Commits immediately, so the entry is gone from disk before the method returns.
        preferences.edit().remove(key).commit();
    }

    public void clearUserInfo() {
        preferences=context.getSharedPreferences("quserinfo", Context.MODE_PRIVATE);
        // Empties every entry of "quserinfo" in one commit: tokens, profile and membership values
        // alike. Getters return "" afterwards.
        preferences.edit().clear().commit();
    }
}
