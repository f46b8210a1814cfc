/*
 * Fetches three paged lists for one user (comments, concerns and zans) through KtApis and passes
 * each result to the listener method that matches its request. Each load method subscribes a
 * BaseObser built from the caller's context, and only its success path forwards data here. The
 * listener has to be set before a response arrives, because a null listener means the list is
 * discarded.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context

import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response

import shopping.hlhj.com.multiear.bean.AboutMeBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis

class AboutMeDetailModule : BaseModule {
    interface getData{
        fun getComment(list:List<AboutMeBean.DataBean>)
        fun getConcern(list:List<AboutMeBean.DataBean>)
        fun getZan(list:List<AboutMeBean.DataBean>)
    }
    /**
     * Set by the caller. All three load methods report through this one callback object.
     */
    var listener:getData?=null
    fun LoadComment(context:Context,uid:Int,page:Int){
        KtApis.CommentMe(uid, page)?.subscribe(object : BaseObser<Response<AboutMeBean>>(context) {
            override fun httpSuccess(t: Response<AboutMeBean>?) {
                // The page number passed in is forwarded unchanged, so the caller tracks paging.
                listener?.apply { getComment(t?.body()?.data!!) }
            }
        })
    }
    fun LaodConcern(context:Context,uid:Int,page:Int){
        KtApis.ConcernMe(uid, page)?.subscribe(object : BaseObser<Response<AboutMeBean>>(context) {
            override fun httpSuccess(t: Response<AboutMeBean>?) {
                listener?.apply { getConcern(t?.body()?.data!!) }
            }
        })
    }

    fun LoadZan(context: Context, uid: Int, page: Int) {
        KtApis.ZanMe(uid,page)?.subscribe(object : BaseObser<Response<AboutMeBean>>(context) {
            override fun httpSuccess(t: Response<AboutMeBean>?) {
                listener?.apply { getZan(t?.body()?.data!!) }
            }
        })
    }
}
