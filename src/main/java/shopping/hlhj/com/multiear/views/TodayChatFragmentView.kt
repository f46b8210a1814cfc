/*
 * Receives the whole TodayChatListBean despite the msg name, plus message strings for good and
 * comment results.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.TodayChatListBean

interface TodayChatFragmentView : BaseView {
    fun showresult(msg: TodayChatListBean)
    fun showGoodMsg(msg: String)
    fun showCommentMsg(msg: String)

}
