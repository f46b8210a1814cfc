/*
 * Presenter for the help screen: through MindHelpModule it loads help types and a paged BBW list,
 * and it sends reports. createModule sets this presenter as listener, so loadThisType, loadBBWList
 * and reportSuccess deliver results to MindHelpView. The request methods depend on that setup
 * having run.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.bean.HelpTypeBean
import shopping.hlhj.com.multiear.module.MindHelpModule
import shopping.hlhj.com.multiear.views.MindHelpView

class MindHelpPresenter : BasePresenter<MindHelpModule, MindHelpView>(), MindHelpModule.LoadThisType {
    override fun reportSuccess(msg: String) {
        view?.reportSuccess(msg)
    }
    fun reportHelp(context: Context,uid:Int,help_id:Int,cat_id:Int){
        module.reportHelp(context,uid,help_id,cat_id)
    }
    fun LoadArticleAdMoodType(context: Context){
        module.getThisType(context)
    }
    /**
     * search_uid, limit and page pass through unchanged. Here limit comes before page, unlike the
     * uid and page order used in the other presenters.
     */
    fun LoadBBWList(context: Context,search_uid:Int,limit:Int,page:Int){
        module.getBBWList(context,search_uid,limit,page)
    }

    override fun createModule() {
        module = MindHelpModule()
        module.listener = this
    }

    override fun loadThisType(articleAdMoodTypeBean: List<HelpTypeBean.DataBean>) {
        view?.showType(articleAdMoodTypeBean)
    }

    override fun loadBBWList(bbwBean: List<BBWBean.DataBean>) {
        view?.showBBWList(bbwBean)
    }
}
