/*
 * Handles one mood through MoodListModule: paged comments, posting and deleting comments, likes,
 * reports, detail loading and deleting the mood. createModule registers this presenter with
 * setMoodCommentList, so the MoodCommentList callbacks pass each reply to MoodListView. Deleting
 * the mood also posts an EventBus event before the view is told.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import shopping.hlhj.com.multiear.bean.CommentListBean;
import shopping.hlhj.com.multiear.bean.MoodDetailBean;
import shopping.hlhj.com.multiear.module.MoodListModule;
import shopping.hlhj.com.multiear.views.MoodListView;

public class MoodListPresenter extends BasePresenter<MoodListModule,MoodListView> implements MoodListModule.MoodCommentList {
    @Override
    public void createModule() {
        module = new MoodListModule();
        module.setMoodCommentList(this);
    }

    @Override
    public void LoadCommentSuccess(List<CommentListBean.DataBean> list) {
        getView().showMoodCommentListData(list);
    }

    /**
     * LoadResult and showResult are separate callbacks that both end in the view's showResult, so
     * the view cannot tell which reply produced the string.
     */
    @Override
    public void LoadResult(String s) {
        getView().showResult(s);
    }

    public void reportMood(Context context,int moodId,int userId, int type){
        module.reportMood(context, moodId, userId,type);
    }

    @Override
    public void showDetail(MoodDetailBean.DataBean dataBean) {
        getView().showDetail(dataBean);
    }

    @Override
    public void showDelComment(String string) {
        getView().showDelComment(string);
    }

    @Override
    public void showReport(String s) {
        getView().showReport(s);
    }

    @Override
    public void showResult(String s) {
        getView().showResult(s);
    }

    @Override
    public void MoodDel(String s) {
        // Posts the ThreadMode.MAIN enum constant itself as the event on the default bus, so only
        // subscribers whose event type accepts ThreadMode receive it. The post is made before the
        // view's MoodDel is called.
        EventBus.getDefault().post(ThreadMode.MAIN);
        getView().MoodDel(s);
    }


    public void loadMoodCommentList(Context context, int userId, int moodId, int page) {
        module.LoadMoodCommentListData(context, userId, moodId, page);
    }

    public void loadCommentResult(Context context, int userId,int moodId,int commentId,String content){
        module.CommentMood(context, userId, moodId, commentId, content);
    }

    public void loadDoLikeResult(Context context,int userId,int moodId,int type){
        module.doLike(context, userId, moodId, type);
    }

    public void loadDetail(Context context,int moodId){
        module.LoadDetail(context, moodId);
    }

    public void LoadDelCommnet(Context context,int userId, int moodId,int commentId){
        module.LoadDelCommnet(context, userId, moodId, commentId);
    }

    /**
     * Overloaded with the MoodDel callback above. This form, taking context, userId and moodId,
     * sends the delete request.
     */
    public void MoodDel(Context context,int userId,int moodId){
        module.MoodDel(context, userId, moodId);
    }
}
