package shopping.hlhj.com.multiear.bean;

/**
 * FileName: MoneyShareBean
 * Response of moneyShare.
 */
public class MoneyShareBean {

    private int data;

    public int getData() {
        return data;
    }
}
