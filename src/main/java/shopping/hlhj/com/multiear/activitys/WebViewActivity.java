/*
 * Shows a titled web page whose content depends on intent extras. With type 0, the "title" extra
 * selects which presenter request to run, or, for the privacy title, loads a bundled HTML asset
 * directly. With any other type, the "intro" extra is sent to getServiceArt. Content arriving from
 * the presenter through showDetailContent is rendered as an HTML string.
 */
package shopping.hlhj.com.multiear.activitys;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.BannerDetailBean;
import shopping.hlhj.com.multiear.bean.WebInfoBean;
import shopping.hlhj.com.multiear.presenter.WebViewPresenter;
import shopping.hlhj.com.multiear.views.WebViewView;

public class WebViewActivity extends BaseActivity<WebViewView, WebViewPresenter> implements WebViewView {
    private TextView tvTittle;
    private ImageView btLeft;

    private String titleString;
    private WebView webview;

    private int type = 0; //0 按标题加载内容，其他按intro加载

    @Override
    protected int getContentId() {
        return R.layout.aty_webview;
    }


    @Override
    protected void initData() {
        titleString = getIntent().getStringExtra("title");
        // type stays 0 when the extra is absent; when the extra is present but not an int,
        // getIntExtra returns 1.
        if (getIntent().hasExtra("type"))
            type = getIntent().getIntExtra("type",1);
        tvTittle.setText(titleString);

        // JavaScript and DOM storage are enabled so that pages relying on scripts and web storage
        // can render.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @NotNull
    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public void initView() {
        tvTittle = findViewById(R.id.tv_tittle);
        btLeft = findViewById(R.id.bt_left);
        webview = findViewById(R.id.webview);
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    public void logicStart() {
        // Titles are matched exactly, and a title that matches none of these loads nothing.
        if (type == 0) {
            if (titleString.equals("用户协议")) {
                getPresenter().LoadUsertAgreement(this);
            } else if (titleString.equals("功能介绍")) {
                getPresenter().LoadUsertIntroduction(this);
            } else if(titleString.equals("文明建设条款")){
                getPresenter().LoadCultureclause(this);
            } else if(titleString.equals("导师服务协议")) {
            getPresenter().LoadTeacherAgreement(this);
            }else if(titleString.equals("导师服务规范")){
            getPresenter().LoadTeacherNorm(this);
            }else if(titleString.equals("导师接单技巧")){
            getPresenter().LoadTeacherTakeOrder(this);
            }else if(titleString.equals("隐私政策")){
                webview.loadUrl("file:////android_asset/yszc.html");
            }
        } else {
            getPresenter().getServiceArt(this, getIntent().getStringExtra("intro"));
        }

    }

    @Override
    public void showContent(@NotNull BannerDetailBean.DataBean bean) {
    }

    @Override
    public void showDetailContent(@NotNull WebInfoBean.DataBean bean) {
        // The base URL and history URL are null, and the body is treated as UTF-8 HTML.
        webview.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }

    @NotNull
    @Override
    public WebViewView bindView() {
        return this;
    }
}
