/*
 * Holds one response as a list of rows, each pairing a uid with a to_uid and a nick name and
 * avatar.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: BlackListBean
 * Response of BlackList.
 */
public class BlackListBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String head_pic;
        private String nick_name;
        /**
         * Kept apart from uid; both are plain ints and read 0 when unset.
         */
        private int to_uid;
        private int uid;

        public String getHead_pic() {
            return head_pic;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public int getUid() {
            return uid;
        }
    }
}
