/*
 * Holds a list reply whose entries each pair an int cat_id with a name. It has the same shape as
 * HelpTypeBean, though the two classes are distinct types.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: ReportListBean
 * Response of getReportList.
 */
public class ReportListBean {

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
