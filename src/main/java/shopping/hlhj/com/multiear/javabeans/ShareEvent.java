package shopping.hlhj.com.multiear.javabeans;

/**
 * WeChat reported a share as done.
 */
public class ShareEvent {
}
