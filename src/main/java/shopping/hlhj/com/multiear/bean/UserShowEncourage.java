package shopping.hlhj.com.multiear.bean;

/**
 * FileName: UserShowEncourage
 * Response of UserShowEncourage.
 */
public class UserShowEncourage {
}
