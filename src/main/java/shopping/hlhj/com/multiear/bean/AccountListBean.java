/*
 * Holds one response as a list of account rows, each with an id, a nick name, an avatar and two
 * int flags.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: AccountListBean
 * Response of AccountList.
 */
public class AccountListBean {

    /**
     * Null until filled, so callers check it before use.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String head_pic;
        private int id;
        /**
         * Kept as an int rather than a boolean, so callers compare it against numbers.
         */
        private int is_parent;
        private int login_status;
        private String nick_name;

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public int getIs_parent() {
            return is_parent;
        }

        public int getLogin_status() {
            return login_status;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
