/*
 * Holds a list reply of comment entries with text fields, an int level and a float score.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: OrderCommentBean
 * Response of OrderCommentList.
 */
public class OrderCommentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String comment;
        private String create_time;
        private String head_pic;
        /**
         * label is a single String here, whereas EncourageBean keeps label as a list of strings.
         */
        private String label;
        private int level;
        private String nick_name;
        /**
         * A float here, while OrderDeatailBean holds score as an int, so code shared between the
         * two must convert.
         */
        private float score;

        public String getComment() {
            return comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getLabel() {
            return label;
        }

        public int getLevel() {
            return level;
        }

        public String getNick_name() {
            return nick_name;
        }

        public float getScore() {
            return score;
        }
    }
}
