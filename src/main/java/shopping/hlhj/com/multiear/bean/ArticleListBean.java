/*
 * Holds one response as a list of rows, each with cover and pic strings, a title, author fields
 * and a create time.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: ArticleListBean
 * Response of ArticleList, ClassList.
 */
public class ArticleListBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Read-only; cover and pic are separate string fields, and either can be null when unset.
     */
    public static class DataBean {

        private String cover;
        private String create_time;
        private String head_pic;
        private int id;
        private String nick_name;
        private String pic;
        private String title;
        private int uid;

        public String getCover() {
            return cover;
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

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }
    }
}
