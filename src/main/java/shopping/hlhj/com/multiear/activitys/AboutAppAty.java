/*
 * Shows a static about screen: a title, a version label and five tappable items. The back button
 * closes the screen. Four rows each open WebViewActivity with a different "title" extra, and the
 * phone label starts a call through ToolsUtils.callPhone. The presenter is created, but logicStart
 * is empty, so nothing is loaded from it. initView has to run before initData and setListener,
 * because both use the views it looks up.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.AboutAppPresenter;
import shopping.hlhj.com.multiear.tools.ToolsUtils;
import shopping.hlhj.com.multiear.views.AboutAppView;

/**
 * The activity is also its own AboutAppView, and bindView returns this same instance to the
 * presenter layer.
 */
public class AboutAppAty extends BaseActivity<AboutAppView, AboutAppPresenter> implements AboutAppView {
    private TextView tvTittle, tvVersion, tv_tel;
    private ImageView btLeft;
    private RelativeLayout about_userprotocol, yszc_rel, about_functional, about_cultureclause;

    @Override
    protected void initData() {
        tvTittle.setText("关于多耳");
    }

    @NotNull
    @Override
    public AboutAppPresenter createPresenter() {
        return new AboutAppPresenter();
    }

    /**
     * Every view comes from the aty_aboutapp layout named in getContentId. If an id were missing
     * from that layout, its field would stay null and the matching setOnClickListener call in
     * setListener would throw.
     */
    @Override
    public void initView() {
        tvTittle = findViewById(R.id.tvTittle);
        btLeft = findViewById(R.id.btLeft);
        about_userprotocol = findViewById(R.id.about_userprotocol);
        yszc_rel = findViewById(R.id.yszc_rel);
        about_functional = findViewById(R.id.about_functional);
        about_cultureclause = findViewById(R.id.about_cultureclause);
        tv_tel = findViewById(R.id.tv_tel);
        tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText("多耳 1.44");
    }


    @Override
    public void logicStart() {

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The four row listeners differ only in the "title" string. That extra is the only data
        // each Intent carries to WebViewActivity.
        about_userprotocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AboutAppAty.this,WebViewActivity.class);
                i.putExtra("title","用户协议");
                startActivity(i);
            }
        });
        yszc_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AboutAppAty.this,WebViewActivity.class);
                i.putExtra("title","隐私政策");
                startActivity(i);
            }
        });
        about_functional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AboutAppAty.this,WebViewActivity.class);
                i.putExtra("title","功能介绍");
                startActivity(i);
            }
        });
        about_cultureclause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AboutAppAty.this,WebViewActivity.class);
                i.putExtra("title","文明建设条款");
                startActivity(i);
            }
        });
        // callPhone gets this activity as its Context together with the fixed number string.
        tv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.callPhone(AboutAppAty.this,"4000000000");
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_aboutapp;
    }

    @NotNull
    @Override
    public AboutAppView bindView() {
        return this;
    }
}
