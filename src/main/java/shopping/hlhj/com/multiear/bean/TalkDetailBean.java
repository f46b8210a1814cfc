/*
 * Holds one parsed post: its category name, title, text, author, creation time as text, view count
 * and image list, all read-only once filled.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: TalkDetailBean
 * Response of TalkDetail.
 */
public class TalkDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cat_name;
        private String content;
        private String created_time;
        private String head_pic;
        /**
         * May be null or empty; each entry is a String as received, with no check on its form.
         */
        private List<String> img;
        private String nick_name;
        private String title;
        private int uid;
        private int view_num;

        public String getCat_name() {
            return cat_name;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public List<String> getImg() {
            return img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public int getView_num() {
            return view_num;
        }
    }
}
