/*
 * Holds a list reply whose entries carry six string fields, including actual_income, net_income
 * and price, exposed through getters only.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: IncomeListBean
 * Response of IncomeList, monthOrder.
 */
public class IncomeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Amounts stay Strings here, unlike the double net_income in IncomeBean. Totals therefore
         * need parsing, and a missing key gives null rather than 0.
         */
        private String actual_income;
        private String create_time;
        private String net_income;
        private String nick_name;
        private String order_title;
        private String price;

        public String getActual_income() {
            return actual_income;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getNet_income() {
            return net_income;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOrder_title() {
            return order_title;
        }

        public String getPrice() {
            return price;
        }
    }
}
