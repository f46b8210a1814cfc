/*
 * Handles one help item identified by helpId. It loads the item's detail and comment list, posts
 * and adopts comments, reports the item or a comment, calls goodHelpComment, deletes a comment,
 * and calls helpOpen and helpDel, each through KtApis. Every reply is reduced to its data or
 * message text and passed to a single OnClick listener set through setOnClick. If no listener is
 * set, the result is dropped. Only the comment-list load and comment posting show a loading
 * indicator, which onComplete hides again.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BBWDetailBean;
import shopping.hlhj.com.multiear.bean.BBWListBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class BangWenListModule implements BaseModule {
    /**
     * This field is private and can only be changed through setOnClick.
     */
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * The list is taken from the reply's data.comment. The listener receives only the comments,
     * not the other fields of data.
     */
    public void LoadBBWListData(Context context, int typetId, int userId, int helpId) {
        KtApis.INSTANCE.BBWCommentList(context, typetId, userId, helpId).doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<BBWListBean>>(context) {
            @Override
            public void httpSuccess(Response<BBWListBean> result) {
                if (onClick != null) {
                    onClick.onclick(result.body().getData().getComment());
                }
            }

            // The indicator is hidden only on normal completion. On failure RxJava delivers
            // onError instead, so this line is skipped.
            @Override
            public void onComplete() {
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }
    /**
     * Both this method and reportHelpComment end in reportSuccess, so the listener cannot tell
     * from the callback which one was reported.
     */
    public void reportHelp(Context context, int helpId, int helpCommentId, int userId) {
        KtApis.INSTANCE.reportHelp(helpId, helpCommentId, userId).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> result) {
                if (onClick != null) {
                    onClick.reportSuccess(result.body().getMsg());
                }
            }
        });
    }
    /**
     * The argument order differs from reportHelp: userId comes first here, and commentId is sent
     * as well as helpCommentId. Keep the order in step with the KtApis signature.
     */
    public void reportHelpComment(Context context, int userId, int helpCommentId, int helpId, int commentId) {
        KtApis.INSTANCE.reportHelpComment(userId, helpCommentId, helpId, commentId).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> result) {
                if (onClick != null) {
                    onClick.reportSuccess(result.body().getMsg());
                }
            }
        });
    }
    /**
     * The reply's message goes to goodSuccess, and no loading indicator is shown.
     */
    public void goodHelpComment(Context context, int userId, int helpCommentId, int helpId) {
        KtApis.INSTANCE.goodHelpComment(userId, helpCommentId, helpId).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> result) {
                if (onClick != null) {
                    onClick.goodSuccess(result.body().getMsg());
                }
            }
        });
    }
    /**
     * Posts the content under helpId, passing parentId unchanged. The indicator stays up until
     * onComplete.
     */
    public void LoadResult(Context context, int userId, int helpId, int parentId, String content) {
        KtApis.INSTANCE.BBWCommentResult(context, userId, helpId, parentId, content).doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> result) {
                if (onClick != null) {
                    onClick.showResult(result.body().getMsg());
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
     * Uses the same userId, helpId and parentId as a post but sends no content and shows no
     * indicator. The message goes to showAdoptResult.
     */
    public void LoadAdoptResult(Context context, int userId, int helpId, int parentId) {
        KtApis.INSTANCE.BBWAdoptResult(userId, helpId, parentId).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> result) {
                if (onClick != null) {
                    onClick.showAdoptResult(result.body().getMsg());
                }
            }
        });
    }

    /**
     * Only helpId is needed here, and the data object of the reply goes to showDetail.
     */
    public void LoadBBWDetail(Context context, int helpId) {
        KtApis.INSTANCE.BBWDetail(helpId).subscribe(new BaseObser<Response<BBWDetailBean>>(context) {
            @Override
            public void httpSuccess(Response<BBWDetailBean> result) {
                if (onClick != null) {
                    onClick.showDetail(result.body().getData());
                }
            }
        });
    }

    /**
     * status is sent as given. The reply is reported through showDelResult, the same callback a
     * deletion would use.
     */
    public void helpOpen(Context context, int helpId, int userId, int status) {
        KtApis.INSTANCE.helpOpen(helpId, userId, status).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> result) {
                if (onClick != null) {
                    onClick.showDelResult(result.body().getMsg());
                }
            }
        });
    }

    /**
     * Comment deletion is parsed as MsgOnlyBean, while the other actions use MsgOnlyListBean. Only
     * getMsg is read from either type.
     */
    public void LoadDelComment(Context context, int userId, int commentId, int helpId) {
        KtApis.INSTANCE.DelBBWComment(userId, commentId, helpId).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> result) {
                if (onClick != null) {
                    onClick.showDelCommentResult(result.body().getMsg());
                }
            }
        });
    }
    /**
     * Takes teacherId and itemId instead of userId and helpId. The message goes to the helpDel
     * callback.
     */
    public void helpDel(Context context, int teacherId, int itemId) {
        KtApis.INSTANCE.helpDel(teacherId, itemId).subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyListBean> result) {
                if (onClick != null) {
                    onClick.helpDel(result.body().getMsg());
                }
            }
        });
    }


    /**
     * Each method receives the result of one successful request, and none of them signals a
     * failure.
     */
    public interface OnClick {

        void onclick(List<BBWListBean.DataBean.CommentBean> result);

        void reportSuccess(String result);

        void goodSuccess(String result);

        void showResult(String result);

        void showAdoptResult(String result);

        void showDetail(BBWDetailBean.DataBean result);

        void showDelResult(String msg);

        void showDelCommentResult(String msg);

        void helpDel(String msg);

    }
}
