/*
 * Carries a user's balances as six Strings, all read-only through getData().
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: UserMoneyBean
 * Response of UserMoney.
 */
public class UserMoneyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every amount is text and nothing is parsed or summed here, so a missing field reads as
         * null rather than zero.
         */
        private String coin;
        private String net_income;
        private String recharge_coin;
        private String rmb;
        private String total_revenue;
        private String unfinished_earnings;

        public String getCoin() {
            return coin;
        }

        public String getNet_income() {
            return net_income;
        }

        public String getRecharge_coin() {
            return recharge_coin;
        }

        public String getRmb() {
            return rmb;
        }

        public String getTotal_revenue() {
            return total_revenue;
        }

        public String getUnfinished_earnings() {
            return unfinished_earnings;
        }
    }
}
