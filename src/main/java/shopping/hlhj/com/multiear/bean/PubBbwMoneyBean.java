/*
 * Holds a reply whose data object carries one money value, kept as a String and null when absent.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: PubBbwMoneyBean
 * Response of PubBBWMoney.
 */
public class PubBbwMoneyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String money;

        public String getMoney() {
            return money;
        }
    }
}
