/*
 * Presenter for three paged lists of AboutMeBean entries, each requested by uid and page.
 * createModule makes an AboutMeDetailModule and registers this presenter as its listener. Each
 * show method sends its request to the module, and the matching get callback passes the list to
 * the view. The show methods rely on createModule having run first, since they all use module.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.AboutMeBean
import shopping.hlhj.com.multiear.module.AboutMeDetailModule
import shopping.hlhj.com.multiear.views.AboutMeDetailView

class AboutMeDetailPresenter : BasePresenter<AboutMeDetailModule, AboutMeDetailView>(), AboutMeDetailModule.getData {
    override fun createModule() {
        module = AboutMeDetailModule()
        module.listener = this
    }
    fun showZan(context: Context,uid:Int,page:Int){
        module.LoadZan(context,uid,page)
    }
    fun showConcern(context: Context,uid:Int,page:Int){
        module.LaodConcern(context,uid,page)
    }
    fun showCommentList(context: Context,uid:Int,page:Int){
        module.LoadComment(context,uid,page)
    }


    /**
     * Each callback goes through view?, so a list that arrives while no view is set is dropped.
     */
    override fun getComment(commentMeBean: List<AboutMeBean.DataBean>) {
        view?.showCommentList(commentMeBean)
    }

    override fun getConcern(commentMeBean: List<AboutMeBean.DataBean>) {
        view?.showConcernList(commentMeBean)
    }

    override fun getZan(commentMeBean: List<AboutMeBean.DataBean>) {
        view?.showZanList(commentMeBean)
    }
}
