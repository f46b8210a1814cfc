/*
 * Wraps a list of hot strings inside a data object. Either level may be null when its key is
 * absent, so reading the list needs two checks.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: HotSearchBean
 * Response of HotSearch.
 */
public class HotSearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> hot;

        public List<String> getHot() {
            return hot;
        }
    }
}
