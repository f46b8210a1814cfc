/*
 * Backs the article detail screen: loading the article and its paged comments, posting a comment,
 * liking, deleting the article and deleting a comment. Each request method forwards its arguments
 * to ArticleDetailModule, and the matching OnClick callback forwards the module's result to the
 * view. The presenter is the module's listener from createModule on, so all requests depend on
 * createModule having run first.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleCommentListBean;
import shopping.hlhj.com.multiear.bean.ArticleDetailBean;
import shopping.hlhj.com.multiear.module.ArticleDetailModule;
import shopping.hlhj.com.multiear.views.ArticleDetailView;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailModule, ArticleDetailView>
        implements ArticleDetailModule.OnClick {
    @Override
    public void createModule() {
        module = new ArticleDetailModule();
        module.setListener(this);
    }

    public void LoadArticleComment(Context context, int articleId, int page) {
        module.LoadArticleCommentList(context, articleId, page);
    }

    /**
     * Posts comment text for an article; commentId travels with it unchanged, and the module's
     * reply arrives as a String in showCommentResult.
     */
    public void LoadCommentResult(Context context, int articleId, int userId,
                                  int commentId, String comment) {
        module.LoadCommentResult(context, articleId, userId, commentId, comment);
    }

    public void LoadDetail(Context context, int articleId, int userId) {
        module.LoadDetail(context, articleId, userId);
    }

    /**
     * The like result comes back through showZanResult, which calls the view's showZanResutl.
     */
    public void LoadZanResult(Context context, int articleId, int userId) {
        module.LoadZan(context, articleId, userId);
    }

    public void LoadDelResult(Context context, int articleId, int userId) {
        module.LoadDelArticle(context, articleId, userId);
    }

    /**
     * id identifies the comment and articleId its article; the outcome arrives in showDelComment.
     */
    public void LoadDelComment(Context context, int id, int articleId, int userId) {
        module.LoadDelComment(context, id, articleId, userId);
    }

    @Override
    public void loadCommentList(List<ArticleCommentListBean.DataBean> dataList) {
        getView().showCommentList(dataList);
    }

    @Override
    public void showCommentResult(String result) {
        getView().showCommentResult(result);
    }

    @Override
    public void showDetail(ArticleDetailBean.DataBean dataBean) {
        getView().showDetail(dataBean);
    }

    @Override
    public void showZanResult(String result) {
        getView().showZanResutl(result);
    }

    @Override
    public void showDelResult(String result) {
        getView().showDelResult(result);
    }

    @Override
    public void showDelComment(String result) {
        getView().showDelComment(result);
    }
}
