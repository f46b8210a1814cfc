/*
 * Holds a reply with an int code, a msg string and a data object carrying one show_url string.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: ImgBgBean
 * Response of getImgBg.
 */
public class ImgBgBean {

    /**
     * This is an int, so a reply without code reads as 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String show_url;

        public String getShow_url() {
            return show_url;
        }
    }
}
