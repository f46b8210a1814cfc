/*
 * Holds a list reply in which each entry carries eighteen read-only fields: ints, strings, two
 * string lists and one double. Numbers arrive in mixed forms: money, score and order_score are
 * strings, time is a double and voice_time is a string. Any arithmetic on them therefore needs
 * parsing first. Nothing here is computed; each getter returns its field as mapped.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: HomeTeacherBean
 * Response of SearchData, getAllTeachers, getHomeTeacher, getHomeTeacherS.
 */
public class HomeTeacherBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int age;
        private List<String> certifications;
        private String city;
        private int comment_num;
        private String education;
        private String head_pic;
        private int id;
        private int identity;
        private List<String> label_arr;
        /**
         * Kept as a String, so arithmetic needs Double.parseDouble. That call throws
         * NullPointerException when the key was absent and NumberFormatException on text that is
         * not a number.
         */
        private String money;
        private String nick_name;
        private String order_score;
        private int receipt_status;
        private String score;
        private int sex;
        /**
         * A double, unlike voice_time, which stays a String, so the two cannot be compared without
         * converting one.
         */
        private double time;
        private String voice;
        private String voice_time;

        public int getAge() {
            return age;
        }

        public List<String> getCertifications() {
            return certifications;
        }

        public String getCity() {
            return city;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getEducation() {
            return education;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public int getIdentity() {
            return identity;
        }

        public List<String> getLabel_arr() {
            return label_arr;
        }

        public String getMoney() {
            return money;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOrder_score() {
            return order_score;
        }

        public int getReceipt_status() {
            return receipt_status;
        }

        public String getScore() {
            return score;
        }

        public int getSex() {
            return sex;
        }

        public double getTime() {
            return time;
        }

        public String getVoice() {
            return voice;
        }

        public String getVoice_time() {
            return voice_time;
        }
    }
}
