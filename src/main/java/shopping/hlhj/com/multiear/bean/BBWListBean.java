/*
 * Holds one response whose data is an object, with the comment list inside it. A caller reaches
 * the rows with getData().getComment() and checks both levels for null.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: BBWListBean
 * Response of BBWCommentList.
 */
public class BBWListBean {

    /**
     * A single object rather than a list, unlike most responses here, so it needs its own null
     * check before getComment.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Wraps only the comment list.
     */
    public static class DataBean {

        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * A top-level comment with best and is_good ints and an optional son list of replies.
         */
        public static class CommentBean {

            /**
             * An int rather than a boolean; its meaning comes from comparing it to a number.
             */
            private int best;
            private String comment;
            private long created_time;
            private String head_pic;
            private int help_id;
            private int id;
            /**
             * Also an int flag with no setter, so a change made in the UI is not stored back here.
             */
            private int is_good;
            private String nick_name;
            /**
             * Replies to this comment; null when never filled, so callers check it before
             * iterating.
             */
            private List<SonBean> son;
            private int uid;

            public int getBest() {
                return best;
            }

            public String getComment() {
                return comment;
            }

            public long getCreated_time() {
                return created_time;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getHelp_id() {
                return help_id;
            }

            public int getId() {
                return id;
            }

            public int getIs_good() {
                return is_good;
            }

            public String getNick_name() {
                return nick_name;
            }

            public List<SonBean> getSon() {
                return son;
            }

            public int getUid() {
                return uid;
            }

            /**
             * Holds only comment, avatar, nick name and uid, with no id, time or child list, so
             * replies nest one level deep and cannot be addressed by id.
             */
            public static class SonBean {

                private String comment;
                private String head_pic;
                private String nick_name;
                private int uid;

                public String getComment() {
                    return comment;
                }

                public String getHead_pic() {
                    return head_pic;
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
}
