/*
 * Holds one response as a list of comment rows, each with an optional child list of replies. Both
 * levels carry a pid with a setter, so a caller can rewrite it after parsing.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: CommentListBean
 * Response of MoodCommentListData.
 */
public class CommentListBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A top-level comment with ids for itself, its mood, its pid and its zan_id.
     */
    public static class DataBean {

        /**
         * Replies under this comment; null when never filled, so callers check it before
         * iterating.
         */
        private List<ChildBean> child;
        private String comment;
        private String create_time;
        private String head_pic;
        private int id;
        private int mood_id;
        private String nick_name;
        /**
         * The only writable field besides the child pid; it reads 0 until something sets it.
         */
        private int pid;
        private int uid;
        private int zan_id;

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

        public int getMood_id() {
            return mood_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getPid() {
            return pid;
        }

        /**
         * Lets a caller overwrite pid after parsing, which changes what later getPid calls return
         * for this row.
         */
        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getUid() {
            return uid;
        }

        public int getZan_id() {
            return zan_id;
        }

        /**
         * Has no child list, so replies nest one level deep. It adds p_name, a second name string
         * that the top-level row lacks.
         */
        public static class ChildBean {

            private String comment;
            private String create_time;
            private String head_pic;
            private int id;
            private int mood_id;
            private String nick_name;
            /**
             * Null when unset, so callers check it before showing it.
             */
            private String p_name;
            private int pid;
            private int uid;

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

            public int getMood_id() {
                return mood_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getP_name() {
                return p_name;
            }

            public int getPid() {
                return pid;
            }

            /**
             * Writable like DataBean.setPid, so reply and top-level rows can both have pid
             * rewritten by a caller.
             */
            public void setPid(int pid) {
                this.pid = pid;
            }

            public int getUid() {
                return uid;
            }
        }
    }
}
