/*
 * Holds an access token and openid pair with getters only; unset fields read as null.
 */
package shopping.hlhj.com.multiear.ShardLogin.Bean;

/**
 * FileName: WXAccessTokenInfo
 */
public class WXAccessTokenInfo {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
