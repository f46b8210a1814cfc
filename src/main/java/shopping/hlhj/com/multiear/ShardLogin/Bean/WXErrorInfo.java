package shopping.hlhj.com.multiear.ShardLogin.Bean;

/**
 * 这个是用于处理微信验证过程中异常的Bean
 */
public class WXErrorInfo {
}
