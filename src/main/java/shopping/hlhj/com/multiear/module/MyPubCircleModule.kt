/*
 * Fetches a user's page of published mood-circle entries and deletes a single mood, both through
 * KtApis, and passes each result to the one listener field. Each request subscribes as soon as its
 * method is called. Results are dropped unless listener was set beforehand, because the null-safe
 * call skips the callback. Only the list request shows a loading indicator, which starts on
 * subscribe.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.bean.MsgOnlyBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class MyPubCircleModule : BaseModule {

    fun getMoodCircleData(context: Context, uid: Int, page: Int, type: Int, teacher: Int) {
        KtApis.MoodCircleData(uid, page, type, teacher)?.doOnSubscribe(LoadingAction(context))?.subscribe(object : BaseObser<Response<MoodCircleBean>>(context) {
            override fun onComplete() {
                super.onComplete()
                // Hides the indicator that LoadingAction showed on subscribe, so it is cleared
                // when the stream completes.
                LoadingUtils.hide()
            }

            override fun httpSuccess(t: Response<MoodCircleBean>?) {
                // Forces the body's data non-null with !!, so a missing body or data field throws
                // here instead of reaching the listener.
                listener?.LoadDataSuccess(t?.body()?.data!!)
            }
        })
    }

    /**
     * Deletes mood_id through MoodDel and reports the body's msg field as the result.
     */
    fun LoadResult(context: Context, uid: Int, mood_id: Int) {
        KtApis.MoodDel(uid, mood_id)?.subscribe(object : BaseObser<Response<MsgOnlyBean>>(context) {
            override fun httpSuccess(t: Response<MsgOnlyBean>?) {
                // A body with no msg is reported as an empty string instead of throwing.
                listener?.LoadResult(t?.body()?.msg ?: "")
            }
        })
    }

    var listener: getData? = null

    /**
     * 数据回调
     */
    interface getData {
        fun LoadDataSuccess(moodCircleBean: List<MoodCircleBean.DataBean>)

        fun LoadResult(msg: String)
    }
}
