/*
 * Loads one page of articles for a user and category and passes the list to the listener's onClick
 * callback. A LoadingAction is attached when the request is subscribed, and LoadingUtils.hide()
 * runs when the stream completes. Only the success path forwards data.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context

import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response

import shopping.hlhj.com.multiear.bean.ArticleListBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class ClassListModule : BaseModule {
    interface getArticleList{
        fun onClick(articleListBean: List<ArticleListBean.DataBean>)
    }
    var listener:getArticleList?=null
    fun LoadArticleList(context: Context, uid:Int, cate_id:Int, page:Int){
        // The context serves both the request and the observer. uid, cate_id and page are passed
        // through unchanged.
        KtApis.ArticleList(context,uid, cate_id, page)?.doOnSubscribe(LoadingAction(context))?.subscribe(object :BaseObser<Response<ArticleListBean>>(context){
            override fun httpSuccess(t: Response<ArticleListBean>?) {
                listener?.apply {
                    onClick(t?.body()!!.data)
                }
            }

            // Hides the loading started by the LoadingAction at subscription.
            override fun onComplete() {
                super.onComplete()
                LoadingUtils.hide()
            }
        })
    }
}
