/*
 * Shows the signed-in user's orders in a paged list split over four tabs, loading each page
 * through OrderPresenter.LoadOrderList. Results come back in showOrderList, which replaces or
 * extends the static datas list depending on page and then refreshes the adapter. Tabs,
 * pull-to-refresh, load-more, onResume and any posted String event all start loads and set page
 * and type first, because showOrderList reads them. Item clicks depend on the stored user's
 * identity: identity 1 opens OrderDetailActivity, and identity 0 opens a ButtomDialog unless the
 * refund fields block it. Tapping an item's icon opens a RongIM chat with the other party of the
 * order.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.OrderListAdp;
import shopping.hlhj.com.multiear.bean.OrderLsitBean;
import shopping.hlhj.com.multiear.custom.MyTabLayout;
import shopping.hlhj.com.multiear.presenter.OrderPresenter;
import shopping.hlhj.com.multiear.tools.ButtomDialog;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.OrderView;

public class OrderAty extends BaseActivity<OrderView, OrderPresenter> implements OrderView {
    /**
     * Static list shared by the adapter, the click handlers and ButtomDialog. Because it is static
     * it outlives any one instance, so onDestroy clears it.
     */
    public static List<OrderLsitBean.DataBean> datas = new ArrayList<>();
    private ImageView btLeft;
    private ImageView btRight;
    private TextView tvtittle;
    private MyTabLayout tabLayout;
    private RecyclerView listView;
    private OrderListAdp adp;
    private WaitDialog dialog;
    private SpringView spView;
    /**
     * Page of the latest request. showOrderList replaces the list when it is 1 and appends
     * otherwise, so every load sets it before calling LoadOrderList.
     */
    private int page = 1;
    /**
     * Order type sent to LoadOrderList. It runs from 1 to 4 for tab positions 0 to 3 and starts at
     * 1 for the first tab.
     */
    private int type = 1;
    private ButtomDialog buttomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the String events handled by refresh. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_order;
    }

    @Override
    public void initView() {
        btLeft = findViewById(R.id.bt_left);
        btRight = findViewById(R.id.bt_right);
        tvtittle = findViewById(R.id.tv_tittle);
        tabLayout = findViewById(R.id.tablayout);
        listView = findViewById(R.id.listview);
        spView = findViewById(R.id.sp_view);

        tvtittle.setText("我的订单");

        dialog = new WaitDialog(OrderAty.this);

        // The adapter is given the shared datas list, so later loads change that same list in
        // place and then call notifyDataSetChanged.
        adp = new OrderListAdp(datas, SPUtils.getUser(getApplication()).getIdentity());
        listView.setAdapter(adp);
        listView.setLayoutManager(new LinearLayoutManager(OrderAty.this, LinearLayoutManager.VERTICAL, false));
        adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemIcon:
                        // Identity 0 chats with the order's to_uid and any other identity with its
                        // uid. Both use the order's nick_name as the chat title.
                        if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
                            RongIM.getInstance().startPrivateChat(mActivity, datas.get(position).getTo_uid() + "", datas.get(position).getNick_name());
                        } else {
                            RongIM.getInstance().startPrivateChat(mActivity, datas.get(position).getUid() + "", datas.get(position).getNick_name());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout.addOnTabSelectedListener(new MyTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MyTabLayout.Tab tab) {
                int postion = tab.getPosition();
                // The list is emptied and page reset to 1 before the request, so the result
                // replaces the list. For example, tapping tab 2 sets type 3 and requests page 1.
                datas.clear();
                page = 1;
                switch (postion) {
                    case 0:
                        type = 1;
                        getPresenter().LoadOrderList(OrderAty.this, SPUtils.getUser(getApplication()).getUid(), type, 1);
                        break;
                    case 1:
                        type = 2;
                        getPresenter().LoadOrderList(OrderAty.this, SPUtils.getUser(getApplication()).getUid(), type, 1);
                        break;
                    case 2:
                        type = 3;
                        getPresenter().LoadOrderList(OrderAty.this, SPUtils.getUser(getApplication()).getUid(), type, 1);
                        break;
                    case 3:
                        type = 4;
                        getPresenter().LoadOrderList(OrderAty.this, SPUtils.getUser(getApplication()).getUid(), type, 1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(MyTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(MyTabLayout.Tab tab) {

            }
        });
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().LoadOrderList(OrderAty.this, SPUtils.getUser(getApplication()).getUid(), type, page);
                // The header and footer are closed as soon as the LoadOrderList call returns, not
                // when showOrderList runs.
                spView.onFinishFreshAndLoad();


            }

            @Override
            public void onLoadmore() {
                // page is raised before the request, so showOrderList appends the result. For
                // example, after two load-mores page is 3.
                page++;
                getPresenter().LoadOrderList(OrderAty.this, SPUtils.getUser(getApplication()).getUid(), type, page);
                spView.onFinishFreshAndLoad();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1 of the current type. Resetting page makes
        // the result replace the list.
        page = 1;
        getPresenter().LoadOrderList(OrderAty.this, SPUtils.getUser(getApplication()).getUid(), type, 1);
    }

    @Override
    public void logicStart() {
        getPresenter().LoadOrderList(OrderAty.this, SPUtils.getUser(getApplication()).getUid(), type, 1);
        // The wait dialog shown here is dismissed in showOrderList.
        dialog.show();
    }

    @NotNull
    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public OrderView bindView() {
        return this;
    }

    @Override
    protected void initData() {
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
    }

    @Override
    public void showOrderList(List<OrderLsitBean.DataBean> list) {
        // Page 1 replaces the list and any later page appends to it. For example, 10 rows on page
        // 2 added to 10 existing rows give 20.
        if (page == 1) {
            datas.clear();
            datas.addAll(list);
        } else {
            datas.addAll(list);
        }

        adp.notifyDataSetChanged();
        dialog.dismiss();
        // The item click listener is replaced on every result. Identity 1 passes the tapped order
        // as the Serializable "bean" extra, identity 0 gets the dialog, and any other identity
        // gets no listener from here.
        if (SPUtils.getUser(getApplication()).getIdentity() == 1) {
            adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("bean", datas.get(position));
                    startActivity(intent);
                }
            });
        } else if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
            adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//是否可以退款
                    if (datas.get(position).getRefund_status() == 3){
                        // The dialog is skipped only when refund_status is 3, is_modify is not 0
                        // and can_refund is 0. For example, 3, 1 and 0 return early, while 3, 0
                        // and 0 still open the dialog.
                        if(datas.get(position).getIs_modify()==0){
                        }else {
                            if(datas.get(position).getCan_refund()==0){
                                return;
                            }
                        }
                    }

                    // The dialog receives the whole shared list and the tapped position, not a
                    // single order.
                    buttomDialog = new ButtomDialog(OrderAty.this, false, datas, position);
                    buttomDialog.showDialog();
                }
            });
        }
    }

    /**
     * Runs on the main thread. Any posted String event reloads page 1 of the current type,
     * whatever the string holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String refresh) {
        page = 1;
        getPresenter().LoadOrderList(OrderAty.this, SPUtils.getUser(getApplication()).getUid(), type, 1);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the static list leaves the next OrderAty empty until its first load. An open
        // ButtomDialog is dismissed along with the activity.
        datas.clear();
        if (buttomDialog != null) {
            if (buttomDialog.isShowing()) {
                buttomDialog.dismiss();
            }
        }

    }
}
