/*
 * Holds one user record as string fields plus a single boolean flag, read through getters. Only
 * tag can be changed through the class's own methods; every other field has a getter and no
 * setter, so its value has to be written from outside these methods, and a field that was never
 * written reads as null. Each getter returns its field as it stands, with no conversion or
 * default.
 */
package shopping.hlhj.com.multiear.ShardLogin.Bean;

/**
 * FileName: QuserInfoBean
 */
public class QuserInfoBean {

    /**
     * Each field and its getter are spelled alike after the get prefix, access_token and
     * getAccess_token, figureurl_qq_1 and getFigureurl_qq_1, so renaming one means renaming the
     * other as well.
     */
    private String access_token;
    private String authority_cost;
    /**
     * expires_in is kept as text, not as a number; a caller that needs a duration must parse it
     * and must cope with null or a non-numeric value itself.
     */
    private String expires_in;
    private String figureurl;
    private String figureurl_1;
    private String figureurl_2;
    private String figureurl_qq_1;
    private String figureurl_qq_2;
    private String gender;
    private String is_lost;
    private String is_yellow_vip;
    private String is_yellow_year_vip;
    private String level;
    private String login_cost;
    private String msg;
    private String nickname;
    private String openid;
    private String pay_token;
    private String pf;
    private String pfkey;
    private String province;
    private String query_authority_cost;
    /**
     * tag is the only primitive field, so unlike the strings it reads false, never null, until
     * setTag is called.
     */
    private boolean tag;
    private String vip;

    public String getAccess_token() {
        return access_token;
    }

    public String getAuthority_cost() {
        return authority_cost;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public String getFigureurl_1() {
        return figureurl_1;
    }

    public String getFigureurl_2() {
        return figureurl_2;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public String getGender() {
        return gender;
    }

    public String getIs_lost() {
        return is_lost;
    }

    public String getIs_yellow_vip() {
        return is_yellow_vip;
    }

    public String getIs_yellow_year_vip() {
        return is_yellow_year_vip;
    }

    public String getLevel() {
        return level;
    }

    public String getLogin_cost() {
        return login_cost;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public String getProvince() {
        return province;
    }

    public String getQuery_authority_cost() {
        return query_authority_cost;
    }

    public boolean isTag() {
        return tag;
    }

    /**
     * The one setter in the class; calling it again simply replaces the earlier value.
     */
    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public String getVip() {
        return vip;
    }
}
