/*
 * Backs an article screen. It loads the article and its comment list, posts a comment, sends the
 * Zan request, and deletes the article or one comment. Each call goes through KtApis, and its
 * result goes to one OnClick listener. Only the comment-list load and comment posting show a
 * loading indicator, which is hidden again in onComplete. Every callback checks the listener for
 * null, so results that arrive with none set are discarded.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleCommentListBean;
import shopping.hlhj.com.multiear.bean.ArticleDetailBean;
import shopping.hlhj.com.multiear.bean.MsgBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class ArticleDetailModule implements BaseModule {
    public OnClick listener;

    public void setListener(OnClick listener) {
        this.listener = listener;
    }

    /**
     * The list is paged by lastId, which goes to the request unchanged. Only the data list of the
     * body reaches loadCommentList.
     */
    public void LoadArticleCommentList(Context context, int articleId, int lastId) {
        KtApis.INSTANCE.ArticleCommentList(context, articleId, lastId).doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<ArticleCommentListBean>>(context) {
            @Override
            public void httpSuccess(Response<ArticleCommentListBean> result) {
                if (listener != null) {
                    listener.loadCommentList(result.body().getData());
                }
            }

            // Completion hides the indicator that LoadingAction showed. A failed request ends with
            // onError instead, so this hide does not run on that path.
            @Override
            public void onComplete() {
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }

    /**
     * The ids and content go to the request as given; there is no check here for empty content.
     */
    public void LoadCommentResult(Context context, int userId, int teacherId, int articleId, String content) {
        KtApis.INSTANCE.ArticleCommentResult(context, userId, teacherId, articleId, content).doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<MsgBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgBean> result) {
                if (listener != null) {
                    // Only the reply's message text is forwarded, with no success flag. The
                    // listener has to judge the outcome from that message alone.
                    listener.showCommentResult(result.body().getMsg());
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
     * Passes userId along with articleId. Only the data part of the body reaches showDetail, and
     * no indicator is shown.
     */
    public void LoadDetail(Context context, int articleId, int userId) {
        KtApis.INSTANCE.ArticleDetail(articleId, userId).subscribe(new BaseObser<Response<ArticleDetailBean>>(context) {
            @Override
            public void httpSuccess(Response<ArticleDetailBean> result) {
                if (listener != null) {
                    listener.showDetail(result.body().getData());
                }
            }
        });
    }

    /**
     * Sends the Zan request without a loading indicator and forwards the reply's message to
     * showZanResult.
     */
    public void LoadZan(Context context, int userId, int articleId) {
        KtApis.INSTANCE.ArticleZan(userId, articleId).subscribe(new BaseObser<Response<MsgBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgBean> result) {
                if (listener != null) {
                    listener.showZanResult(result.body().getMsg());
                }
            }
        });
    }
    /**
     * Deletion replies are parsed as MsgOnlyBean rather than MsgBean, and only their message is
     * forwarded.
     */
    public void LoadDelArticle(Context context, int userId, int articleId) {
        KtApis.INSTANCE.DelArticle(userId, articleId).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> result) {
                if (listener != null) {
                    listener.showDelResult(result.body().getMsg());
                }
            }
        });
    }
    /**
     * Needs both the comment id and its article id. The result goes to showDelComment, which is
     * separate from showDelResult used for deleting the article.
     */
    public void LoadDelComment(Context context, int userId, int articleCommentId, int articleId) {
        KtApis.INSTANCE.DelArticleCommnet(userId, articleCommentId, articleId).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> result) {
                if (listener != null) {
                    listener.showDelComment(result.body().getMsg());
                }
            }
        });
    }

    /**
     * Each method matches one request above and receives the data or message of a successful
     * reply. A failed request produces no call.
     */
    public interface OnClick {
        void loadCommentList(List<ArticleCommentListBean.DataBean> result);

        void showCommentResult(String result);

        void showDetail(ArticleDetailBean.DataBean result);

        void showZanResult(String result);

        void showDelResult(String result);
        void showDelComment(String result);
    }
}
