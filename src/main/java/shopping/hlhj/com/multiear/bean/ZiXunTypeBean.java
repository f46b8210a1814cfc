/*
 * Holds categories, each with an id, a name and its own list of entries carrying comment count,
 * head picture, id, money, nickname, order score, score and sex; an entry is reached in two steps,
 * the outer data list and then that category's getData.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: ZiXunTypeBean
 * Response of getZiXunType.
 */
public class ZiXunTypeBean {

    /**
     * Public and without a getter, unlike the nested lists, so callers read and may replace it
     * directly.
     */
    public List<DataBeanX> data;

    public static class DataBeanX {

        private String cate_name;
        private List<DataBean> data;
        private int id;

        public String getCate_name() {
            return cate_name;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getId() {
            return id;
        }

        /**
         * Money and order_score are strings while score is an int, so the two scores are read and
         * shown differently.
         */
        public static class DataBean {

            private int comment_num;
            private String head_pic;
            private int id;
            private String money;
            private String nick_name;
            private String order_score;
            private int score;
            private int sex;

            public int getComment_num() {
                return comment_num;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getOrder_score() {
                return order_score;
            }

            public int getScore() {
                return score;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
