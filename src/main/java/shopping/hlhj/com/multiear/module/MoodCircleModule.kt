/*
 * Fetches mood circle pages, posts comments, loads one post's detail and files reports through
 * KtApis, relaying successes to a shared MoodCircleData listener. The list and comment calls hide
 * LoadingUtils on completion but never show it, so an indicator shown beforehand by the caller is
 * closed by them; the detail and report calls leave it alone. Comment and report results both
 * arrive through loasResultSuccess, so a listener cannot tell them apart by callback alone.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.bean.MoodDetailBean
import shopping.hlhj.com.multiear.bean.MsgBean
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.tools.LoadingUtils

class MoodCircleModule : BaseModule {
    var listener: MoodCircleData? = null

    //获取心心圈列表
    fun getMoodCircleData(context: Context, uid: Int, page: Int, type: Int, teacher: Int) {
        // Passes uid, page, type and teacher to KtApis.MoodCircleData unchanged; the body's data
        // list goes to LoadDataSuccess.
        val observable = KtApis.MoodCircleData(uid, page, type, teacher)
        if (observable != null) {
            observable!!.subscribe(object : BaseObser<Response<MoodCircleBean>>(context) {
                override fun httpSuccess(t: Response<MoodCircleBean>?) {
                    if (listener != null) listener!!.LoadDataSuccess(t!!.body().data)
                }

                override fun onComplete() {
                    super.onComplete()
                    LoadingUtils.hide()
                }
            })
        }
    }

    //评论
    fun LoadResult(context: Context, mood_id: Int, uid: Int, pid: Int, content: String) {
        val observable = KtApis.CommentResult(context, mood_id, uid, pid, content)
        if (observable != null) {
            observable!!.subscribe(object : BaseObser<Response<MsgBean>>(context) {
                override fun httpSuccess(t: Response<MsgBean>?) {
                    if (listener != null) listener!!.loasResultSuccess(t!!.body().msg)
                }

                override fun onComplete() {
                    super.onComplete()
                    LoadingUtils.hide()
                }
            })
        }
    }

    //帖子详情
    fun LoadDetail(context: Context, id: Int) {
        // The detail request takes only the post id and no uid; the whole DataBean from the body
        // goes to loadDetail.
        val observable = KtApis.MoodDetail(id)
        if (observable != null) {
            observable!!.subscribe(object : BaseObser<Response<MoodDetailBean>>(context) {
                override fun httpSuccess(t: Response<MoodDetailBean>?) {
                    if (listener != null) {
                        listener!!.loadDetail(t?.body()?.data!!)
                    }
                }
            })
        }
    }


    fun reportMood(context: Context, uid: Int, mood_id: Int, cat_id: Int) {
        val observable = KtApis.reportMood(uid, mood_id, cat_id)
        if (observable != null) {
            observable!!.subscribe(object : BaseObser<Response<MsgOnlyListBean>>(context) {
                override fun httpSuccess(t: Response<MsgOnlyListBean>?) {
                    if (listener != null) listener!!.loasResultSuccess(t?.body()?.msg!!)
                }
            })
        }
    }


    /**
     * Implemented by the caller and stored in listener; each method calls one of these three, and
     * only on success.
     */
    interface MoodCircleData {
        fun LoadDataSuccess(moodCircleBean: List<MoodCircleBean.DataBean>)

        fun loasResultSuccess(msg: String)


        fun loadDetail(moodDetailBean: MoodDetailBean.DataBean)
    }

}
