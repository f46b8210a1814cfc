/*
 * Holds one response as a list of rows, each with an ad_code, an id and a media_type.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: BannerBean
 * Response of getBanner, getClassBanner.
 */
public class BannerBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ad_code;
        private int id;
        /**
         * An int that reads 0 when it is never set.
         */
        private int media_type;

        public String getAd_code() {
            return ad_code;
        }

        public int getId() {
            return id;
        }

        public int getMedia_type() {
            return media_type;
        }
    }
}
