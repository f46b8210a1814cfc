/*
 * Stores the signed-in user's profile, account-binding flags, third-party login details and a few
 * app settings in Android SharedPreferences, with one setter and one getter per key. Most values
 * share the private file named by sp_configer. The voice and vibrate switches, the serialized
 * LoginBean and the manual flag each live in a separate file. Setters write with commit() and
 * return this, so calls can be chained. Getters fall back to a fixed default when a key was never
 * written. Instances come from getUser, which keeps one shared object, or from the public
 * constructor.
 */
package shopping.hlhj.com.multiear.tools;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import shopping.hlhj.com.multiear.bean.LoginBean;

public class SPUtils {

    /**
     * Kept for the life of the instance, because every accessor reopens its preference file
     * through it rather than relying only on the file opened in the constructor.
     */
    private Context context;
    /**
     * Reassigned by the user_info accessors on each call. The accessors that use their own files
     * declare a local variable of the same name instead, so they leave this field untouched.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Set lazily by getUser and returned unchanged by every later call.
     */
    public static SPUtils sp;
    /**
     * File name for every value except the voice switch, vibrate switch, login bean and manual
     * flag, which use their own files.
     */
    private static final String sp_configer = "user_info";

    private static final String ISFIRST="is_first";
    private static final String OPEN_ID="open_id";
    private static final String PASSWORD="password";
    private static final String RONGTOKEN="rong_token";
    private static final String IDENTITY="identity";
    /**
     * UID, SEX, USERNAME, USERNAME1 and PID are public, so their key names can be used outside the
     * class. The private keys can only be used through the accessors below.
     */
    public static final String UID="uid";
    private static final String SETMOBILE="is_set_mobile";
    private static final String SETQQ="is_set_qq";
    private static final String SETWX="is_set_wx";
    private static final String SETPASSWORD="is_set_password";
    private static final String PHONE="mobile";
    private static final String DEVICE="device_unique";
    private static final String CONTENT="content";
    public static final String SEX="sex";
    private static final String ORDERUID="order_uid";
    public static final String USERNAME="user_name";
    public static final String USERNAME1="user_name1";
    private static final String HEAD_PIC="head_pic";
    private static final String VISITOR="visitor";
    private static final String RECEIPT="receipt_status";
    private static final String BIRTHDAY="birthday";
    private static final String CITY="city";
    private static final String EDUCATION="education";
    private static final String LABEL_NUM="label_num";
    private static final String SCORE="score";
    private static final String FANS="fans";
    private static final String BOND_MONEY="bond_money";
    private static final String SYSTEM_BOND="system_bond";
    private static final String CONERN="conern";
    private static final String WX_OpenId="wx_openid";
    private static final String WX_NICKNAME="wx_nickname";
    private static final String WX_ICON="wx_icon";
    private static final String QQ_OpenId="qq_openid";
    private static final String QQ_NICKNAME="qq_nickname";
    private static final String QQ_ICON="qq_icon";
    private static final String IDENTITY_STATUS="identity_status";
    private static final String UPDATA_STATUS="updata_status";
    /**
     * voice_sw, vibrate_sw and login_bean each serve both as a preference file name and as the key
     * inside that file.
     */
    private static final String voice_sw="voice_sw";
    private static final String vibrate_sw="vibrate_sw";
    private static final String login_bean ="login_bean";
    public static final String PID = "pid";
    /**
     * Names the separate file used by saveIsMaual and isMan. The key inside that file is the
     * literal "man", not this name.
     */
    private static final String isManualOut = "manual";



    /**
     * The outer null test skips the lock once the instance exists. The inner test, made under the
     * class lock, stops two threads that both saw null from building two objects. The Application
     * argument is used only on the first successful call. Later calls return the existing object
     * whatever context they pass.
     */
    public static SPUtils getUser(Application mContext) {
        if (sp == null) {
            synchronized (SPUtils.class) {
                if (sp == null) {
                    sp = new SPUtils(mContext);
                }
            }
        }
        return sp;
    }

    public SPUtils(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app's own process and user id.
        this.sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
    }

    /**
     * Returns true until setIsFirst(false) has been stored, because a missing key yields the
     * default true.
     */
    public boolean getIsFirst(){
        // For a given name within one process, getSharedPreferences hands back the same cached
        // object. Reopening the file here therefore reads the same data the constructor opened.
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(ISFIRST,true);
    }

    public SPUtils setIsFirst(boolean id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // commit() writes to disk before returning on the calling thread. Its boolean success
        // result is not passed back to the caller.
        sharedPreferences.edit().putBoolean(ISFIRST,id).commit();
        // Returning this allows chaining, e.g. getUser(app).setIsFirst(false).setUid(12) writes
        // both keys in turn.
        return this;
    }

    public String getOpenId(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(OPEN_ID,"");
    }

    // LoginAty reads this back only to see whether a password was saved, so the password itself is
    // not written: a saved one is kept as "1", a cleared one as "".
    public SPUtils setPassword(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // TextUtils.isEmpty treats null and "" alike, so setPassword(null) and setPassword("")
        // both store "", while setPassword("abc") stores "1".
        sharedPreferences.edit().putString(PASSWORD,TextUtils.isEmpty(id)?"":"1").commit();
        return this;
    }

    public SPUtils setOpenId(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // The Android editor treats putString with a null value as remove(key). After
        // setOpenId(null), getOpenId returns its default "".
        sharedPreferences.edit().putString(OPEN_ID,id).commit();
        return this;
    }

    public String getPassword(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // For values written by setPassword this yields only "1" or "". It also yields "" when
        // nothing was ever saved.
        return sharedPreferences.getString(PASSWORD,"");
    }

    public SPUtils setRongToken(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // Stored verbatim under its own key. getRongToken returns "" until a token is written.
        sharedPreferences.edit().putString(RONGTOKEN,id).commit();
        return this;
    }

    public String getRongToken(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(RONGTOKEN,"");
    }
    public SPUtils setUid(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // Any int round-trips unchanged, including 0 and negatives.
        sharedPreferences.edit().putInt(UID,id).commit();
        return this;
    }
    /**
     * The stored int is auto-boxed, so the Integer is never null. A result of 0 also covers the
     * case where no uid was stored.
     */
    public Integer getUid(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(UID,0);
    }
    /**
     * Writes to its own file with apply(), which updates memory at once and writes to disk in the
     * background, whereas the instance setters use commit(). Being static, it needs only a
     * Context, not the shared instance.
     */
    public static void saveIsMaual(boolean isManual,Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(isManualOut, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("man", isManual);
        editor.apply();
    }

    /**
     * Returns the flag last passed to saveIsMaual, or false if that method never ran.
     */
    public static boolean isMan(Context context) {
        SharedPreferences sharedPref =context.getSharedPreferences(isManualOut, Context.MODE_PRIVATE);
        return sharedPref.getBoolean("man", false);
    }
    public SPUtils setPid(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(PID,id).commit();
        return this;
    }
    /**
     * Boxes the stored int like getUid, giving 0 when PID is absent.
     */
    public Integer getPid(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(PID,0);
    }
    public SPUtils setIdentity(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(IDENTITY,id).commit();
        return this;
    }
    public int getIdentity(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(IDENTITY,0);
    }

    public SPUtils setIdentity_status(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(IDENTITY_STATUS,id).commit();
        return this;
    }
    public int getIdentity_status(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // A missing key yields 4 here, not 0. getUpdata_status uses the same default of 4.
        return sharedPreferences.getInt(IDENTITY_STATUS,4);
    }
    public SPUtils setUpdata_status(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(UPDATA_STATUS,id).commit();
        return this;
    }
    public int getUpdata_status(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(UPDATA_STATUS,4);
    }
    public SPUtils setPhone(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // putString(PHONE, null) removes the key, so getPhone then returns "".
        sharedPreferences.edit().putString(PHONE,id).commit();
        return this;
    }
    public String getPhone(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PHONE,"");
    }
    public SPUtils setContent(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(CONTENT,id).commit();
        return this;
    }
    public String getContent(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(CONTENT,"");
    }
    public SPUtils setDevice(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(DEVICE,id).commit();
        return this;
    }
    public String getDevice(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(DEVICE,"");
    }
    public SPUtils setSex(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(SEX,id).commit();
        return this;
    }
    public int getSex(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // A missing key yields 1, unlike most int getters in this class, which default to 0.
        return sharedPreferences.getInt(SEX,1);
    }
    public SPUtils setUsername(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(USERNAME,id).commit();
        return this;
    }
    public String getUsername(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(USERNAME,"");
    }
    public SPUtils setUsername1(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(USERNAME1,id).commit();
        return this;
    }
    public String getUsername1(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(USERNAME1,"");
    }

    public SPUtils setHeadPic(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(HEAD_PIC,id).commit();
        return this;
    }
    public String getHeadPic(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(HEAD_PIC,"");
    }
    public SPUtils setVisitor(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(VISITOR,id).commit();
        return this;
    }
    public int getVisitor(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        // Returns 0 until setVisitor stores another value.
        return sharedPreferences.getInt(VISITOR,0);
    }
    public SPUtils setReceipt(int receipt){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(RECEIPT,receipt).commit();
        return this;
    }
    public int getReceipt(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(RECEIPT,0);
    }
    /**
     * setIsSetMob, setIsSetQQ, setIsSetWX and setIsSetPass store ints under separate keys. Each is
     * read back with a default of 0.
     */
    public SPUtils setIsSetMob(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(SETMOBILE,id).commit();
        return this;
    }
    public int getIsSetMob(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SETMOBILE,0);
    }
    public SPUtils setIsSetQQ(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(SETQQ,id).commit();
        return this;
    }
    public int getIsSetQQ(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SETQQ,0);
    }
    public SPUtils setIsSetWX(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(SETWX,id).commit();
        return this;
    }
    public int getIsSetWX(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SETWX,0);
    }
    public SPUtils setIsSetPass(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(SETPASSWORD,id).commit();
        return this;
    }
    public int getIsSetPass(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SETPASSWORD,0);
    }
    /**
     * Birthday, city and education are stored as whatever strings callers pass, with no format
     * check. Each getter returns "" when its key is absent.
     */
    public SPUtils setBirthday(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(BIRTHDAY,id).commit();
        return this;
    }
    public String getBirthday(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(BIRTHDAY,"");
    }
    public SPUtils setCity(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(CITY,id).commit();
        return this;
    }
    public String getCity(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(CITY,"");
    }
    public SPUtils setEducation(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(EDUCATION,id).commit();
        return this;
    }
    public String getEducation(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(EDUCATION,"");
    }
    public SPUtils setLabelNum(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(LABEL_NUM,id).commit();
        return this;
    }
    public int getLabelNum(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(LABEL_NUM,0);
    }
    /**
     * Score, fans, concern count and label count are plain ints, and each getter returns 0 when
     * its key is absent.
     */
    public SPUtils setScore(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(SCORE,id).commit();
        return this;
    }
    public int getScore(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SCORE,0);
    }
    public SPUtils setFans(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(FANS,id).commit();
        return this;
    }
    /**
     * Stored as a float, so amounts keep only float precision; 0.1f, for example, is not exactly
     * 0.1.
     */
    public SPUtils setBondMoney(float id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putFloat(BOND_MONEY,id).commit();
        return this;
    }

    /**
     * Returns 0.0f until setSystemBond has run. BOND_MONEY and SYSTEM_BOND are separate keys, so
     * neither setter changes the other value.
     */
    public float getSystemBond(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(SYSTEM_BOND,0.0f);
    }
    public SPUtils setSystemBond(float id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putFloat(SYSTEM_BOND,id).commit();
        return this;
    }
    public float getBondMoney(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(BOND_MONEY,0.0f);
    }
    public int getFans(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(FANS,0);
    }
    public SPUtils setConern(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(CONERN,id).commit();
        return this;
    }
    public int getConern(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(CONERN,0);
    }
    /**
     * Kept under its own key, apart from UID, so setting one never changes the other.
     */
    public SPUtils setOrderUid(int id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(ORDERUID,id).commit();
        return this;
    }
    public int getOrderUid(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(ORDERUID,0);
    }
    /**
     * The WeChat and QQ accessors each store openid, nickname and icon under separate keys in
     * user_info. Every getter defaults to "".
     */
    public SPUtils setWxOpenId(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(WX_OpenId,id).commit();
        return this;
    }
    public String getWxOpenId(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(WX_OpenId,"");
    }
    public SPUtils setWxIcon(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(WX_ICON,id).commit();
        return this;
    }
    public String getWxIcon(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(WX_ICON,"");
    }
    public SPUtils setWxNickName(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(WX_NICKNAME,id).commit();
        return this;
    }
    public String getWxNickname(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(WX_NICKNAME,"");
    }
    public SPUtils setQQOpenId(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(QQ_OpenId,id).commit();
        return this;
    }
    public String getQQOpenId(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(QQ_OpenId,"");
    }
    public SPUtils setQQIcon(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(QQ_ICON,id).commit();
        return this;
    }
    public String getQQIcon(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(QQ_ICON,"");
    }
    public SPUtils setQQNickName(String id){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(QQ_NICKNAME,id).commit();
        return this;
    }
    public String getQQNickName(){
        sharedPreferences = context.getSharedPreferences(sp_configer, Context.MODE_PRIVATE);
        return sharedPreferences.getString(QQ_NICKNAME,"");
    }
    /**
     * The local variable shadows the field. This switch is therefore read and written in the
     * voice_sw file, and the field keeps pointing at user_info.
     */
    public SPUtils setVoiceSw(int id){
        SharedPreferences sharedPreferences = context.getSharedPreferences(voice_sw, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(voice_sw,id).commit();
        return this;
    }
    public int getVoiceSw(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(voice_sw, Context.MODE_PRIVATE);
        // Returns 1 when the switch was never set. getVibrateSw uses the same default in its own
        // file.
        return sharedPreferences.getInt(voice_sw,1);
    }

    public SPUtils setVibrateSw(int id){
        // Like setVoiceSw, this writes to a separate file named after its key rather than to
        // user_info.
        SharedPreferences sharedPreferences = context.getSharedPreferences(vibrate_sw, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(vibrate_sw,id).commit();
        return this;
    }
    public int getVibrateSw(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(vibrate_sw, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(vibrate_sw,1);
    }
    public SPUtils setLoginBean(LoginBean loginBean){
        SharedPreferences sharedPreferences= context.getSharedPreferences(login_bean,Context.MODE_PRIVATE);
        // A new Gson serializes the whole bean into one JSON string under login_bean. A null bean
        // is written as the JSON text null.
        sharedPreferences.edit().putString(login_bean,new Gson().toJson(loginBean)).commit();
        return this;
    }
    public LoginBean getLoginBean(){
        SharedPreferences sharedPreferences=context.getSharedPreferences(login_bean,Context.MODE_PRIVATE);
        // Each call builds a new LoginBean from the stored JSON. Changes made to a returned bean
        // are not persisted until setLoginBean is called again.
        return new Gson().fromJson(sharedPreferences.getString(login_bean,""),LoginBean.class);
    }
}
