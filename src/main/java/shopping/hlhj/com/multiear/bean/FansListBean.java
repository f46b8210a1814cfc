/*
 * Holds a list reply. Each entry carries two parallel sets of uid, nick name and head picture, the
 * second set prefixed to_, plus an is_relation int.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: FansListBean
 * Response of UserFansList.
 */
public class FansListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String head_pic;
        private int is_relation;
        private String nick_name;
        private String to_head_pic;
        private String to_nick_name;
        private int to_uid;
        private int uid;

        public String getHead_pic() {
            return head_pic;
        }

        public int getIs_relation() {
            return is_relation;
        }

        /**
         * This is the only setter in the file, so is_relation is the one value that can change on
         * an item already held without a new reply. Every other field stays as mapped.
         */
        public void setIs_relation(int is_relation) {
            this.is_relation = is_relation;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTo_head_pic() {
            return to_head_pic;
        }

        public String getTo_nick_name() {
            return to_nick_name;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public int getUid() {
            return uid;
        }
    }
}
