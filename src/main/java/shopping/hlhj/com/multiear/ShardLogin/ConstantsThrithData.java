package shopping.hlhj.com.multiear.ShardLogin;

/**
 * 第三方平台的常量
 * The WeChat app secret stays a placeholder, like the app id in WXEntryActivity.
 */
public class ConstantsThrithData {
    public static String AppSecret = "YOUR_WX_APP_SECRET";
}
