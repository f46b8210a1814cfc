/*
 * Pairs a user's label list with a review status, read as getData().getLabel() and
 * getData().getReview().getStatus().
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: UserLabelInfoBean
 * Response of LabelList.
 */
public class UserLabelInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Entries reuse LabelBean.DataBean, so a change to that type changes what this list holds.
         */
        private List<LabelBean.DataBean> label;
        private ReviewBean review;

        public List<LabelBean.DataBean> getLabel() {
            return label;
        }

        public ReviewBean getReview() {
            return review;
        }

        public static class ReviewBean {

            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
