package shopping.hlhj.com.multiear.bean;

/**
 * FileName: WebInfoBean
 * Response of Cultureclause, TeacherAgreement, TeacherNorm, TeacherTakeOrder, UserAgreement, UsertIntroduction, getServiceArt.
 */
public class WebInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
