/*
 * Loads a talk's detail and its paged comments, posts a comment, and sends a like for a comment or
 * for the talk itself, all through KtApis. Each request subscribes a BaseObser that unwraps the
 * reply and forwards it to one shared TodayDetailListener, and skips the callback when no listener
 * is set. Four of the five requests pair a LoadingAction on subscribe with LoadingUtils.hide() on
 * completion. talkGood does neither.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.bean.TalkCommentBean;
import shopping.hlhj.com.multiear.bean.TalkDetailBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class TodayDetailModule implements BaseModule {
    /**
     * Every request below reports here. Set it with setListener before calling, because results
     * that arrive while it is null are discarded.
     */
    public TodayDetailListener listener;

    /**
     * Only getData() of the body reaches showDetail, so the listener never sees the envelope
     * fields.
     */
    public void LoadDetail(Context context, int id) {
        KtApis.INSTANCE.TalkDetail(id)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<TalkDetailBean>>(context) {
                    @Override
                    public void httpSuccess(Response<TalkDetailBean> response) {
                        if (listener != null) {
                            listener.showDetail(response.body().getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() runs first, so BaseObser's own completion handling
                        // comes before the loading indicator is hidden.
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    /**
     * page and size go to the server unchanged. This module keeps no paging state, so the listener
     * decides whether each returned list is appended or replaces the last one.
     */
    public void TalkCommentList(Context context, int id, int page, int size) {
        KtApis.INSTANCE.TalkCommentList(id, page, size)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<TalkCommentBean>>(context) {
                    @Override
                    public void httpSuccess(Response<TalkCommentBean> response) {
                        if (listener != null) {
                            listener.showCommentList(response.body().getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    /**
     * fromType, type, talkId and content are sent as given. Only the reply's message text comes
     * back, through LoadResult.
     */
    public void TalkComment(Context context, int fromType, int type, int talkId, String content) {
        KtApis.INSTANCE.TalkComment(fromType, type, talkId, content)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyListBean> response) {
                        if (listener != null) {
                            listener.LoadResult(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    /**
     * Reports through showGoodsMsg, the same callback talkGood uses, so the listener cannot tell
     * which of the two like requests produced the message.
     */
    public void talkCommentGood(Context context, int fromType, int type, int talkId) {
        KtApis.INSTANCE.TalkCommentGood(fromType, type, talkId)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyListBean> response) {
                        if (listener != null) {
                            listener.showGoodsMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    /**
     * No LoadingAction is attached and onComplete is not overridden, so this request neither shows
     * nor hides a loading indicator.
     */
    public void talkGood(Context context, int fromType, int type, int talkId) {
        KtApis.INSTANCE.talkGood(fromType, type, talkId)
                .subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyListBean> response) {
                        if (listener != null) {
                            listener.showGoodsMsg(response.body().getMsg());
                        }
                    }
                });

    }

    /**
     * One callback per request kind, except that both like requests share showGoodsMsg.
     */
    public interface TodayDetailListener {

        void showDetail(TalkDetailBean.DataBean detail);

        void LoadResult(String msg);

        void showCommentList(List<TalkCommentBean.DataBean> data);

        void showGoodsMsg(String msg);
    }

    public void setListener(TodayDetailListener listener) {
        this.listener = listener;

    }
}
