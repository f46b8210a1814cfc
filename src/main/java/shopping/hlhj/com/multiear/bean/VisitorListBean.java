/*
 * Holds visitor entries with add time, head picture, nickname, relation and uid, each read by a
 * getter; only relation can be rewritten after an entry is built.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: VisitorListBean
 * Response of UserVisitorList.
 */
public class VisitorListBean {

    private List<DataBean> data;

    /**
     * Returns the held list itself, not a copy, so changes to its entries show wherever the list
     * is used.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String add_time;
        private String head_pic;
        private String nick_name;
        private String relation;
        private int uid;

        public String getAdd_time() {
            return add_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRelation() {
            return relation;
        }

        /**
         * Changes the entry in place, so any list holding it shows the new relation.
         */
        public void setRelation(String relation) {
            this.relation = relation;
        }

        public int getUid() {
            return uid;
        }
    }
}
