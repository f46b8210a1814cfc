/*
 * Issues three KtApis requests (the HealpType list, a BBWList page and a help report) and forwards
 * each successful payload to the one listener. Every request starts loading through LoadingAction
 * at subscription and calls LoadingUtils.hide() in onComplete, so the indicator spans each
 * request's lifetime. A null observable from KtApis means no request, no loading call and no
 * callback.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.bean.HelpTypeBean
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class MindHelpModule : BaseModule{

    /**
     * Receives all three result kinds; if it is unset when a response arrives, the result is
     * discarded.
     */
    var listener: LoadThisType? = null


    fun getThisType(context: Context){
        var observable = KtApis.HealpType(context)
        if (observable != null) {
            observable!!.doOnSubscribe(LoadingAction(context)).subscribe(object : BaseObser<Response<HelpTypeBean>>(context){
                override fun httpSuccess(t: Response<HelpTypeBean>?) {
                    if (listener != null) {
                        listener?.loadThisType(t!!.body().data)
                    }
                }
                // super.onComplete() runs first, so BaseObser's own completion handling happens
                // before the loading indicator is hidden.
                override fun onComplete() {
                    super.onComplete()
                    LoadingUtils.hide()
                }
            })
        }
    }

    /**
     * Forwards search_uid, limit and page unchanged to KtApis.BBWList and passes only the data
     * list of the body to loadBBWList.
     */
    fun getBBWList(context: Context,search_uid: Int,limit: Int,page: Int){
        var observable = KtApis.BBWList(context,search_uid,limit,page)
        if(observable != null) {
            observable!!.doOnSubscribe(LoadingAction(context)).subscribe(object :BaseObser<Response<BBWBean>>(context){
                override fun httpSuccess(t: Response<BBWBean>?) {
                    if (listener != null) {
                        listener?.loadBBWList(t!!.body().data)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    LoadingUtils.hide()
                }
            })
        }
    }

    /**
     * Unlike the other two calls, KtApis.reportHelp gets no context; the context here serves only
     * LoadingAction and BaseObser, and the body's msg goes to reportSuccess.
     */
    fun reportHelp(context: Context,uid: Int,help_id: Int,cat_id: Int){
        var observable = KtApis.reportHelp(uid,help_id,cat_id)
        if(observable != null) {
            observable!!.doOnSubscribe(LoadingAction(context)).subscribe(object :BaseObser<Response<MsgOnlyListBean>>(context){
                override fun httpSuccess(t: Response<MsgOnlyListBean>?) {
                    if (listener != null) {
                        listener?.reportSuccess(t?.body()?.msg!!)
                    }
                }
                override fun onComplete() {
                    super.onComplete()
                    LoadingUtils.hide()
                }
            })
        }
    }

    interface LoadThisType{
        fun loadThisType(articleAdMoodTypeBean: List<HelpTypeBean.DataBean>)
        fun loadBBWList(bbwBean: List<BBWBean.DataBean>)
        fun reportSuccess(msg: String)
    }

}
