/*
 * Holds a list reply of entries with content, title and create_time strings, an int msg_type and
 * ids. Only the entry class is Serializable, so one entry can be serialized alone.
 */
package shopping.hlhj.com.multiear.bean;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: SysMsgBean
 * Response of SysMsgList.
 */
public class SysMsgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String content;
        private String create_time;
        private int msg_type;
        /**
         * order_id is a String while uid and to_uid are ints, so matching it against an int id
         * needs conversion. It is null when absent.
         */
        private String order_id;
        private String title;
        private int to_uid;
        private int uid;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getTitle() {
            return title;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public int getUid() {
            return uid;
        }
    }
}
