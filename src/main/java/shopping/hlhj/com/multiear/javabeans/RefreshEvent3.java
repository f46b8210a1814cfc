package shopping.hlhj.com.multiear.javabeans;

/**
 * The user data may have changed: the mine page and the settings reload.
 */
public class RefreshEvent3 {
}
