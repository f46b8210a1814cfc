/*
 * Holds a list reply whose entries each have twenty-two read-only fields. Strings include price,
 * discount_price and expiry_end, and ints include order_status, refund_status, left_time and time.
 * Only the entry class is Serializable, so a single entry can be serialized on its own while the
 * wrapper cannot. No serialVersionUID is declared, so adding, removing or retyping a field changes
 * the computed identifier, and old serialized forms stop reading back.
 */
package shopping.hlhj.com.multiear.bean;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: OrderLsitBean
 * Response of OrderList.
 */
public class OrderLsitBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a primitive or a String, so Java serialization of an entry works without
     * extra handling.
     */
    public static class DataBean implements Serializable {

        private String actual_income;
        private int can_refund;
        private String create_time;
        private String discount_price;
        private int e_id;
        private String expiry_end;
        private String head_pic;
        private int id;
        private int is_modify;
        /**
         * left_time and time are ints, so each reads 0 both when absent and when sent as zero.
         */
        private int left_time;
        private String net_income;
        private String nick_name;
        private String order_sn;
        private int order_status;
        private String order_title;
        private String practical;
        /**
         * price, discount_price, net_income, actual_income and practical are Strings. Arithmetic
         * on them needs parsing, and a missing key gives null rather than 0.
         */
        private String price;
        private int refund_status;
        private int time;
        private int to_uid;
        private int type;
        private int uid;

        public String getActual_income() {
            return actual_income;
        }

        public int getCan_refund() {
            return can_refund;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public int getE_id() {
            return e_id;
        }

        public String getExpiry_end() {
            return expiry_end;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public int getIs_modify() {
            return is_modify;
        }

        public int getLeft_time() {
            return left_time;
        }

        public String getNet_income() {
            return net_income;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_title() {
            return order_title;
        }

        public String getPractical() {
            return practical;
        }

        public String getPrice() {
            return price;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public int getTime() {
            return time;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }
    }
}
