/*
 * Carries three income figures as Strings, read through getData().
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: TeacherMoneyBean
 * Response of teacherMoney.
 */
public class TeacherMoneyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Amounts stay text, so nothing is rounded here; callers parse them if they need numbers.
         */
        private String moneth_income;
        private String net_income;
        private String wait_income;

        public String getMoneth_income() {
            return moneth_income;
        }

        public String getNet_income() {
            return net_income;
        }

        public String getWait_income() {
            return wait_income;
        }
    }
}
