package shopping.hlhj.com.multiear.javabeans;

/**
 * A mood was published: the mood list reloads.
 */
public class RefreshEvent {
}
