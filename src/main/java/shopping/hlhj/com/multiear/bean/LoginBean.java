/*
 * Holds a user reply: a top-level int code and msg string, plus a data object of twenty-nine
 * fields mixing strings, ints and two floats. The ints default to 0 when the reply omits them, so
 * 0 cannot tell an absent key from an explicit zero. Fields are read through getters, and is_push
 * alone also has a setter. Neither class is Serializable, unlike several other beans in this
 * package.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: LoginBean
 * Response of AutoLogin, GetUserInfo, LoginType, SwitchUser, cancelTeacher.
 */
public class LoginBean {

    /**
     * The top-level code sits beside data and msg. Being an int, it reads 0 when the key is
     * missing.
     */
    private int code;
    /**
     * This is null on a reply without data, so every chain starting with getData() needs a check
     * first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String birthday;
        /**
         * bond_money and system_bond are floats, unlike the String amounts in other beans, so they
         * can be used in arithmetic without parsing.
         */
        private float bond_money;
        private String city;
        private String education;
        private int follow_fans;
        private String head_pic;
        private int id;
        private int identity;
        private int identity_status;
        private int is_frost;
        private int is_push;
        private int is_set_mobile;
        private int is_set_password;
        private int is_set_qq;
        private int is_set_wx;
        private int is_version;
        private int label_num;
        private String mobile;
        private String nick_name;
        private int number_of_followers;
        private int pid;
        private String profile;
        private int receipt_status;
        private String register_url;
        /**
         * score is an int here, while HomeTeacherBean keeps score as a String.
         */
        private int score;
        private String share_url;
        private float system_bond;
        private int updatedata_status;
        private int visitor;

        public String getBirthday() {
            return birthday;
        }

        public float getBond_money() {
            return bond_money;
        }

        public String getCity() {
            return city;
        }

        public String getEducation() {
            return education;
        }

        public int getFollow_fans() {
            return follow_fans;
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

        public int getIdentity_status() {
            return identity_status;
        }

        public int getIs_frost() {
            return is_frost;
        }

        public int getIs_push() {
            return is_push;
        }

        /**
         * This is the only setter in either class, so is_push is the one field a held copy can
         * change without a new reply. Every other value stays as mapped.
         */
        public void setIs_push(int is_push) {
            this.is_push = is_push;
        }

        public int getIs_set_mobile() {
            return is_set_mobile;
        }

        public int getIs_set_password() {
            return is_set_password;
        }

        public int getIs_set_qq() {
            return is_set_qq;
        }

        public int getIs_set_wx() {
            return is_set_wx;
        }

        public int getIs_version() {
            return is_version;
        }

        public int getLabel_num() {
            return label_num;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getNumber_of_followers() {
            return number_of_followers;
        }

        public int getPid() {
            return pid;
        }

        public String getProfile() {
            return profile;
        }

        public int getReceipt_status() {
            return receipt_status;
        }

        public String getRegister_url() {
            return register_url;
        }

        public int getScore() {
            return score;
        }

        public String getShare_url() {
            return share_url;
        }

        public float getSystem_bond() {
            return system_bond;
        }

        public int getUpdatedata_status() {
            return updatedata_status;
        }

        public int getVisitor() {
            return visitor;
        }
    }
}
