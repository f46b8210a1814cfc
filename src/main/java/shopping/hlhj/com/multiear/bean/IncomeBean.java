/*
 * Holds a reply whose data object carries one net_income double, which reads as 0.0 when the key
 * is absent.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: IncomeBean
 * Response of IncomeInfo, WithdrawCash.
 */
public class IncomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double net_income;

        public double getNet_income() {
            return net_income;
        }
    }
}
