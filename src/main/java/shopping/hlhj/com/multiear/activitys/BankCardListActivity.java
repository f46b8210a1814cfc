/*
 * Shows the signed-in user's bank cards in a vertical list, loaded through the presenter with the
 * uid read by SPUtils and a page number. BaseActivity's onCreate calls initData directly and asks
 * the presenter to run initView, setListener and logicStart. The presenter answers through
 * showBankList, which refills mData, redraws the adapter and ends any pull-to-refresh. The footer
 * row opens the add-card screen, and the manage button opens the manager screen. When the starting
 * intent carries "type" equal to 1, tapping a card hands its bank id and number back to the caller
 * and closes.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.BankListBean;
import shopping.hlhj.com.multiear.presenter.BankCardListPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.BankCardListView;

/*
银行卡列表页
 */
public class BankCardListActivity extends BaseActivity<BankCardListView, BankCardListPresenter> implements BankCardListView {

    @BindView(R.id.bank_card_rv)
    RecyclerView bank_card_rv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    //刷新布局
    SmartRefreshLayout refreshView;
    //页
    private int page = 0;
    //适配器
    private BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder> mAdapter;
    //列表数据
    private List<BankListBean.DataBean> mData = new ArrayList<>();

    @Override
    public void initView() {
        refreshView = findViewById(R.id.refresh_view);
    }

    @Override
    public void logicStart() {
        // Resetting to 1 makes showBankList replace the list instead of appending to it.
        page = 1;
        getPresenter().LoadEncourageList(this, SPUtils.getUser(getApplication()).getUid(), page);
    }

    /**
     * 设置一个监听事件的方法
     */
    @Override
    public void setListener() {
        //刷新监听事件
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same request as logicStart; a pull gets the first page again, and showBankList
                // stops the spinner.
                page = 1;
                getPresenter().LoadEncourageList(BankCardListActivity.this, SPUtils.getUser(getApplication()).getUid(), page);
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("银行卡");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("管理");
        initRecyclerView();
    }

    /**
     * 初始化列表的方法
     */
    private void initRecyclerView() {
        //线性布局样式和垂直布局的设置
        LinearLayoutManager managerGridLayoutManager = new LinearLayoutManager(mContext);
        managerGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bank_card_rv.setLayoutManager(managerGridLayoutManager);
        mAdapter = new BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder>(R.layout.item_bank_card_list_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BankListBean.DataBean item) {
                TextView item_num = helper.getView(R.id.item_num);
                item_num.setText(item.getNumber());
                String number = item.getNumber();
                // Numbers longer than 4 characters are masked to their last four, e.g.
                // "6222021234567890" shows as "****      ****      ****      7890". Shorter
                // numbers keep the plain text set just above.
                if (item.getNumber().length() > 4) {
                    item_num.setText("****      ****      ****      " + number.substring(number.length() - 4, number.length()));
                }
            }
        };
        bank_card_rv.setAdapter(mAdapter);
        // Inflated with no parent and added as an adapter footer, so it always sits after the last
        // card and scrolls with the list.
        View view = getLayoutInflater().inflate(R.layout.foot_bank_card_list, null);
        mAdapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddBankCardActivity.class);
                startActivity(intent);
            }
        });
        //点击列表回调
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            //列表点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection mode only; opened without "type" or with any other value, a tap on a
                // card does nothing.
                if (getIntent().getIntExtra("type", 0) == 1) {
                    Intent intent = new Intent();
                    // The bank id is turned into a String by concatenation, so the caller must
                    // read it with getStringExtra.
                    intent.putExtra("id", mData.get(position).getBank_id() + "");
                    intent.putExtra("account", mData.get(position).getNumber());
                    // 注意使用的是setResult
                    setResult(1, intent);
                    finish();
                }
            }

        });

    }

    @OnClick({R.id.btnLeft, R.id.tvCommit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                Intent intent = new Intent(mContext, BankCardManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.btnLeft:
                finish();
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_bank_card_list;
    }

    @NotNull
    @Override
    public BankCardListPresenter createPresenter() {
        return new BankCardListPresenter();
    }

    @NotNull
    @Override
    public BankCardListView bindView() {
        return this;
    }

    @Override
    public void showBankList(List<BankListBean.DataBean> dataBean) {
        //如果是第一页 就清空集合
        if (page == 1) {
            // Page 1 means a fresh load, so the old cards are dropped before the new ones are
            // added and duplicates cannot pile up.
            mData.clear();
            mData.addAll(dataBean);
        } else {
            mData.addAll(dataBean);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.notifyLoadMoreToLoading();
        // Called for every answer, including loads from logicStart or onResume, and harmless when
        // no refresh is running.
        refreshView.finishRefresh(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload while page is still 0, i.e. before any load has been requested.
        if (page != 0) {
            logicStart();
        }
    }

}
