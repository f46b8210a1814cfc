/*
 * Shows the signed-in user's net income month by month in a pull-to-refresh list. initData sets
 * the title, turns off load-more, builds the adapter with a header row and starts an automatic
 * refresh. Each refresh calls getListResult, which posts the stored user id to the monthly
 * endpoint, replaces the contents of mData with the parsed list and stops the spinner. The
 * presenter is an anonymous BasePresenter with an empty module, so the request is made here in the
 * activity. Tapping a row's detail link opens WaltDetailActivity for that month.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mymvp.mvp.BaseModule;
import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.mvp.BaseView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.NetProfitListBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;

public class NetProfitActivity extends BaseActivity<BaseView, BasePresenter<BaseModule, BaseView>> implements BaseView ,OnRefreshListener{
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.net_profit_rv)
    RecyclerView net_profit_rv;
    @BindView(R.id.tvTittle)
    TextView tvTittle;
    /**
     * The adapter is built over mData itself, so getListResult changes mData in place and then
     * only has to notify the adapter.
     */
    private BaseQuickAdapter<NetProfitListBean, BaseViewHolder> mAdapter;
    private List<NetProfitListBean> mData = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_net_profit;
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
    public BasePresenter<BaseModule, BaseView> createPresenter() {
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
        tvTittle.setText("净收益");
        // No page parameter is sent and the whole list arrives in one response, so only pull-down
        // refresh is enabled.
        refresh_layout.setEnableLoadMore(false);
        initRecyclerView();
        refresh_layout.setOnRefreshListener(this);
        // autoRefresh runs the first load through onRefresh, so the first fetch and later manual
        // pulls take the same path; the listener has to be set before this call.
        refresh_layout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        net_profit_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<NetProfitListBean, BaseViewHolder>(R.layout.item_net_profit_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, NetProfitListBean item) {
                // month is a Unix time in seconds and SimpleDateFormat expects milliseconds, so it
                // is multiplied by 1000L; the long literal keeps the product from overflowing int.
                // The result is formatted in the device time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                // "#0.00" always prints two decimals and at least one integer digit, so a money
                // string of "0.5" is shown as "¥0.50" and "7" as "¥7.00".
                DecimalFormat df = new DecimalFormat("#0.00");
                helper.setText(R.id.month_tv,  format.format(item.getMonth()*1000L));
                helper.setText(R.id.money_tv,"¥"+  df.format(Double.parseDouble(item.getMoney())));
                // Registering the child view sends taps on the detail link to the
                // OnItemChildClickListener below rather than to a row click.
                helper.addOnClickListener(R.id.to_detail_tv);
            }
        };
        net_profit_rv.setAdapter(mAdapter);
        // The header row sits above the month rows.
        mAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.header_net_profit_rv,null));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.to_detail_tv:
                        // type 1 and the month value in seconds tell WaltDetailActivity which list
                        // to load and for which month.
                        Intent intent = new Intent(mContext,WaltDetailActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("month",mData.get(position).getMonth());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getListResult();
    }

    public void getListResult() {

        // The uid comes from the user stored through SPUtils. The empty boolean array fills the
        // varargs replace flag of OkGo's int overload of params.
        OkGo.<String>post(Constans.TEACHER_MONTH)
                .params("uid", SPUtils.getUser(getApplication()).getUid().intValue(), new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        // A code of 0 means success. Any other code shows the server's msg as a
                        // centred toast and leaves the current rows as they are.
                        if (object.getInteger("code") == 0) {
                            List<NetProfitListBean> list = new Gson().fromJson(object.getString("data"), new TypeToken<List<NetProfitListBean>>() {}.getType());
                            // Clearing and refilling the same list keeps the reference that the
                            // adapter holds.
                            mData.clear();
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            refresh_layout.finishRefresh();

                        } else {
                            ToastUtil.showCenterTextToast(mContext, object.getString("msg"));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so the spinner also stops
                        // when the request fails or returns a non-zero code.
                        refresh_layout.finishRefresh();
                    }
                });

    }
}
