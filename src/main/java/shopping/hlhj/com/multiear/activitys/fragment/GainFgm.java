/*
 * Shows the logged-in user's earnings: it asks GainPresenter for summary figures and a paged
 * income list, and gets them back through the GainVIew callbacks. The list lives in dataBeanList,
 * which the GainAdp adapter shares, and the current page number decides whether a result replaces
 * the list or extends it. Withdrawal data is fetched on every resume and cached in
 * mEarningsWithdrawBean, and the cash button uses it to pick which screen to open. Pull-down on
 * the SpringView reloads from page 1 and pull-up asks for the next page.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.ApplyWithdrawActivity;
import shopping.hlhj.com.multiear.activitys.GetCashAty;
import shopping.hlhj.com.multiear.activitys.NetProfitActivity;
import shopping.hlhj.com.multiear.activitys.adapter.GainAdp;
import shopping.hlhj.com.multiear.bean.EarningsWithdrawBean;
import shopping.hlhj.com.multiear.bean.IncomeBean;
import shopping.hlhj.com.multiear.bean.IncomeListBean;
import shopping.hlhj.com.multiear.bean.TeacherMoneyBean;
import shopping.hlhj.com.multiear.presenter.GainPresenter;
import shopping.hlhj.com.multiear.tools.JavaUtils;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.GainVIew;

/**
 * 收益
 */
public class GainFgm extends MyBaseFgm<GainVIew, GainPresenter> implements GainVIew {

    /**
     * Wraps the list; logicStart sets its header and footer, and showIncomeList stops its refresh
     * indicator.
     */
    private SpringView spView;

    private GainAdp gainAdp;
    /**
     * Backing list shared with gainAdp; it is changed in place and the adapter notified, never
     * reassigned, so the adapter keeps seeing the same object.
     */
    private List<IncomeListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Page to request next; when it is 1 the next result replaces the list, and any higher value
     * appends to it.
     */
    private int page = 1;
    private SuperTextView btGetCash;
    private TextView totalGain, realGain, notMoney, month_tv;
    private RecyclerView listView;

    @Override
    public int getContentId() {
        return R.layout.fgm_gain;
    }

    @Override
    public void initView() {
        btGetCash = rootView.findViewById(R.id.btGetCash);
        totalGain = rootView.findViewById(R.id.totalGain);
        realGain = rootView.findViewById(R.id.realGain);
        notMoney = rootView.findViewById(R.id.notMoney);
        listView = (RecyclerView) rootView.findViewById(R.id.listView);
        spView = (SpringView) rootView.findViewById(R.id.spView);
        month_tv = rootView.findViewById(R.id.month_tv);
    }

    @Override
    public void setListener() {
        btGetCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until earningsWithdraw has delivered data, a tap only requests that data, so the
                // user must tap again to move on.
                if (mEarningsWithdrawBean == null){
                    getPresenter().earningsWithdraw(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid());
                }else {
                    SimpleDateFormat formatter = new SimpleDateFormat ("dd");
                    // getTime() is read as seconds since the epoch, multiplied by 1000 to get
                    // milliseconds, and formatted as the two-digit day of month in the device time
                    // zone; for example "07" parses to 7.
                    int today=Integer.parseInt(formatter.format(Long.parseLong(mEarningsWithdrawBean.getTime())*1000));
                    // Days 6, 7 and 8 open GetCashAty; any other day opens ApplyWithdrawActivity
                    // with the cached bean passed as the extra "mEarningsWithdrawBean".
                    if (today== 6|| today == 7|| today == 8){
                        startActivity(new Intent(getContext(), GetCashAty.class));
                    }else{
                        Intent it = new Intent(getContext(), ApplyWithdrawActivity.class);
                        it.putExtra("mEarningsWithdrawBean",mEarningsWithdrawBean);
                        startActivity(it);
                    }
                }
            }
        });
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before the request makes showIncomeList clear the list
                // instead of appending to it.
                page = 1;
                getPresenter().LoadIncomeList(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(), page);
            }

            @Override
            public void onLoadmore() {
                // The page is raised before the request, so it already names the page being loaded
                // when the result arrives.
                page++;
                getPresenter().LoadIncomeList(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(), page);
            }
        });
        realGain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getContext(), NetProfitActivity.class));
            }
        });
    }

    @Override
    public void logicStart() {
        spView.setHeader(new DefaultHeader(getActivity()));
        spView.setFooter(new DefaultFooter(getActivity()));
        // The adapter gets the shared list itself, so later clear and addAll calls only need
        // notifyDataSetChanged.
        gainAdp = new GainAdp(dataBeanList);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(gainAdp);

        // The summary request and the first-page request are both issued at start; their results
        // come back through separate callbacks.
        getPresenter().LoadIncomeInfo(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid());
        getPresenter().LoadIncomeList(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(), page);
    }

    /**
     * Null until the first earningsWithdraw callback; onResume refreshes it, so the cash button
     * sees current data.
     */
    private EarningsWithdrawBean mEarningsWithdrawBean = null;
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().earningsWithdraw(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid());
    }
    @NotNull
    @Override
    public GainPresenter createPresenter() {
        return new GainPresenter();
    }

    @NotNull
    @Override
    public GainVIew bindView() {
        return this;
    }

    @Override
    public void showIncome(IncomeBean data) {

    }
    @Override
    public void earningsWithdraw(EarningsWithdrawBean bean){
        mEarningsWithdrawBean = bean;
    }
    @Override
    public void showIncomeList(List<IncomeListBean.DataBean> data) {
        // On page 1 the old rows are dropped first; after two pull-ups the page is 3, and the new
        // rows are added after the existing ones.
        if (page == 1) {
            dataBeanList.clear();
            dataBeanList.addAll(data);
        } else {
            dataBeanList.addAll(data);
        }
        gainAdp.notifyDataSetChanged();
        // Ends whichever refresh or load-more animation started this request.
        spView.onFinishFreshAndLoad();
    }
    @Override
    public void showMoney(TeacherMoneyBean data) {
        // Each amount string goes through Double.valueOf, then getNewdatafordot, and gets a yuan
        // sign prefix; a non-numeric string throws NumberFormatException here.
        month_tv.setText("￥" + JavaUtils.getNewdatafordot(Double.valueOf(data.getData().getMoneth_income())));
        realGain.setText("￥" + JavaUtils.getNewdatafordot(Double.valueOf(data.getData().getNet_income())));
        notMoney.setText( "￥" +  JavaUtils.getNewdatafordot(Double.valueOf(data.getData().getWait_income())));
    }
}
