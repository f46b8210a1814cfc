/*
 * Holds an avatar address, nickname and openid; WxLogin.loginWx copies all three onto the stored
 * user.
 */
package shopping.hlhj.com.multiear.ShardLogin.Bean;

/**
 * FileName: WXUserInfo
 */
public class WXUserInfo {

    private String headimgurl;
    private String nickname;
    private String openid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }
}
