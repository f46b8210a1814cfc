/*
 * Holds one response whose data is a single detail object, not a list. The object carries counts,
 * content, author fields and an is_zan int.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: ArticleDetailBean
 * Response of ArticleDetail.
 */
public class ArticleDetailBean {

    /**
     * Null when the response had no data, so callers check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Read-only, with no setters, so a screen that changes zan_num or is_zan has to keep the new
     * value itself.
     */
    public static class DataBean {

        private int comment_num;
        private String content;
        private String create_time;
        private String head_pic;
        private int id;
        /**
         * An int flag rather than a boolean, read by comparing it to numbers.
         */
        private int is_zan;
        private String nick_name;
        private int page_view;
        private String pic;
        private String title;
        private int uid;
        /**
         * A plain int count with no setter; it is not recomputed here.
         */
        private int zan_num;

        public int getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getPage_view() {
            return page_view;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public int getZan_num() {
            return zan_num;
        }
    }
}
