/*
 * Presenter for the class screen, which loads type tabs, a banner and a paged class list through
 * ClassModule and forwards each result to ClassView. createModule sets this presenter as the
 * module's listener, so the showType, getBanner and showClassList callbacks arrive here.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.ArticleListBean
import shopping.hlhj.com.multiear.bean.BannerBean
import shopping.hlhj.com.multiear.bean.HomeTypeBean
import shopping.hlhj.com.multiear.module.ClassModule
import shopping.hlhj.com.multiear.views.ClassView

class ClassPresenter : BasePresenter<ClassModule, ClassView>(), ClassModule.getData {
    override fun createModule() {
        module = ClassModule()
        module?.listener = this
    }

    fun ShowType(context: Context) {
        module.getClassType(context)
    }

    fun showList(context: Context, cate_id: Int, uid: Int, page: Int) {
        module.getClassList(context, cate_id, uid, page)
    }

    /**
     * getBanner is overloaded: this version, taking a Context, starts the request, while the
     * version taking a list is the module callback.
     */
    fun getBanner(context: Context) {
        module.getClassBanner(context);
    }

    override fun getBanner(bannerBean: List<BannerBean.DataBean>) {
        view?.getBanner(bannerBean)
    }

    override fun showType(homeTypeBean: List<HomeTypeBean.DataBean>) {
        view?.getTypeResp(homeTypeBean)
    }

    override fun showClassList(classBean: List<ArticleListBean.DataBean>) {
        view?.getClassList(classBean)
    }
}
