/*
 * Receives the further class entries as a list of ArticleListBean items.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleListBean;

public interface ClassMoreView extends BaseView{

    void showMoreClass(List<ArticleListBean.DataBean> dataBeans);
}
