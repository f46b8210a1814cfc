/*
 * Shows the static acttivity_not_open_zz screen, whose only action is closing on the back button.
 * The presenter is an anonymous raw BasePresenter with an empty BaseModule, and initData and the
 * other lifecycle hooks are empty, so nothing is loaded.
 */
package shopping.hlhj.com.multiear.activitys;

import android.view.View;

import butterknife.OnClick;

import com.example.mymvp.mvp.BaseModule;
import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.mvp.BaseView;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;

public class NotOpenZzActivity extends BaseActivity<BaseView, BasePresenter<BaseModule, BaseView>> implements BaseView {
    @Override
    protected int getContentId() {
        return R.layout.acttivity_not_open_zz;
    }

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
    public BasePresenter createPresenter() {
        return new BasePresenter() {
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

    }
    /**
     * Only iv_back is handled; finish closes this screen and returns to the one beneath it.
     */
    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
