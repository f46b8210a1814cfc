/*
 * Holds a list of entries, each with a create time, description, price and type code, exposed
 * through getters only; price is kept as a string, so callers parse or show it themselves.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: WaterBean
 * Response of WaterList.
 */
public class WaterBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String create_time;
        private String desc;
        private String price;
        private int type;

        public String getCreate_time() {
            return create_time;
        }

        public String getDesc() {
            return desc;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }
    }
}
