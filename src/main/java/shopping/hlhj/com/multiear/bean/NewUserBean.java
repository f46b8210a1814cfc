/*
 * Holds a list reply of entries with four strings: create_time, head_pic, nick_name and id.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: NewUserBean
 * Response of newUser.
 */
public class NewUserBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String create_time;
        private String head_pic;
        /**
         * id is a String here, while most other beans hold id as an int, so comparing them needs
         * conversion.
         */
        private String id;
        private String nick_name;

        public String getCreate_time() {
            return create_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
