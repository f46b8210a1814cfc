/*
 * Links a TodayChatFragmentView to a TodayChatModule for loading posts, commenting and liking.
 * Unlike the other presenters, this one registers its callback with setOnClick rather than through
 * a listener field. The module then calls showresult, showCommentResult or showGoodsMsg, and each
 * forwards to the view.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.TodayChatListBean
import shopping.hlhj.com.multiear.module.TodayChatModule
import shopping.hlhj.com.multiear.views.TodayChatFragmentView

class TodayChatPresenter : BasePresenter<TodayChatModule, TodayChatFragmentView>(), TodayChatModule.OnClick {


    override fun showCommentResult(msg: String) {
        if (view != null) {
            view.showCommentMsg(msg)
        }
    }

    override fun showGoodsMsg(msg: String) {
        if (view != null) {
            view.showGoodMsg(msg)
        }
    }

    /**
     * The whole TodayChatListBean is passed on, not an inner data list.
     */
    override fun showresult(msg: TodayChatListBean) {
        if (view != null) {
            view.showresult(msg)
        }
    }


    override fun createModule() {
        module = TodayChatModule()
        module.setOnClick(this)
    }

    fun talkComment(context: Context, id: Int, uid: Int, pid: Int, comment: String) {
        module.TalkComment(context, id, uid, pid, comment)
    }

    /**
     * publishResult and myPublishResult take the same page, search, uid and search_uid arguments
     * but call separate module methods.
     */
    fun publishResult(context: Context, page: Int, search: String, uid: Int, search_uid: Int) {
        module.publishResult(context, page, search, uid, search_uid)
    }

    /****************************获取我的说说****************************************************/
    fun myPublishResult(context: Context, page: Int, search: String, uid: Int, search_uid: Int) {
        module.myPublishResult(context, page, search, uid, search_uid)
    }

    fun talkGood(context: Context, uid: Int, talk_id: Int, type: Int) {
        module.talkGood(context, uid, talk_id, type)
    }
}
