/*
 * Holds a reply with a time string and a nested object of two ints. Both classes are Serializable,
 * so the whole reply can go through Java serialization.
 */
package shopping.hlhj.com.multiear.bean;

import java.io.Serializable;

/**
 * FileName: EarningsWithdrawBean
 * Response of earningsWithdraw.
 */
public class EarningsWithdrawBean implements Serializable {

    private DataBean data;
    private String time;

    public DataBean getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public static class DataBean implements Serializable {

        /**
         * These are primitive ints, so a missing key reads as 0.
         */
        private int num;
        private int status;

        public int getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }
    }
}
