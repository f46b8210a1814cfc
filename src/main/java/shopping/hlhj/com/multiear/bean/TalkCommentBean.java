/*
 * Holds a parsed comment list. Each DataBean is one top-level comment with its author, time and
 * like state, and its son list carries the replies under it as SonBean entries with fewer fields.
 * Nothing here fetches or parses anything; the objects only expose what was put into their fields,
 * and only the like count and like flag can change afterwards.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: TalkCommentBean
 * Response of TalkCommentList.
 */
public class TalkCommentBean {

    private List<DataBean> data;

    /**
     * Returns this same list, not a copy, so a caller's changes show in the bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String comment;
        /**
         * created_time is a long here, while TalkDetailBean keeps its time as a String; formatting
         * is left to the reader.
         */
        private long created_time;
        private int good_num;
        private String head_pic;
        private int id;
        private int is_good;
        private String nick_name;
        private List<SonBean> son;
        private int uid;

        public String getComment() {
            return comment;
        }

        public long getCreated_time() {
            return created_time;
        }

        public int getGood_num() {
            return good_num;
        }

        /**
         * good_num and is_good are the only setters in this file, so only they can be changed in
         * place on a list entry; nothing here keeps the two consistent.
         */
        public void setGood_num(int good_num) {
            this.good_num = good_num;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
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
         * Replies have no id, like count or son list of their own, so they are one level deep and
         * carry no like state.
         */
        public static class SonBean {

            private String comment;
            private long created_time;
            private String head_pic;
            private String nick_name;
            private int uid;

            public String getComment() {
                return comment;
            }

            public long getCreated_time() {
                return created_time;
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
