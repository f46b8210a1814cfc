/*
 * Loads web-page content for a WebViewView through a WebViewModule. Eight request methods each
 * forward to one module method, and most of them take only a Context. The module answers through
 * the getContent callbacks that createModule registers. Results come back in two shapes,
 * BannerDetailBean.DataBean through loadContent and WebInfoBean.DataBean through
 * loadDetailContent, and each goes to its own view method.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.BannerDetailBean
import shopping.hlhj.com.multiear.bean.WebInfoBean
import shopping.hlhj.com.multiear.module.WebViewModule
import shopping.hlhj.com.multiear.views.WebViewView

class WebViewPresenter : BasePresenter<WebViewModule, WebViewView>(), WebViewModule.getContent {

    override fun createModule() {
        module = WebViewModule()
        module.listener = this
    }

    /***********************************请求**********************************************************/
    fun LoadContent(context: Context, id: Int) {
        module.LoadContent(context, id)
    }

    fun LoadUsertIntroduction(context: Context) {
        module.LoadUsertIntroduction(context)
    }

    fun LoadUsertAgreement(context: Context) {
        module.LoadUserAgreement(context)
    }

    /**
     * Only getServiceArt takes an extra string, intro, besides the context.
     */
    fun getServiceArt(context: Context, intro: String) {
        module.getServiceArt(context, intro)
    }


    fun LoadCultureclause(context: Context) {
        module.LoadCultureclause(context)
    }

    /**
     * The three teacher requests call module methods whose names drop the Load prefix.
     */
    fun LoadTeacherAgreement(context: Context) {
        module.TeacherAgreement(context)
    }

    fun LoadTeacherNorm(context: Context) {
        module.TeacherNorm(context)
    }

    fun LoadTeacherTakeOrder(context: Context) {
        module.TeacherTakeOrder(context)
    }

    /*******************************************结果****************************************************/
    override fun loadContent(bannerDetailBean: BannerDetailBean.DataBean) {
        if (view != null) {
            view.showContent(bannerDetailBean)
        }
    }

    override fun loadDetailContent(webInfoBean: WebInfoBean.DataBean) {
        if (view != null) {
            view.showDetailContent(webInfoBean)
        }
    }
}
