/*
 * Single callback handing a list of ArticleAdMoodTypeBean.DataBean type entries to the view.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean

interface TextFragmentView : BaseView {
    fun showArticleType(articleAdMoodTypeBean: List<ArticleAdMoodTypeBean.DataBean>)

}
