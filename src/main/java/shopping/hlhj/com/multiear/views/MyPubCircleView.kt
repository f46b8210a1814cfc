/*
 * Receives MoodCircleBean.DataBean items and a message string reporting an action's result.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.MoodCircleBean

interface MyPubCircleView : BaseView {
    fun MyMoodCircleData(moodCircleBean: List<MoodCircleBean.DataBean>)
    fun showResult(msg:String)
}
