/*
 * Holds one response whose data is a single account object, not a list.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: AliAccountBean
 * Response of AliAccount.
 */
public class AliAccountBean {

    /**
     * Null when unset, so callers check it before getAccount.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String account;
        private int alipay_id;

        public String getAccount() {
            return account;
        }

        public int getAlipay_id() {
            return alipay_id;
        }
    }
}
