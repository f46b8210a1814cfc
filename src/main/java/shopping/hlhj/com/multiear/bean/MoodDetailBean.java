/*
 * Holds a single post as one data object. It has the same nine fields as a MoodCircleBean entry
 * but lacks the comment list and comment_num, so the two types are not interchangeable.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: MoodDetailBean
 * Response of MoodDetail.
 */
public class MoodDetailBean {

    /**
     * Unlike MoodCircleBean, data here is one object rather than a list, and it is null when the
     * reply has none.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String back_pic;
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
    }
}
