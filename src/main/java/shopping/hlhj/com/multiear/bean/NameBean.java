/*
 * Holds a reply whose data object carries one nickname string, spelled without the underscore used
 * by nick_name in other beans.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: NameBean
 * Response of getName.
 */
public class NameBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
