/*
 * Holds a list reply of entries pairing an id with cate_name. Only the entry class is
 * Serializable, so single entries can be serialized but the wrapper cannot.
 */
package shopping.hlhj.com.multiear.bean;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: HomeTypeBean
 * Response of APis.getType, getType.
 */
public class HomeTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String cate_name;
        private int id;

        public String getCate_name() {
            return cate_name;
        }

        public int getId() {
            return id;
        }
    }
}
