/*
 * Fetches the article ad mood type list from KtApis and hands its data list to the getArticleType
 * listener. Assign the listener before calling LoadArtcileType, or the result is dropped.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context

import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response

import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class 文章模型: BaseModule {
    var listener:getArticleType?=null
    interface getArticleType{
        fun loadArticleType(articleAdMoodTypeBean:List<ArticleAdMoodTypeBean.DataBean>)
    }

    fun LoadArtcileType(context:Context){
        // If KtApis returns null, no request is made and the listener is never called.
        KtApis.ArticleAdMoodType(context)?.doOnSubscribe(object : LoadingAction(context){
        })
                ?.subscribe(object : BaseObser<Response<ArticleAdMoodTypeBean>>(context) {
                    override fun httpSuccess(t: Response<ArticleAdMoodTypeBean>?) {
                        if(listener!=null){
                            // The !! throws NullPointerException when the response body is null.
                            listener?.loadArticleType(t?.body()!!.data)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Hides the loading display through LoadingUtils once the stream
                        // completes.
                        LoadingUtils.hide()
                    }
                })
    }
}
