/*
 * Screen that shows either a follow list or a fan list inside a pull-to-refresh container, with
 * its title chosen from the Intent's "type" extra. initData looks up the refresh layout and the
 * RecyclerView, registers this activity as their refresh and load-more listener, starts a refresh
 * and gives the list a vertical layout. The title view is filled by the matching view-binding
 * class, and UserFansPresenter is attached through BaseActivity. Refresh and load-more only show a
 * toast, and the back button closes the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.UserFansPresenter;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.UserFansView;

public class UserFansAttentionAty extends BaseActivity<UserFansView,UserFansPresenter> implements UserFansView,OnRefreshLoadMoreListener {

    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    /**
     * Assigned by findViewById in initData, as is rvUserFans below, so both are null before
     * initData runs.
     */
    SmartRefreshLayout smartRefreshLayout;

    RecyclerView rvUserFans;

    @NotNull
    @Override
    public UserFansPresenter createPresenter() {
        return new UserFansPresenter();
    }

    @NotNull
    @Override
    public UserFansView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_user_fans_attention;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void initData() {
        smartRefreshLayout=findViewById(R.id.smart_refresh);
        rvUserFans=findViewById(R.id.new_user_rv);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh fires onRefresh, which here only shows a toast.
        smartRefreshLayout.autoRefresh();
        // Must follow the findViewById of rvUserFans above, or setLayoutManager would be called on
        // null.
        initRecyclerView();
        Intent intent=getIntent();
        // A missing extra gives 0, the first title; values outside 0 to 3 leave the title as the
        // layout set it.
        int type=intent.getIntExtra("type",0);
        switch (type){
            case 0:
                tvTittle.setText("我的关注");
                break;
            case 1:
                tvTittle.setText("我的粉丝");
                break;
            case 2:
                tvTittle.setText("TA的粉丝");
                break;
            case 3:
                tvTittle.setText("TA的关注");
                break;
        }
    }

    @Override
    public void logicStart() {

    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvUserFans.setLayoutManager(layoutManager);
    }



    /**
     * Wired to the back button by the binding class, which routes clicks here through a debouncing
     * listener that filters rapid repeat clicks.
     */
    @OnClick({R.id.button_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.button_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ToastUtil.showTextToast(this, "刷新");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ToastUtil.showTextToast(this, "加载");
    }


}
