/*
 * Presenter callbacks that deliver three lists of AboutMeBean.DataBean, for zan, comment and
 * concern entries.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.AboutMeBean

interface AboutMeDetailView : BaseView {
    fun showZanList(commentMeBean: List<AboutMeBean.DataBean>)
    fun showCommentList(commentMeBean: List<AboutMeBean.DataBean>)
    fun showConcernList(commentMeBean: List<AboutMeBean.DataBean>)
}
