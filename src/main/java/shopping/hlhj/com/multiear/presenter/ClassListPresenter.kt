/*
 * Presenter for a paged article list filtered by uid and cate_id. LoadArticleList asks
 * ClassListModule, and the module's onClick callback, which reaches this presenter because
 * createModule sets it as listener, passes the list to ClassListView.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.ArticleListBean
import shopping.hlhj.com.multiear.module.ClassListModule
import shopping.hlhj.com.multiear.views.ClassListView

class ClassListPresenter : BasePresenter<ClassListModule, ClassListView>(), ClassListModule.getArticleList {
    override fun createModule() {
        module = ClassListModule()
        module.listener = this
    }

    fun LoadArticleList(context: Context, uid: Int, cate_id: Int, page: Int) {
        module.LoadArticleList(context, uid, cate_id, page)
    }

    override fun onClick(articleListBean: List<ArticleListBean.DataBean>) {
        view?.showArticleList(articleListBean)
    }
}
