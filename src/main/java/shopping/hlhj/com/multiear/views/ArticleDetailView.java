/*
 * Six callbacks: one delivers the article detail record and one the comment list. The other four,
 * showZanResutl, showDelResult, showCommentResult and showDelComment, report an action's outcome
 * as a plain string.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleCommentListBean;
import shopping.hlhj.com.multiear.bean.ArticleDetailBean;

public interface ArticleDetailView extends BaseView{


    void showDetail(ArticleDetailBean.DataBean bean);

    void showZanResutl(String str);

    void showDelResult(String str);

    void showCommentResult(String str);

    void showCommentList(List<ArticleCommentListBean.DataBean> dataBeans);

    void showDelComment(String str);
}
