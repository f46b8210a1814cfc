/*
 * Holds a list reply whose entries each wrap one string, words. The list and each words value can
 * be null.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: SensitiveBean
 * Response of getSensitive.
 */
public class SensitiveBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
