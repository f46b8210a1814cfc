/*
 * Holds one response as a list of DataBean rows. Each row implements the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface, so an adapter built on that library
 * picks a layout for each row from its type field.
 */
package shopping.hlhj.com.multiear.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * FileName: DynamicBean
 * Response of DynamicList.
 */
public class DynamicBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * MultiItemEntity requires getItemType, which a multi-type adapter calls per row to choose the
     * layout registered for that value.
     */
    public static class DataBean implements MultiItemEntity {

        private String action_desc;
        private String article_title;
        private String comment;
        private String content;
        private String create_time;
        private int event_id;
        private int good_id;
        private String nick_name;
        private String pic;
        private int type;

        /**
         * Returns type unchanged, so getItemType and getType always agree, and a row with an unset
         * type reports 0.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public String getAction_desc() {
            return action_desc;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getComment() {
            return comment;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getEvent_id() {
            return event_id;
        }

        public int getGood_id() {
            return good_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPic() {
            return pic;
        }

        public int getType() {
            return type;
        }
    }
}
