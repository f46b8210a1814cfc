/*
 * Holds one response as a list of rows, each with a bank id, a name and a number string.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: BankListBean
 * Response of BankList.
 */
public class BankListBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int bank_id;
        private String name;
        private String number;

        public int getBank_id() {
            return bank_id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }
    }
}
