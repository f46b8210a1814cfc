/*
 * Holds a price reply whose data object nests two groups. currency has an int coin and a String
 * rmb, and order_price has three doubles: deduction, discount_price and price.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: OrderPriceBean
 * Response of UserOrderPrice.
 */
public class OrderPriceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CurrencyBean currency;
        private OrderPriceBeanX order_price;

        public CurrencyBean getCurrency() {
            return currency;
        }

        public OrderPriceBeanX getOrder_price() {
            return order_price;
        }

        public static class CurrencyBean {

            private int coin;
            private String rmb;

            public int getCoin() {
                return coin;
            }

            public String getRmb() {
                return rmb;
            }
        }

        /**
         * A nested class may not share the simple name of an enclosing class, so this one cannot
         * be renamed OrderPriceBean.
         */
        public static class OrderPriceBeanX {

            private double deduction;
            /**
             * A double here, while OrderLsitBean keeps discount_price as a String.
             */
            private double discount_price;
            private double price;

            public double getDeduction() {
                return deduction;
            }

            public double getDiscount_price() {
                return discount_price;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
