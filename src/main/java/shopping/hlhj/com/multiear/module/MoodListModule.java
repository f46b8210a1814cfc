/*
 * Drives a single mood's screen: loading the mood and its paged comments, liking, commenting,
 * deleting the mood or a comment, and reporting it. Every result goes to the MoodCommentList
 * listener set via setMoodCommentList. List and detail results are unwrapped with getData(), and
 * action results are reduced to their message text. Only LoadDetail shows loading, running
 * LoadingAction at subscription and LoadingUtils.hide() on completion. Each callback is skipped
 * when listener is null.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.CommentListBean;
import shopping.hlhj.com.multiear.bean.MoodDetailBean;
import shopping.hlhj.com.multiear.bean.MsgBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class MoodListModule implements BaseModule {
    /**
     * LoadResult is shared by doLike and CommentMood, so the listener gets the same call for a
     * like change and for a new comment.
     */
    public interface MoodCommentList {
        void LoadCommentSuccess(List<CommentListBean.DataBean> list);

        //点赞/评论结果
        void LoadResult(String s);


        //删除说说
        void MoodDel(String s);

        void showResult(String s);

        void showDetail(MoodDetailBean.DataBean bean);

        void showDelComment(String s);

        void showReport(String s);
    }

    /**
     * Read when each response arrives, so replacing it redirects the results of requests already
     * in flight.
     */
    public MoodCommentList listener;

    public void setMoodCommentList(MoodCommentList listener) {
        this.listener = listener;
    }

    /**
     * 获取评论列表
     *
     * @param context
     * @param userId
     * @param moodId
     * @param page
     */
    public void LoadMoodCommentListData(Context context, int userId, int moodId, int page) {
        // The Context is passed into KtApis as well as into BaseObser; page selects which comment
        // page comes back, and the list is handed over as is.
        KtApis.INSTANCE.MoodCommentListData(context, userId, moodId, page)
                .subscribe(new BaseObser<Response<CommentListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<CommentListBean> response) {
                        if (listener != null)
                            listener.LoadCommentSuccess(response.body().getData());
                    }
                });
    }

    /**
     * 添加/删除点赞
     *
     * @param context
     * @param userId
     * @param moodId
     * @param status
     */
    public void doLike(Context context, int userId, int moodId, int status) {
        // status is forwarded unchanged without any check on its value; the reply is read as a
        // MsgOnlyListBean, and its message goes to LoadResult.
        KtApis.INSTANCE.doLikeResult(context, userId, moodId, status)
                .subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyListBean> response) {
                        if (listener != null)
                            listener.LoadResult(response.body().getMsg());
                    }
                });
    }

    /**
     * 添加评论
     *
     * @param context
     * @param userId
     * @param moodId
     * @param comment
     */
    public void CommentMood(Context context, int userId, int moodId, int comment, String content) {
        // comment and content are both forwarded to CommentResult. The reply is a MsgBean, unlike
        // the like request, yet its message reaches the same LoadResult callback.
        KtApis.INSTANCE.CommentResult(context, userId, moodId, comment, content)
                .subscribe(new BaseObser<Response<MsgBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgBean> response) {
                        if (listener != null)
                            listener.LoadResult(response.body().getMsg());
                    }
                });
    }

    /**
     * 删除说说
     *
     * @param userId
     * @param id
     */
    public void MoodDel(Context context, int userId, int id) {
        // Uses the same MoodDel endpoint as MoodFragmentModule.LoadResult, but reports through the
        // MoodDel callback.
        KtApis.INSTANCE.MoodDel(userId, id)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyBean> response) {
                        if (listener != null)
                            listener.MoodDel(response.body().getMsg());
                    }
                });
    }


    /**
     * 获取说说详情
     *
     * @param context
     * @param id
     */
    public void LoadDetail(Context context, int id) {
        // The only request in this class that attaches LoadingAction; it is paired with the hide
        // in onComplete.
        KtApis.INSTANCE.MoodDetail(id)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<MoodDetailBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MoodDetailBean> response) {
                        if (listener == null) return;
                        listener.showDetail(response.body().getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    /**
     * 删除说说评论
     *
     * @param context
     * @param userId
     * @param moodId
     * @param id
     */
    public void LoadDelCommnet(Context context, int userId, int moodId, int id) {
        // Needs both the mood id and the comment id; the message text of the reply goes to
        // showDelComment.
        KtApis.INSTANCE.DelMoodComment(userId, moodId, id)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyBean> response) {
                        if (listener == null) return;
                        listener.showDelComment(response.body().getMsg());
                    }
                });
    }


    /**
     * 举报说说
     *
     * @param context
     * @param userId
     * @param moodId
     * @param type
     */
    public void reportMood(Context context,
                           int userId,
            int moodId,
                           int type){
        // Arguments go in the order userId, moodId, type, unlike MoodBBFragmentModule.reportHelp;
        // the message text goes to showReport.
        KtApis.INSTANCE.reportMood(userId,moodId,type)
                .subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyListBean> response) {
                        if (listener==null)return;
                        listener.showReport(response.body().getMsg());
                    }
                });
    }

}
