package shopping.hlhj.com.multiear.bean;

/**
 * FileName: StrEntity
 * Response of AddAliPay, AddBank, delBank.
 */
public class StrEntity {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
