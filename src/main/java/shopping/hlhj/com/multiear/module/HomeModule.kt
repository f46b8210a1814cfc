/*
 * Fetches home-screen data through KtApis: types, a filtered teacher page, banner, levels, user
 * status, report list and a page of new users. Each method subscribes to its own stream and
 * forwards the result to the single listener through the matching getType callback. Most callbacks
 * get the response's data list, while loadUserStatus receives the whole LoginBean body. Only
 * getNewUser attaches the loading hook and hides it on completion.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.BannerBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.HomeTypeBean
import shopping.hlhj.com.multiear.bean.LevelBean
import shopping.hlhj.com.multiear.bean.LoginBean
import shopping.hlhj.com.multiear.bean.NewUserBean
import shopping.hlhj.com.multiear.bean.ReportListBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class HomeModule : BaseModule {
    /**
     * A null listener means responses are fetched and ignored.
     */
    var listener: getType? = null

    fun getHomeType(context: Context) {
        // This is the same type request as the category module but without any loading hook, and a
        // null stream skips the request.
        KtApis.getType()?.subscribe(object : BaseObser<Response<HomeTypeBean>>(context) {
            override fun httpSuccess(t: Response<HomeTypeBean>?) {
                listener?.getDataSuccess(t!!.body().data)
            }
        })
    }

    fun getHomeTeacher(
        context: Context,
        page: Int,
        limit: Int,
        type: Int,
        cate_id: Int,
        master_age: Int,
        price: Int,
        month_time: Int
    ) {
        // All seven filters are forwarded by position, so swapping two Int arguments still
        // compiles and sends the wrong filters.
        KtApis.getHomeTeacherS(context, page, limit, type, cate_id, master_age, price, month_time)
            ?.subscribe(object : BaseObser<Response<HomeTeacherBean>>(context) {
                override fun httpSuccess(t: Response<HomeTeacherBean>?) {
                    listener?.getTeacherSuccess(t!!.body().data)
                }
            })
    }

    fun getHomeBanner(context: Context) {
        KtApis.getBanner(context)?.subscribe(object : BaseObser<Response<BannerBean>>(context) {
            override fun httpSuccess(t: Response<BannerBean>?) {
                // The !! makes a missing body or data list throw instead of calling getBanner.
                listener?.getBanner(t?.body()?.data!!)
            }
        })
    }

    fun LoadLevel(context: Context) {
        KtApis.ShowLevel()?.subscribe(object : BaseObser<Response<LevelBean>>(context) {
            override fun httpSuccess(t: Response<LevelBean>?) {
                listener?.loadLevel(t?.body()?.data!!)
            }
        })
    }

    fun LoadUserStatus(context: Context, uid: Int, versiont: String) {
        // The result of GetUserInfo is subscribed directly with no null check, and uid and
        // versiont pass through unchanged.
        KtApis.GetUserInfo(uid, versiont)
            .subscribe(object : BaseObser<Response<LoginBean>>(context) {
                override fun httpSuccess(loginBeanResponse: Response<LoginBean>) {
                    // Passes the whole LoginBean body rather than its data list.
                    listener?.loadUserStatus(loginBeanResponse.body())
                }
            })

    }

    fun getReportList(context: Context) {
        KtApis.getReportList()
            ?.subscribe(object : BaseObser<Response<ReportListBean>>(context) {
                override fun httpSuccess(t: Response<ReportListBean>?) {
                    listener?.getReportList(t!!.body().data)
                }
            })
    }

    fun getNewUser(context: Context, page: Int, limit: Int) {
        // LoadingAction runs at subscription and onComplete calls LoadingUtils.hide, so the
        // loading state stays paired for this paged request.
        KtApis.newUser(context, page, limit)?.doOnSubscribe(LoadingAction(context))
            ?.subscribe(object : BaseObser<Response<NewUserBean>>(context) {
                override fun httpSuccess(msgBeanResponse: Response<NewUserBean>) {
                    if (listener != null) {
                        listener?.getNewUserSuccess(msgBeanResponse.body().data)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    LoadingUtils.hide()
                }
            })
    }

    /**
     * Implemented by whoever sets listener, and each callback matches one request method above.
     */
    interface getType {
        fun getDataSuccess(homeTypeBean: List<HomeTypeBean.DataBean>)
        fun getTeacherSuccess(homeTeacherBean: List<HomeTeacherBean.DataBean>)
        fun getBanner(bannerBean: List<BannerBean.DataBean>)
        fun loadLevel(levelBean: List<LevelBean.DataBean>)
        fun loadUserStatus(loginBean: LoginBean)
        fun getReportList(homeTypeBean: List<ReportListBean.DataBean>)
        fun getNewUserSuccess(loginBean: List<NewUserBean.DataBean>)
    }
}
