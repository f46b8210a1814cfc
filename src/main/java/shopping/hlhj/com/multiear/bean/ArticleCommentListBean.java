/*
 * Holds one response as a list of comment rows. Each row can carry a child list of replies, so
 * comments nest one level deep: ChildBean repeats the row fields but has no child list of its own.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: ArticleCommentListBean
 * Response of ArticleCommentList.
 */
public class ArticleCommentListBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A read-only top-level comment; its article_id and uid read 0 when they are never set.
     */
    public static class DataBean {

        private int article_id;
        /**
         * Replies under this comment. The list can be null when it was never filled, so a caller
         * checks it before iterating.
         */
        private List<ChildBean> child;
        private String comment;
        private String create_time;
        private String head_pic;
        private int id;
        private String nick_name;
        private int uid;

        public int getArticle_id() {
            return article_id;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public String getComment() {
            return comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Has the same fields as DataBean except child, so a reply cannot hold further replies.
         */
        public static class ChildBean {

            private int article_id;
            private String comment;
            private String create_time;
            private String head_pic;
            private int id;
            private String nick_name;
            private int uid;

            public int getArticle_id() {
                return article_id;
            }

            public String getComment() {
                return comment;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getUid() {
                return uid;
            }
        }
    }
}
