/*
 * Shows one system message that the caller passes as a serializable SysMsgBean.DataBean under the
 * extra "bean". Its title fills both the toolbar and the body, followed by its time and content.
 * The views are filled by ButterKnife bindings, and btLeft closes the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mymvp.mvp.BaseModule;
import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.mvp.BaseView;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.SysMsgBean;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity<BaseView,BasePresenter<BaseModule,BaseView>> implements BaseView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tvTittle)
    TextView tvTittle;

    private SysMsgBean.DataBean mBean;
    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public BasePresenter<BaseModule, BaseView> createPresenter() {
        // An anonymous presenter with an empty BaseModule satisfies the base class, since this
        // screen makes no requests.
        return new BasePresenter<BaseModule, BaseView>() {
            @Override
            public void createModule() {
                module = new BaseModule() {
                };
            }
        };
    }

    @NotNull
    @Override
    public BaseView bindView() {
        return this;
    }

    @Override
    protected void initData() {
        // The caller must supply "bean". Without it mBean is null and the next line throws.
        mBean = (SysMsgBean.DataBean) getIntent().getSerializableExtra("bean");
        tvTittle.setText(mBean.getTitle());
        title_tv.setText(mBean.getTitle());
        time_tv.setText(mBean.getCreate_time());
        content_tv.setText(mBean.getContent());
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_message_detail;
    }

    @OnClick(R.id.btLeft)
    public void OnClick(View v){
        int i = v.getId();
        if (i == R.id.btLeft) {
            finish();
        }
    }
}
