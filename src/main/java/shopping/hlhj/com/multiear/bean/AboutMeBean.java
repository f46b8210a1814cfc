/*
 * Holds one response as a list of DataBean rows, each with ids, a nick name, an avatar, a title, a
 * creation time and a type.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: AboutMeBean
 * Response of CommentMe, ConcernMe, ZanMe.
 */
public class AboutMeBean {

    /**
     * Stays null until something fills it, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A read-only row: it has no setters, and any int field left unset reads 0 and any String
     * field reads null.
     */
    public static class DataBean {

        private int article_id;
        private String create_time;
        private String head_pic;
        private int id;
        private String nick_name;
        private String title;
        private int type;
        private int uid;

        public int getArticle_id() {
            return article_id;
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

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }
    }
}
