/*
 * A single callback that hands the implementer a list of article entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleListBean;

public interface ArticleFragmentView extends BaseView{

    void showArticleList(List<ArticleListBean.DataBean> dataBeans);
}
