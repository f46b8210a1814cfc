/*
 * Shows an income-detail list that the presenter fills through loadIncomeList. The "type" extra
 * picks the source: 0 loads paged records for the stored user's uid, and any other value loads one
 * month's orders for the "month" extra, with load-more disabled. Pull-down resets page to 1, and
 * loadIncomeList uses that page value to decide between replacing and appending rows.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.IncomeListBean;
import shopping.hlhj.com.multiear.presenter.WaltDetailPresneter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.WaltDetailView;

public class WaltDetailActivity extends BaseActivity<WaltDetailView, WaltDetailPresneter> implements WaltDetailView, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Renders mData directly, so any change to mData needs notifyDataSetChanged.
     */
    private BaseQuickAdapter<IncomeListBean.DataBean, BaseViewHolder> mAdapter;

    private List<IncomeListBean.DataBean> mData = new ArrayList<>();
    private int page = 1;
    /**
     * 0 means paged income records; any other value means a single month's orders.
     */
    private int type = 0;

    @Override
    protected int getContentId() {
        return R.layout.activity_walt_detail;
    }

    @NotNull
    @Override
    public WaltDetailPresneter createPresenter() {
        return new WaltDetailPresneter();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        tvTittle.setText("收益明细");
        type = getIntent().getIntExtra("type", 0);

        initRecyclerView();
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which issues the first request.
        refresh_layout.autoRefresh();
        // Load-more is enabled only for type 0, because the month request takes no page argument.
        refresh_layout.setEnableLoadMore(type == 0);
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<IncomeListBean.DataBean, BaseViewHolder>(R.layout.adp_incomelist, mData) {
            @Override
            protected void convert(BaseViewHolder helper, IncomeListBean.DataBean item) {
                TextView tv_incomeTitle = helper.getView(R.id.tv_incomeTitle);
                TextView tv_incomeTime = helper.getView(R.id.tv_incomeTime);
                TextView tv_order_price = helper.getView(R.id.tv_order_price);
                TextView tv_net_yield = helper.getView(R.id.tv_net_yield);
                TextView tv_already_ok = helper.getView(R.id.tv_already_ok);

                // Type 0 rows put the item's nickname in front of the order title; other types
                // show the title alone.
                tv_incomeTitle.setText(type == 0 ? item.getNick_name() + item.getOrder_title() : item.getOrder_title());
                tv_incomeTime.setText(item.getCreate_time());
                // Amounts are shown in their plain string form with no number formatting.
                tv_order_price.setText(item.getPrice() + "");
                tv_net_yield.setText(item.getNet_income() + "");
                tv_already_ok.setText(item.getActual_income() + "");
            }
        };
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {


    }

    @OnClick({R.id.bt_left})
    public void OnClick(View view) {
        if (view.getId() == R.id.bt_left) {
            finish();
        }
    }

    @NotNull
    @Override
    public WaltDetailView bindView() {
        return this;
    }

    @Override
    public void loadIncomeList(List<IncomeListBean.DataBean> data) {
        // On the first page, clears the old rows and ends the refresh. Later pages only append;
        // for example, page 2 adds its rows after page 1's.
        if (page == 1) {
            mData.clear();
            refresh_layout.finishRefresh();
        }
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Runs for every response, so a pending load-more ends whatever the page.
        refresh_layout.finishLoadMore();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so that loadIncomeList appends the result.
        page++;
        if (type == 0) {
            getPresenter().LoadWaterList(mContext, SPUtils.getUser(getApplication()).getUid(), page);
        } else {
            // month is read as a long extra and is 0 when missing.
            getPresenter().monthOrder(mContext, SPUtils.getUser(getApplication()).getUid(), getIntent().getLongExtra("month", 0));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (type == 0) {
            getPresenter().LoadWaterList(mContext, SPUtils.getUser(getApplication()).getUid(), page);
        } else {
            getPresenter().monthOrder(mContext, SPUtils.getUser(getApplication()).getUid(), getIntent().getLongExtra("month", 0));
        }
    }
}
