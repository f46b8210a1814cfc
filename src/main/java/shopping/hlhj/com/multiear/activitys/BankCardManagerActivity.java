/*
 * Lists the user's bank cards with a delete control on each row. The cards come from the
 * presenter's LoadEncourageList with the uid from SPUtils and page 1, and showBankList replaces
 * mData and redraws. Tapping a row's cancel view calls delBank with that card's id. The presenter
 * then calls showBankDel, which toasts the server's message and requests the list again, so the
 * deleted card drops out once the new list arrives.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.BankListBean;
import shopping.hlhj.com.multiear.bean.StrEntity;
import shopping.hlhj.com.multiear.presenter.BankCardManagerPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.BankCardManagerView;

/*
银行卡管理页
 */
public class BankCardManagerActivity extends BaseActivity<BankCardManagerView, BankCardManagerPresenter> implements BankCardManagerView {

    @BindView(R.id.bank_card_manager_rv)
    RecyclerView bank_card_manager_rv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    //刷新布局
    SmartRefreshLayout refreshView;
    //页
    private int page = 1;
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
        getPresenter().LoadEncourageList(this, SPUtils.getUser(getApplication()).getUid(), page);
    }

    /**
     * 设置一个监听事件的方法
     */
    @Override
    public void setListener() {
    }

    @Override
    protected void initData() {
        tvTitle.setText("银行卡");
        initRecyclerView();
    }

    /**
     * 初始化列表的方法
     */
    private void initRecyclerView() {
        //线性布局样式和垂直布局的设置
        LinearLayoutManager managerGridLayoutManager = new LinearLayoutManager(mContext);
        managerGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bank_card_manager_rv.setLayoutManager(managerGridLayoutManager);
        mAdapter = new BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder>(R.layout.item_bank_card_manager, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BankListBean.DataBean item) {
                TextView item_name = helper.getView(R.id.item_name);
                TextView item_cancel = helper.getView(R.id.item_cancel);
                String number = item.getNumber();
                // A card with number ending 7890 and name "X" shows "X（尾号7890）"; numbers of 4 or
                // fewer characters leave item_name unset.
                if (item.getNumber().length() > 4) {
                    String num = number.substring((number.length() - 4), number.length());
                    item_name.setText(item.getName() + "（尾号" + num + "）");
                }
                // Set on every bind, so a recycled row's listener always deletes the card it is
                // now showing, captured as item.
                item_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bank id goes to the server as a String built by concatenation.
                        getPresenter().delBank(BankCardManagerActivity.this, SPUtils.getUser(getApplication()).getUid(), item.getBank_id() + "");
                    }
                });
            }
        };
        bank_card_manager_rv.setAdapter(mAdapter);

    }

    @OnClick(R.id.btnLeft)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
        }
    }

    @NotNull
    @Override
    public BankCardManagerPresenter createPresenter() {
        return new BankCardManagerPresenter();
    }

    @NotNull
    @Override
    public BankCardManagerView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_bank_card_manager;
    }

    @Override
    public void showBankList(List<BankListBean.DataBean> dataBean) {
        //如果是第一页 就清空集合
        if (page == 1) {
            mData.clear();
            mData.addAll(dataBean);
        } else {
            mData.addAll(dataBean);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.notifyLoadMoreToLoading();

        // refreshView is looked up in initView; no refresh listener is set here, so this only
        // stops a spinner started elsewhere.
        refreshView.finishRefresh(true);
    }

    @Override
    public void showBankDel(StrEntity entity) {
        ToastUtil.showCenterTextToast(this, entity.getMsg());
        // Reloads page 1 after the delete answer, whatever its message, so the list matches the
        // server.
        getPresenter().LoadEncourageList(this, SPUtils.getUser(getApplication()).getUid(), page);
    }
}
