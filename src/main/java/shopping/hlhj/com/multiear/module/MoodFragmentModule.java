/*
 * Loads the user's own published moods page by page and deletes one of them, reporting both to the
 * getMyPubMood listener set via setListener. Neither request shows loading, and each callback is
 * skipped when listener is null.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.MoodCircleBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class MoodFragmentModule implements BaseModule {
    public getMyPubMood listener;

    public void setListener(getMyPubMood listener) {
        this.listener = listener;
    }

    /**
     * 我发布的说说列表
     *
     * @param context
     * @param userId
     * @param page
     * @param likes
     * @param comments
     */
    public void LoadMyPubMood(Context context, int userId, int page, int likes, int comments) {
        // userId, page, likes and comments are passed to MoodCircleData as given; the DataBean
        // list from getData() goes to loadMyPubMoodData.
        KtApis.INSTANCE.MoodCircleData(userId, page, likes, comments)
                .subscribe(new BaseObser<Response<MoodCircleBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MoodCircleBean> response) {
                        if (listener != null) {
                            listener.loadMyPubMoodData(response.body().getData());

                        }
                    }
                });
    }


    /**
     * 删除我自己的说说
     *
     * @param context
     * @param userId
     * @param moodId
     */
    public void LoadResult(Context context, int userId, int moodId) {
        // Calls the same MoodDel endpoint as MoodListModule.MoodDel, but reports only the message
        // text through showResult.
        KtApis.INSTANCE.MoodDel(userId, moodId)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyBean> response) {
                        if (listener != null)
                            listener.showResult(response.body().getMsg());
                    }
                });
    }


    /**
     * loadMyPubMoodData receives each page's list and showResult the delete message.
     */
    public interface getMyPubMood {
        void loadMyPubMoodData(List<MoodCircleBean.DataBean> dataBeans);
        void showResult(String b);
    }
}
