/*
 * Two display callbacks: one takes a BannerDetailBean.DataBean, the other a WebInfoBean.DataBean
 * for detail content.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.BannerDetailBean
import shopping.hlhj.com.multiear.bean.WebInfoBean

interface WebViewView:BaseView{
    fun showContent(bannerDetailBean: BannerDetailBean.DataBean)
    fun showDetailContent(webInfoBean: WebInfoBean.DataBean)
}
