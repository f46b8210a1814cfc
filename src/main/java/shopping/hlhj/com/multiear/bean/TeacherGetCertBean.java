/*
 * Wraps a teacher certification record two levels deep, so the list and status are reached through
 * getData().getTeacher_cert().
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: TeacherGetCertBean
 * Response of teacherGetCert.
 */
public class TeacherGetCertBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TeacherCertBean teacher_cert;

        public TeacherCertBean getTeacher_cert() {
            return teacher_cert;
        }

        public static class TeacherCertBean {

            private List<String> certifications;
            /**
             * status is the raw int from the response; no values are checked or named here.
             */
            private int status;

            public List<String> getCertifications() {
                return certifications;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
