/*
 * Holds a reply whose single data object carries comment and label strings plus level and score
 * ints.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: OrderDeatailBean
 * Response of OrderDetail.
 */
public class OrderDeatailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String comment;
        private String label;
        private int level;
        /**
         * An int here, unlike the float score in OrderCommentBean.
         */
        private int score;

        public String getComment() {
            return comment;
        }

        public String getLabel() {
            return label;
        }

        public int getLevel() {
            return level;
        }

        public int getScore() {
            return score;
        }
    }
}
