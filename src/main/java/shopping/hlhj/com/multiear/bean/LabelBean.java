package shopping.hlhj.com.multiear.bean;

/**
 * FileName: LabelBean
 * A label that a teacher can pick; the list arrives inside UserLabelInfoBean.
 */
public class LabelBean {

    public static class DataBean {

        private String cate_name;
        private int id;
        private int selected;

        public String getCate_name() {
            return cate_name;
        }

        public int getId() {
            return id;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
