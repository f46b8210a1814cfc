/*
 * Presenter for the home screen, gathering type tags, a banner, levels, a filtered teacher list,
 * reports, new users and user status from HomeModule. Each public method starts one module
 * request, and the module answers through the HomeModule.getType callbacks, which reach this
 * presenter because createModule sets it as listener. Every callback hands its data to HomeView
 * through view?, so nothing is shown when no view is set. createModule must run before any request
 * method, since they all use module.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.BannerBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.HomeTypeBean
import shopping.hlhj.com.multiear.bean.LevelBean
import shopping.hlhj.com.multiear.bean.LoginBean
import shopping.hlhj.com.multiear.bean.NewUserBean
import shopping.hlhj.com.multiear.bean.ReportListBean
import shopping.hlhj.com.multiear.module.HomeModule
import shopping.hlhj.com.multiear.views.HomeView

class HomePresenter : BasePresenter<HomeModule, HomeView>(), HomeModule.getType {
    override fun getNewUserSuccess(loginBean: List<NewUserBean.DataBean>) {
        view?.getNewUserSuccess(loginBean)
    }

    override fun getReportList(homeTypeBean: List<ReportListBean.DataBean>) {
        view?.getReportList(homeTypeBean)
    }

    override fun loadUserStatus(loginBean: LoginBean) {
        view?.showUserStatus(loginBean)
    }

    override fun loadLevel(levelBean: List<LevelBean.DataBean>) {
        view?.showLevel(levelBean)
    }

    override fun getTeacherSuccess(homeTeacherBean: List<HomeTeacherBean.DataBean>) {
        view?.getHomeTeacher(homeTeacherBean)
    }

    /**
     * This is the callback half of an overloaded pair: the getBanner taking a Context sends the
     * request, and this one receives the banner list.
     */
    override fun getBanner(bannerBean: List<BannerBean.DataBean>) {
        view?.getBanner(bannerBean)
    }

    override fun getDataSuccess(homeTypeBean: List<HomeTypeBean.DataBean>) {
        view?.getTypeResp(homeTypeBean)
    }

    override fun createModule() {
        module = HomeModule()
        module.listener = this
    }


    fun getHomeType(context: Context) {
        module.getHomeType(context)
    }


    fun getUserStatus(context: Context, uid: Int, version: String) {
        module.LoadUserStatus(context, uid, version)
    }

    fun ShowLevle(context: Context) {
        module.LoadLevel(context)
    }

    /**
     * All eight paging and filter arguments go to the module's getHomeTeacher in the same order;
     * results come back through getTeacherSuccess.
     */
    fun getHomeTeacher(context: Context, page: Int, limit: Int, type: Int, cate_id: Int, master_age: Int, price: Int, month_time: Int) {
        module.getHomeTeacher(context, page, limit, type, cate_id, master_age, price, month_time)
    }

    fun getBanner(context: Context) {
        module.getHomeBanner(context)
    }

    fun getReportList(context: Context) {
        module.getReportList(context)
    }

    /**
     * 获取新用户
     */
    fun getNewUser(context: Context,page: Int,limit: Int) {
        module.getNewUser(context,page,limit)
    }

}
