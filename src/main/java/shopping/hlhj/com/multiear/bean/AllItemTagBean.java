/*
 * Holds one response as a message plus a list of tag rows.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: AllItemTagBean
 * Response of ALLItemTag.
 */
public class AllItemTagBean {

    /**
     * Null until filled, and read separately from msg.
     */
    private List<DataBean> data;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String cate_name;
        private int id;
        /**
         * An int rather than a boolean, so a caller has to compare it to a number to use it as a
         * flag.
         */
        private int selected;

        public String getCate_name() {
            return cate_name;
        }

        public int getId() {
            return id;
        }

        public int getSelected() {
            return selected;
        }
    }
}
