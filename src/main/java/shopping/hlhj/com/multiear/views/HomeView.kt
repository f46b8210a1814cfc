/*
 * Callbacks that fill a home screen: types, teachers, levels, reports, new-user entries and
 * banners arrive as DataBean lists, while user status arrives as the whole LoginBean.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.BannerBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.HomeTypeBean
import shopping.hlhj.com.multiear.bean.LevelBean
import shopping.hlhj.com.multiear.bean.LoginBean
import shopping.hlhj.com.multiear.bean.NewUserBean
import shopping.hlhj.com.multiear.bean.ReportListBean

interface HomeView:BaseView {
    fun getTypeResp(datas:List<HomeTypeBean.DataBean>)
    fun getHomeTeacher(homeTeacherBean: List<HomeTeacherBean.DataBean>)
    fun showUserStatus(loginBean: LoginBean)
    fun showLevel(levelBean: List<LevelBean.DataBean>)
    fun getReportList(homeTypeBean: List<ReportListBean.DataBean>)
    /**
     * Despite the parameter name, this receives NewUserBean.DataBean items, not a LoginBean.
     */
    fun getNewUserSuccess(loginBean: List<NewUserBean.DataBean>)
    fun getBanner(bannerBean: List<BannerBean.DataBean>)

}
