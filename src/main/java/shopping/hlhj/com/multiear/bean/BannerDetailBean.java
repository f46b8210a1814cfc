/*
 * Holds one response whose data is a single object with an ad title and ad content.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: BannerDetailBean
 * Response of getBannerDetail.
 */
public class BannerDetailBean {

    /**
     * Null when unset, so callers check it before reading the title or content.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ad_content;
        private String ad_title;

        public String getAd_content() {
            return ad_content;
        }

        public String getAd_title() {
            return ad_title;
        }
    }
}
