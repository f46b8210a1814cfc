/*
 * Holds a list reply whose entries each pair a name with an int type_id. All fields are read-only
 * through getters.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: HelpAttributeBean
 * Response of todayChatAttribute.
 */
public class HelpAttributeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int type_id;

        public String getName() {
            return name;
        }

        public int getType_id() {
            return type_id;
        }
    }
}
