/*
 * Loads one page of articles for a category: LoadArticleList forwards the request to
 * ArticleFragmentModule, and the module's loadArticleList callback passes the resulting list to
 * the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleListBean;
import shopping.hlhj.com.multiear.module.ArticleFragmentModule;
import shopping.hlhj.com.multiear.views.ArticleFragmentView;

public class ArticleFragmentPresenter extends BasePresenter<ArticleFragmentModule, ArticleFragmentView>
        implements ArticleFragmentModule.getArticle {
    @Override
    public void createModule() {
        module = new ArticleFragmentModule();
        // Registers this presenter as the module's getArticle listener, the route by which article
        // lists reach the view.
        module.setListener(this);
    }

    public void LoadArticleList(Context context, int categoryId, int page, int pageSize) {
        module.LoadArticleList(context, categoryId, page, pageSize);
    }

    @Override
    public void loadArticleList(List<ArticleListBean.DataBean> dataList) {
        getView().showArticleList(dataList);
    }
}
