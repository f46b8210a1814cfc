package shopping.hlhj.com.multiear.javabeans;

/**
 * An article was published: the article list reloads.
 */
public class RefreshEvent2 {
}
