/*
 * Holds a list reply. Each entry has text fields, an int flag and a list of label strings, all
 * read through getters only.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: EncourageBean
 * Response of EncourageList.
 */
public class EncourageBean {

    /**
     * This is null, not empty, when the key is absent. The getter returns this same list, so
     * changes a caller makes show up in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String create_time;
        private String head_pic;
        private int is_show;
        private List<String> label;
        private String nick_name;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getIs_show() {
            return is_show;
        }

        public List<String> getLabel() {
            return label;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
