/*
 * Holds one response as a list of DataBean rows, each of which can carry one nested BestBean. Only
 * the row types implement Serializable, so a row can be serialized on its own, while the outer
 * BBWBean is not serializable.
 */
package shopping.hlhj.com.multiear.bean;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: BBWBean
 * Response of BBWList.
 */
public class BBWBean {

    /**
     * Null until filled; the list itself is not Serializable-typed, only its elements are.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, and BestBean is too. A nested field type that is not serializable would make
     * Java serialization of a DataBean fail with NotSerializableException, so any new object field
     * here must also be Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * Null when the row has no best entry, so callers check it before reading comment or
         * nick_name.
         */
        private BestBean best;
        private String cat_name;
        private int comment_num;
        private String content;
        private String create_time;
        /**
         * A long kept beside the create_time string; the two are separate fields and nothing here
         * keeps them in step.
         */
        private long created_time;
        private String head_pic;
        private int help_id;
        private String nick_name;
        private int response;
        private int status;
        private String title;
        private int uid;

        public BestBean getBest() {
            return best;
        }

        public String getCat_name() {
            return cat_name;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public long getCreated_time() {
            return created_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getHelp_id() {
            return help_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getResponse() {
            return response;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Holds only comment, id and nick name, and implements Serializable because it is a field
         * of DataBean.
         */
        public static class BestBean implements Serializable {

            private String comment;
            private int id;
            private String nick_name;

            public String getComment() {
                return comment;
            }

            public int getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
