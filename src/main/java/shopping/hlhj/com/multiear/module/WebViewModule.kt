/*
 * Loads banner detail and several agreement or clause pages from KtApis and passes each result's
 * data to one getContent listener. Banner detail goes to loadContent, and every other loader feeds
 * loadDetailContent. The listener can tell those pages apart only by which loader its caller
 * invoked. Only LoadContent attaches a LoadingAction and calls LoadingUtils.hide on completion.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context

import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response

import shopping.hlhj.com.multiear.bean.BannerDetailBean
import shopping.hlhj.com.multiear.bean.WebInfoBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class WebViewModule : BaseModule {
    /**
     * Assign this before calling any loader; while it is null, results are discarded.
     */
    var listener: getContent? = null
    interface getContent {
        fun loadContent(bannerDetailBean: BannerDetailBean.DataBean)
        fun loadDetailContent(webInfoBean: WebInfoBean.DataBean)
    }


    fun LoadContent(context: Context, id: Int){
        // id selects the banner; a null observable from KtApis skips the request without any
        // callback.
        KtApis.getBannerDetail(id)
                ?.doOnSubscribe(LoadingAction(context))
                ?.subscribe(object : BaseObser<Response<BannerDetailBean>>(context) {
                    override fun httpSuccess(t: Response<BannerDetailBean>?) {
                        if(listener!=null){
                            // Both the body and its data must be non-null, or !! throws
                            // NullPointerException inside the observer.
                            listener?.loadContent(t?.body()?.data!!)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Hides the loading display once the stream completes.
                        LoadingUtils.hide()
                    }
                })
    }

    //用户协议
    fun LoadUserAgreement(context: Context){
        // Unlike LoadContent, this adds no loading action. The safe call on listener has the same
        // effect as the explicit null check above.
        KtApis.UserAgreement()?.subscribe(object :BaseObser<Response<WebInfoBean>>(context){
            override fun httpSuccess(t: Response<WebInfoBean>?) {
                listener?.loadDetailContent(t?.body()?.data!!)
            }
        })
    }

    //服务协议
    fun getServiceArt(context:Context,intro:String){
        // intro is passed unchanged to KtApis.getServiceArt and decides which text is fetched.
        KtApis.getServiceArt(intro)?.subscribe(object :BaseObser<Response<WebInfoBean>>(context){
            override fun httpSuccess(t: Response<WebInfoBean>?) {
                listener?.loadDetailContent(t?.body()?.data!!)
            }
        })
    }

    fun LoadUsertIntroduction(context:Context){
        KtApis.UsertIntroduction()?.subscribe(object :BaseObser<Response<WebInfoBean>>(context){
            override fun httpSuccess(t: Response<WebInfoBean>?) {
                // Same flow as the other loaders: the data is forwarded, and a null body or data
                // throws.
                listener?.loadDetailContent(t?.body()?.data!!)
            }
        })
    }

    //文创条款
    fun LoadCultureclause(context:Context){
        KtApis.Cultureclause()?.subscribe(object :BaseObser<Response<WebInfoBean>>(context){
            override fun httpSuccess(t: Response<WebInfoBean>?) {
                listener?.loadDetailContent(t?.body()?.data!!)
            }
        })
    }

    fun TeacherAgreement(context:Context){
        KtApis.TeacherAgreement()?.subscribe(object :BaseObser<Response<WebInfoBean>>(context){
            override fun httpSuccess(t: Response<WebInfoBean>?) {
                listener?.loadDetailContent(t?.body()?.data!!)
            }
        })
    }

    //老师接到申请入走教师规范
    fun TeacherNorm(context:Context){
        KtApis.TeacherNorm()?.subscribe(object :BaseObser<Response<WebInfoBean>>(context){
            override fun httpSuccess(t: Response<WebInfoBean>?) {
                listener?.loadDetailContent(t?.body()?.data!!)
            }
        })
    }

    //老师接单协议
    fun TeacherTakeOrder(context:Context){
        // Like the loaders above, this forwards the data to loadDetailContent with no loading
        // indicator.
        KtApis.TeacherTakeOrder()?.subscribe(object :BaseObser<Response<WebInfoBean>>(context){
            override fun httpSuccess(t: Response<WebInfoBean>?) {
                listener?.loadDetailContent(t?.body()?.data!!)
            }
        })
    }
}
