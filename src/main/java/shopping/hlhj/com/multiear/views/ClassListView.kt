/*
 * Single callback through which a presenter hands over ArticleListBean.DataBean items.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.ArticleListBean

interface ClassListView : BaseView {
    fun showArticleList(articleListBean: List<ArticleListBean.DataBean>)

}
