/*
 * Holds one response as a list of rows, each with an ear_num, a money amount, a money name and a
 * check flag. The check flag and the name can be changed after parsing.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: BalanceBean
 * Response of BalanceList, MultiEarCurrency.
 */
public class BalanceBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The one boolean here, and it has a setter, so a caller can mark rows as chosen without
         * touching the response data.
         */
        private boolean check;
        private int ear_num;
        private int money;
        private String money_name;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getEar_num() {
            return ear_num;
        }

        public int getMoney() {
            return money;
        }

        public String getMoney_name() {
            return money_name;
        }

        /**
         * Writable, so a caller can replace the name after the response arrives.
         */
        public void setMoney_name(String money_name) {
            this.money_name = money_name;
        }
    }
}
