/*
 * Holds one response whose data is a single object with a cover, a description, author fields, a
 * view count, a time_len and a video_path.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: ClassDetailBean
 * Response of ClassDetail.
 */
public class ClassDetailBean {

    /**
     * Null when unset, so callers check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Read-only, and has no id field, unlike most detail objects here.
     */
    public static class DataBean {

        private String cover;
        private String create_time;
        private String desc;
        private String head_pic;
        private String nick_name;
        private int page_view;
        /**
         * A String, not a number, so arithmetic on it needs parsing first.
         */
        private String time_len;
        private String title;
        private int uid;
        /**
         * A string that reads null when unset, so callers check it before handing it to a player.
         */
        private String video_path;

        public String getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDesc() {
            return desc;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getPage_view() {
            return page_view;
        }

        public String getTime_len() {
            return time_len;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public String getVideo_path() {
            return video_path;
        }
    }
}
