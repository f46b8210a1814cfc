/*
 * Shows a banner's detail page. initView reads the "id" extra, and logicStart asks the presenter
 * to load content for it. showContent wraps the returned HTML in a styled page, loads it into the
 * WebView and shows the banner title in the header. initData enables JavaScript, DOM storage, the
 * app cache and automatic image loading before any content arrives.
 */
package shopping.hlhj.com.multiear.activitys

import android.webkit.WebSettings
import kotlinx.android.synthetic.main.aty_webview.*
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.BannerDetailBean
import shopping.hlhj.com.multiear.bean.WebInfoBean
import shopping.hlhj.com.multiear.presenter.WebViewPresenter
import shopping.hlhj.com.multiear.views.WebViewView

class WebViewAty : BaseActivity<WebViewView, WebViewPresenter>(), WebViewView {
    override fun showDetailContent(webInfoBean: WebInfoBean.DataBean) {

    }

    override fun showContent(bannerDetailBean: BannerDetailBean.DataBean) {
        // The CSS stretches images to full width, fits videos to the screen and sets 10px margins
        // with grey 14px text, so the content fits narrow screens.
        val dataBuffer = StringBuffer().append("<html><head><style type=\"text/css\"> img {margin-left:0px;max-width:100%;width:100%;height:auto;}video {margin-left:0px;max-width:100%;height:auto;}body {margin-left:10px;margin-top:10px;margin-right:10px;color:#999999;font-size:14px;word-break:break-all;}</style> </head><body>" + bannerDetailBean.ad_content + "</body ><html>")
        // With a null base URL, the string is rendered directly and relative URLs inside
        // ad_content have no base to resolve against.
        webview.loadDataWithBaseURL(null, dataBuffer.toString(), "text/html", "utf-8", null)
        if (tvTittle != null) {
            tvTittle.text = bannerDetailBean.ad_title
        }
    }

    override fun createPresenter(): WebViewPresenter {
        return WebViewPresenter()
    }
    override fun initData() {
        val settings = webview.settings
        settings.javaScriptEnabled = true
        webview.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webview.settings.setAppCacheEnabled(true)
        webview.settings.domStorageEnabled = true
        webview.settings.loadsImagesAutomatically = true
        webview.getSettings().setLoadWithOverviewMode(true)
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
    }

    override fun getContentId(): Int {
        return R.layout.aty_webview
    }

    private var id_2: Int? = null

    override fun bindView(): WebViewView {
        return this
    }

    override fun initView() {
        // A missing extra yields 0, which is still passed to the presenter.
        id_2 = intent.getIntExtra("id", 0)
    }

    override fun logicStart() {
        presenter?.LoadContent(this, id_2!!)
    }

    override fun setListener() {
        btLeft.setOnClickListener {
            finish()
        }
    }
}
