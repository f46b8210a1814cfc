/*
 * Extends BaseView with showMyPub, which passes an implementer a list of ArticleListBean.DataBean
 * items.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleListBean;

public interface OpenClassFragmentView extends BaseView {

    void showMyPub(List<ArticleListBean.DataBean> dataBeen);
}
