package shopping.hlhj.com.multiear.bean;

/**
 * FileName: EncourageResultBean
 * Response of EncourageForYou.
 */
public class EncourageResultBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
