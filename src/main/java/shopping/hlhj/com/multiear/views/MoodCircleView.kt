/*
 * Receives a list of MoodCircleBean entries, a single MoodDetailBean.DataBean to show in detail,
 * and a message string once a comment returns.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.bean.MoodDetailBean

interface MoodCircleView : BaseView {
    fun showMoodCircleData(moodCircleBean: List<MoodCircleBean.DataBean>)
    fun showDetail(moodDetailBean: MoodDetailBean.DataBean)
    fun showCommentResult(msg:String)
}
