/*
 * Holds a list reply whose entries each pair an int cat_id with a name, the same shape as
 * ReportListBean.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: HelpTypeBean
 * Response of HealpType, todayChatType.
 */
public class HelpTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int cat_id;
        private String name;

        public int getCat_id() {
            return cat_id;
        }

        public String getName() {
            return name;
        }
    }
}
