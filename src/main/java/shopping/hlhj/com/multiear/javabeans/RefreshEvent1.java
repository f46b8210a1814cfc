package shopping.hlhj.com.multiear.javabeans;

/**
 * An open class was published: the open-class list reloads.
 */
public class RefreshEvent1 {
}
