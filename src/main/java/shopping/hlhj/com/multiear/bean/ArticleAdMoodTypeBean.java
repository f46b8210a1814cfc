/*
 * Holds one response as a list of rows, each with an id, a cate name and a url.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: ArticleAdMoodTypeBean
 * Response of ArticleAdMoodType.
 */
public class ArticleAdMoodTypeBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cate_name;
        private int id;
        private String url;

        public String getCate_name() {
            return cate_name;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
