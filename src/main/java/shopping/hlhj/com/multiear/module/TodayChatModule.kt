/*
 * Loads talk lists, posts comments and calls talkGood through KtApis, reporting each successful
 * response to the OnClick callback set by setOnClick. publishResult and myPublishResult both
 * request pages of 10 items and deliver the whole TodayChatListBean to showresult. Only
 * TalkComment runs LoadingAction and LoadingUtils.hide(). All callbacks are dropped while onClick
 * is null.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean
import shopping.hlhj.com.multiear.bean.TodayChatListBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class TodayChatModule : BaseModule {

    fun publishResult(context: Context, page: Int, search: String, uid: Int, search_uid: Int) {

        // The page size is fixed at 10 and only page varies; search, uid and search_uid pass
        // through unchanged.
        KtApis.talkLists(page, 10, search, uid, search_uid)
                .subscribe(object : BaseObser<Response<TodayChatListBean>>(context) {
                    override fun httpSuccess(msgBeanResponse: Response<TodayChatListBean>) {
                        if (onClick != null) {
                            onClick?.showresult(msgBeanResponse.body())
                        }
                    }
                })

    }

    fun TalkComment(context: Context, id: Int, uid: Int, pid: Int, comment: String) {

        // Only this request runs LoadingAction on subscribe, and its onComplete calls
        // LoadingUtils.hide() after super.onComplete().
        KtApis.TalkComment(id, uid, pid, comment)
                .doOnSubscribe(LoadingAction(context))
                .subscribe(object : BaseObser<Response<MsgOnlyListBean>>(context) {
                    override fun httpSuccess(moodDetailBeanResponse: Response<MsgOnlyListBean>) {
                        if (onClick != null) {
                            onClick?.showCommentResult(moodDetailBeanResponse.body().msg)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        LoadingUtils.hide()
                    }
                })

    }

    fun myPublishResult(context: Context, page: Int, search: String, uid: Int, search_uid: Int) {

        // Same as publishResult but through myTalkLists; both feed showresult, so the receiver
        // cannot tell which list a result came from.
        KtApis.myTalkLists(page, 10, search, uid, search_uid)
                .subscribe(object : BaseObser<Response<TodayChatListBean>>(context) {
                    override fun httpSuccess(msgBeanResponse: Response<TodayChatListBean>) {
                        if (onClick != null) {
                            onClick?.showresult(msgBeanResponse.body())
                        }
                    }
                })

    }

    fun talkGood(context: Context, uid: Int, talk_id: Int, type: Int) {

        KtApis.talkGood(uid, talk_id, type)
                .subscribe(object : BaseObser<Response<MsgOnlyListBean>>(context) {
                    override fun httpSuccess(msgBeanResponse: Response<MsgOnlyListBean>) {
                        if (onClick != null) {
                            onClick?.showGoodsMsg(msgBeanResponse.body().msg)
                        }
                    }
                })

    }

    /**
     * Private, so it can be set only through setOnClick, which accepts a non-null OnClick.
     */
    private var onClick: OnClick? = null

    fun setOnClick(onClick: OnClick) {
        this.onClick = onClick
    }

    /**
     * showCommentResult and showGoodsMsg receive only the msg string, while showresult receives
     * the whole body.
     */
    interface OnClick {
        fun showresult(msg: TodayChatListBean)
        fun showCommentResult(msg:String)
        fun showGoodsMsg(msg:String)
    }

}
