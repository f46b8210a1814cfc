/*
 * Presenter callbacks delivering HelpTypeBean type entries, a BBWBean list and a message string
 * after a report succeeds.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.bean.HelpTypeBean

interface MindHelpView : BaseView {
    fun showType(articleAdMoodTypeBean: List<HelpTypeBean.DataBean>)
    fun showBBWList(bbwBean: List<BBWBean.DataBean>)
    fun reportSuccess(msg:String)
}
