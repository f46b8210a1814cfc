/*
 * Despite the get prefix, each method is a callback that receives data: type entries,
 * ArticleListBean items and banner entries, pushed by a presenter.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.ArticleListBean
import shopping.hlhj.com.multiear.bean.BannerBean
import shopping.hlhj.com.multiear.bean.HomeTypeBean

interface ClassView:BaseView {
    fun getTypeResp(datas:List<HomeTypeBean.DataBean>)
    fun getClassList(homeTeacherBean: List<ArticleListBean.DataBean>)
    fun getBanner(bannerBean: List<BannerBean.DataBean>)

}
