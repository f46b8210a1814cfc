/*
 * Holds a reply with a top-level msg and a data object carrying choice and money strings and an
 * int code.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: StrEntityObj
 * Response of submitQuestion.
 */
public class StrEntityObj {

    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String choice;
        /**
         * code lives inside data here, not at the top level as in ImgBgBean.
         */
        private int code;
        private String money;

        public String getChoice() {
            return choice;
        }

        public int getCode() {
            return code;
        }

        public String getMoney() {
            return money;
        }
    }
}
