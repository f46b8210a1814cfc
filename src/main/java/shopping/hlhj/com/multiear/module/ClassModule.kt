/*
 * Requests category types, a paged article list and a banner through KtApis, and passes each
 * response's data list to the listener field through the getData callbacks. The three requests are
 * independent of each other.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.ArticleListBean
import shopping.hlhj.com.multiear.bean.BannerBean
import shopping.hlhj.com.multiear.bean.HomeTypeBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class ClassModule : BaseModule {
    /**
     * When null, responses are still fetched but dropped.
     */
    var listener: getData? = null

    fun getClassType(context: Context) {
        // A null stream from getType skips the whole chain, so no request runs and no callback
        // fires. LoadingAction runs at subscription, and LoadingUtils.hide runs in onComplete.
        KtApis.getType()
            ?.doOnSubscribe(LoadingAction(context))
            ?.subscribe(object : BaseObser<Response<HomeTypeBean>>(context) {
                override fun httpSuccess(t: Response<HomeTypeBean>?) {
                    // The !! throws on a null response instead of reaching the listener.
                    listener?.showType(t!!.body().data)
                }

                override fun onComplete() {
                    super.onComplete()
                    LoadingUtils.hide()
                }
            })
    }

    /**
     * The caller supplies the page number on each call.
     */
    fun getClassList(context: Context, cate_id: Int, uid: Int, page: Int) {
        KtApis.ClassList(context, cate_id, uid, page)
            ?.doOnSubscribe(LoadingAction(context))
            ?.subscribe(object : BaseObser<Response<ArticleListBean>>(context) {
                override fun httpSuccess(t: Response<ArticleListBean>?) {
                    listener?.showClassList(t!!.body().data)
                }

                override fun onComplete() {
                    super.onComplete()
                    LoadingUtils.hide()
                }
            })
    }

    fun getClassBanner(context: Context) {
        // No loading hooks are attached to the banner request.
        KtApis.getClassBanner(context)?.subscribe(object : BaseObser<Response<BannerBean>>(context) {
            override fun httpSuccess(t: Response<BannerBean>?) {
                listener?.getBanner(t?.body()?.data!!)
            }
        })
    }

    interface getData {
        fun showType(homeTypeBean: List<HomeTypeBean.DataBean>)
        fun showClassList(classBean: List<ArticleListBean.DataBean>)
        fun getBanner(bannerBean: List<BannerBean.DataBean>)

    }
}
