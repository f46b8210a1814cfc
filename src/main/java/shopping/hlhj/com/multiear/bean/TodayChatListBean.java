/*
 * Holds a list of posts. Each DataBean gives a post's id, title, text, images, category and type
 * names, user id, creation time, and its view, comment, like and share counts. There are no
 * setters, so all fields are read-only once filled.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: TodayChatListBean
 * Response of myTalkLists, talkLists.
 */
public class TodayChatListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cat_name;
        private int comment_num;
        private String content;
        private String created_time;
        /**
         * good_id and good_num are ints with no setters, unlike in TalkCommentBean, so an entry's
         * counts cannot be changed in place.
         */
        private int good_id;
        private int good_num;
        private List<String> img;
        /**
         * original and review are raw int flags; the bean gives their values no meaning.
         */
        private int original;
        private int review;
        private int share_num;
        /**
         * talk_id identifies the post; uid is a separate user id.
         */
        private int talk_id;
        private String title;
        private String type_name;
        private int uid;
        private int view_num;

        public String getCat_name() {
            return cat_name;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_time() {
            return created_time;
        }

        public int getGood_id() {
            return good_id;
        }

        public int getGood_num() {
            return good_num;
        }

        public List<String> getImg() {
            return img;
        }

        public int getOriginal() {
            return original;
        }

        public int getReview() {
            return review;
        }

        public int getShare_num() {
            return share_num;
        }

        public int getTalk_id() {
            return talk_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType_name() {
            return type_name;
        }

        public int getUid() {
            return uid;
        }

        public int getView_num() {
            return view_num;
        }
    }
}
