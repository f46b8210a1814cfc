/*
 * Loads mood tags and a filtered, sorted, paged mood list, and submits reports on a mood,
 * forwarding each result to the getData listener set via setLisenter. The tag and list requests
 * pass the Context into KtApis as well as into BaseObser; the report request passes it only to
 * BaseObser. No loading indicator is used, and callbacks are skipped when no listener is set.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean;
import shopping.hlhj.com.multiear.bean.BBWBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class MoodBBFragmentModule implements BaseModule {
    /**
     * Lists arrive already unwrapped from their beans via getData(), and reportSuccess gets only
     * the message text.
     */
    public interface getData {
        void getType(List<ArticleAdMoodTypeBean.DataBean> list);

        void getBBWList(List<BBWBean.DataBean> list);

        void reportSuccess(String msg);
    }

    public getData lisenter;


    public void setLisenter(getData lisenter) {
        this.lisenter = lisenter;
    }


    /**
     * 获取说说tag
     *
     * @param context
     */
    public void LoadType(Context context) {
        KtApis.INSTANCE.ArticleAdMoodType(context)
                .subscribe(new BaseObser<Response<ArticleAdMoodTypeBean>>(context) {
                    @Override
                    public void httpSuccess(Response<ArticleAdMoodTypeBean> response) {
                        if (lisenter != null) {
                            lisenter.getType(response.body().getData());
                        }
                    }
                });
    }

    /**
     * 获取热门列表
     *
     * @param context
     * @param category_id
     * @param sort
     * @param page
     */
    public void LoadBBWList(Context context, int category_id, int sort, int page) {
        // category_id, sort and page are forwarded as given. The module keeps no page state, so
        // each call's list is handed to getBBWList as is and collecting pages is up to the
        // listener.
        KtApis.INSTANCE.BBWList(context, category_id, sort, page)
                .subscribe(new BaseObser<Response<BBWBean>>(context) {
                    @Override
                    public void httpSuccess(Response<BBWBean> response) {
                        if (lisenter != null) {
                            lisenter.getBBWList(response.body().getData());
                        }
                    }
                });
    }

    /**
     * 举报帮帮我
     * @param context
     * @param moodId
     * @param type
     * @param userId
     */
    public void reportHelp(Context context,
                           int moodId,
                           int type,
                           int userId){
        // Arguments go in the order moodId, type, userId, unlike MoodListModule.reportMood. The
        // reply is read as a MsgOnlyListBean, and only its message is passed on.
        KtApis.INSTANCE.reportHelp(moodId,type,userId)
                .subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyListBean> response) {
                            if (lisenter!=null){
                                lisenter.reportSuccess(response.body().getMsg());
                            }
                    }
                });

    }


}
