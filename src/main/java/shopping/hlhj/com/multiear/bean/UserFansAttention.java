package shopping.hlhj.com.multiear.bean;

import java.io.Serializable;

/**
 * FileName: UserFansAttention
 */
public class UserFansAttention implements Serializable {
}
