/*
 * Holds a list reply of posts. Each post has text, picture and author fields, a page_view count
 * and a nested list of comments, and each comment carries its own comment, head_pic and nick_name.
 * Every member is read-only through getters. Both lists come back as the same objects the bean
 * holds, not copies.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: MoodCircleBean
 * Response of MoodCircleData.
 */
public class MoodCircleBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String back_pic;
        private List<CommentBean> comment;
        /**
         * This is stored separately from comment and never computed from it, so comment_num can
         * differ from getComment().size(). Do not use one in place of the other.
         */
        private int comment_num;
        private String content;
        private String create_time;
        private String head_pic;
        private int id;
        private int identity;
        private String nick_name;
        private int page_view;
        private int uid;

        public String getBack_pic() {
            return back_pic;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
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

        public int getIdentity() {
            return identity;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getPage_view() {
            return page_view;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Nested inside DataBean, so outside code names it MoodCircleBean.DataBean.CommentBean.
         */
        public static class CommentBean {

            private String comment;
            private String head_pic;
            private String nick_name;

            public String getComment() {
                return comment;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
