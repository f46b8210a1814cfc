/*
 * Shows the coin balance and a list of recharge packages, and starts a WeChat Pay payment for the
 * chosen package. The presenter fills balancelist, which the adapter shares. Tapping a row stores
 * its coin count and price and asks the presenter for a payment order, and the recharge button
 * sends the same order again for the last row chosen. showResult copies the order fields into a
 * WXPayUtils builder and starts the payment. After each list load the balance text is read from
 * MyWalletAty.currency.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.Pay.WXPayUtils;
import shopping.hlhj.com.multiear.activitys.MyWalletAty;
import shopping.hlhj.com.multiear.activitys.adapter.MultiEarCurrencyAdp;
import shopping.hlhj.com.multiear.bean.BalanceBean;
import shopping.hlhj.com.multiear.bean.RechargeBean;
import shopping.hlhj.com.multiear.presenter.MyWalletDEPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.MyWalletDEView;

/***
 * 钱包 --   多耳币
 */
public class MyWalletDEFgm extends MyBaseFgm<MyWalletDEView, MyWalletDEPresenter> implements MyWalletDEView {

    private TextView currency, btnRecharge;
    private RecyclerView ear_recylist;

    private MultiEarCurrencyAdp earCurrencyAdp;

    private List<BalanceBean.DataBean> balancelist;
    /**
     * Message 1 is posted 100 ms after each list load; the balance text then shows
     * MyWalletAty.currency, or "0" when it is null or the literal string "null".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (MyWalletAty.currency != null && !MyWalletAty.currency.equals("null")) {
                    currency.setText("" + MyWalletAty.currency);
                } else {
                    currency.setText("0");
                }
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.fgm_mywallet_duoer;
    }

    @Override
    public void initView() {
        currency = rootView.findViewById(R.id.currency);
        ear_recylist = rootView.findViewById(R.id.ear_recylist);
        btnRecharge = rootView.findViewById(R.id.btnRecharge);
    }

    @Override
    public void setListener() {
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // money stays null until a row has been tapped, so the button does nothing before
                // the first selection.
                if (money == null) {
                    return;
                }
                // The order request uses the coin count and price saved by the last row tap.
                getPresenter().LoadResult(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(), money, ear_num, 2, 0);
            }
        });
    }

    /**
     * Set together with money on each row tap and read by the recharge button.
     */
    private int ear_num;
    private String money;

    @Override
    public void logicStart() {
        // The list is created here and given to the adapter, so showEarList must not run before
        // logicStart.
        balancelist = new ArrayList<>();
        ear_recylist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        earCurrencyAdp = new MultiEarCurrencyAdp(balancelist);
        ear_recylist.setAdapter(earCurrencyAdp);
        // Stops the list from taking focus in touch mode.
        ear_recylist.setFocusableInTouchMode(false);
        getPresenter().LoadEarList(getContext());
        earCurrencyAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ear_num = balancelist.get(position).getEar_num();
                // The price gets ".00" appended as text; for example a price of 6 becomes "6.00".
                money = balancelist.get(position).getMoney() + ".00";

                // A row tap sends the order request at once, so choosing a package also starts the
                // payment.
                getPresenter().LoadResult(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(), money, ear_num, 2, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The package list is reloaded on each resume, and through showEarList the balance text is
        // refreshed too.
        getPresenter().LoadEarList(getContext());
    }

    @NotNull
    @Override
    public MyWalletDEPresenter createPresenter() {
        return new MyWalletDEPresenter();
    }

    @NotNull
    @Override
    public MyWalletDEView bindView() {
        return this;
    }

    @Override
    public void showEarList(List<BalanceBean.DataBean> data) {
        // The list is replaced in place, so the adapter keeps the same object across reloads.
        balancelist.clear();
        balancelist.addAll(data);
        earCurrencyAdp.notifyDataSetChanged();
        handler.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public void showResult(RechargeBean data) {
        // Each signing field from the order response goes into the builder unchanged, and
        // toWXPayNotSign then starts the payment with those values.
        WXPayUtils.WXPayBuilder build = new WXPayUtils.WXPayBuilder();
        build.setAppId(data.getData().getAppid());
        build.setNonceStr(data.getData().getNoncestr());
        build.setPrepayId(data.getData().getPrepayid());
        build.setSign(data.getData().getSign());
        build.setPartnerId(data.getData().getPartnerid());
        build.setTimeStamp(data.getData().getTimestamp());
        new WXPayUtils(build).toWXPayNotSign(getContext(), "YOUR_WECHAT_APP_ID");
    }

}
