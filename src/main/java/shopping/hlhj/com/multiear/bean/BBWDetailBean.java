/*
 * Holds one response whose data is a single detail object, not a list.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: BBWDetailBean
 * Response of BBWDetail.
 */
public class BBWDetailBean {

    /**
     * Null when unset, so callers check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Has no String create_time, unlike BBWBean.DataBean, so a caller showing a time works from
     * created_time.
     */
    public static class DataBean {

        private String cat_name;
        private int comment_num;
        private String content;
        /**
         * A long timestamp, which reads 0 when unset.
         */
        private long created_time;
        private String head_pic;
        private int help_id;
        private String nick_name;
        /**
         * An int read by comparing it to numbers; there is no boolean form.
         */
        private int open;
        private String title;
        private int uid;

        public String getCat_name() {
            return cat_name;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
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

        public String getNick_name() {
            return nick_name;
        }

        public int getOpen() {
            return open;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }
    }
}
