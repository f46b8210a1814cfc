/*
 * Holds a reply whose data object carries one token string. Either data or token is null when
 * missing.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: RongTokenBean
 * Response of RongToken.
 */
public class RongTokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
