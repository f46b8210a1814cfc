/*
 * Holds an upload reply: a msg string and a data object whose single file string is null if the
 * key is missing.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: ImgBean
 * Response of UpImg.
 */
public class ImgBean {

    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String file;

        public String getFile() {
            return file;
        }
    }
}
