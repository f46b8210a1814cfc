/*
 * Base for MVP screens: onCreate sets the subclass layout, binds its ButterKnife fields, shows the
 * loDv view only on API 21 and above, and applies ImmersionBar to the status bar. It then runs
 * setup in a fixed order: the presenter's initView and createModule, the subclass's initData, then
 * the presenter's setListener and logicStart. Subclasses provide the layout id and initData, and
 * they can use mContext and mActivity, which both point to the activity itself.
 */
package shopping.hlhj.com.multiear.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.mymvp.mvp.BaseMvpAty;
import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.mvp.BaseView;
import com.gyf.barlibrary.ImmersionBar;

import shopping.hlhj.com.multiear.R;

public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<?, V>> extends BaseMvpAty<V, T> {

    public Context mContext;

    public Activity mActivity;


    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        mActivity = this;

        // The layout must be set before ButterKnife.bind, because binding finds views by id in it.
        setContentView(getContentId());
        mUnbinder = ButterKnife.bind(this);
        View vst = findViewById(R.id.loDv);
        if (vst != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                vst.setVisibility(View.VISIBLE);
            } else {
                vst.setVisibility(View.GONE);
            }
        }
        //添加状态栏、界面size重置
        ImmersionBar bar = ImmersionBar.with(this);
        bar.init();
        // Views are bound before initView, and initData runs before setListener and logicStart, so
        // adapters exist before listeners are added or the first load's results arrive.
        getPresenter().initView();
        getPresenter().createModule();
        initData();
        getPresenter().setListener();
        getPresenter().logicStart();
    }

    protected abstract void initData();

    protected abstract int getContentId();


}
