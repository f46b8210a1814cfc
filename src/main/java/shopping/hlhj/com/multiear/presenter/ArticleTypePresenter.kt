/*
 * Connects a TextFragmentView to a 文章模型 module. LoadArticleType forwards the request to the
 * module, the module reports back through the loadArticleType callback, and that callback passes
 * the list to the view.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean
import shopping.hlhj.com.multiear.module.文章模型
import shopping.hlhj.com.multiear.views.TextFragmentView

class ArticleTypePresenter : BasePresenter<文章模型, TextFragmentView>(), 文章模型.getArticleType {


    override fun createModule() {
        module = 文章模型()
        // Registers this presenter as the module's callback target, so the module's result reaches
        // loadArticleType below.
        module.listener = this
    }

    /*****************************************请求****************************************************************/
    fun LoadArticleType(context: Context) {
        module.LoadArtcileType(context)
    }
    /*****************************************结果****************************************************************/
    override fun loadArticleType(articleAdMoodTypeBean: List<ArticleAdMoodTypeBean.DataBean>) {
        // The result is dropped when view is null.
        if (view != null) {
            view.showArticleType(articleAdMoodTypeBean)
        }
    }
}
