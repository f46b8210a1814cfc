/*
 * Wallet recharge screen: it shows the balance and a grid of preset amounts, followed by an "other
 * amount" tile. On recharge it asks the presenter for a payment order, which is then paid through
 * WeChat Pay. The presenter fills the grid through showMoney on each resume and after a successful
 * payment. The chosen amount is kept in the money field as a string with ".00" appended. Between
 * initView and onDestroy the fragment listens on EventBus for the payment result string.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.Pay.WXPayUtils;
import shopping.hlhj.com.multiear.activitys.MyWalletAty;
import shopping.hlhj.com.multiear.activitys.adapter.BalanceAdp;
import shopping.hlhj.com.multiear.bean.BalanceBean;
import shopping.hlhj.com.multiear.bean.RechargeBean;
import shopping.hlhj.com.multiear.presenter.WalletMoenyPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.WalletMoneyView;

public class WalletMoneyFgm extends MyBaseFgm<WalletMoneyView, WalletMoenyPresenter> implements WalletMoneyView {

    private TextView userMoney;
    private TextView btnRecharge;
    private RelativeLayout btnZFB, btnWX;
    private CheckBox cbAli, cbWx;
    private RecyclerView recylist;
    private List<BalanceBean.DataBean> balancelist;
    private TextView totalPrice;

    /**
     * Amount to recharge, null until a tile or a custom amount is picked; a tile worth 50 gives
     * "50.00".
     */
    private String money;
    private BalanceAdp balanceAdp;
    /**
     * Shows the static MyWalletAty.MyMoney value; showMoney posts to it with a 100 ms delay
     * instead of setting the text directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                userMoney.setText(MyWalletAty.MyMoney + "");
            }

        }
    };


    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so paySuccess gets events for the rest of
        // the fragment's life.
        EventBus.getDefault().register(this);
        userMoney = rootView.findViewById(R.id.userMoney);
        btnRecharge = rootView.findViewById(R.id.btnRecharge);
        btnZFB = rootView.findViewById(R.id.btnZFB);
        btnWX = rootView.findViewById(R.id.btnWX);
        cbAli = rootView.findViewById(R.id.cbAli);
        cbWx = rootView.findViewById(R.id.cbWx);
        recylist = rootView.findViewById(R.id.recylist);
        totalPrice = rootView.findViewById(R.id.totalPrice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setListener() {
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No recharge is requested until an amount has been chosen; a toast is shown
                // instead.
                if (money != null) {
                    getPresenter().LoadResult(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(), money, 0, 2, 1);
                } else {
                    Toast.makeText(getActivity(), "请输入充值金额", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cbAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two boxes act as a radio pair: tapping either one checks it and unchecks the
                // other.
                cbAli.setChecked(true);
                cbWx.setChecked(false);
            }
        });
        cbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbAli.setChecked(false);
                cbWx.setChecked(true);
            }
        });
    }

    @Override
    public void logicStart() {
        // Created once; onResume, showMoney and paySuccess clear and refill this same list object
        // instead of replacing it.
        balancelist = new ArrayList<>();

        balanceAdp = new BalanceAdp(balancelist);
        recylist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recylist.setAdapter(balanceAdp);

        balanceAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                totalPrice.setText("￥" + balancelist.get(position).getMoney());
                // Every tile is cleared before the tapped one is toggled, so the toggle always
                // ends checked and only one tile stays selected.
                for (int i = 0; i < balancelist.size(); i++) {
                    balancelist.get(i).setCheck(false);
                }
                balancelist.get(position).setCheck(!balancelist.get(position).isCheck());
                money = balancelist.get(position).getMoney() + ".00";
                balanceAdp.notifyDataSetChanged();
            }
        });
        // The adapter calls this with a custom amount, which overwrites money and the total label
        // whatever tile was chosen before.
        balanceAdp.setLisenter(new BalanceAdp.getOtherMoney() {
            @Override
            public void otherMoney(String money) {
                totalPrice.setText("￥" + money);
                WalletMoneyFgm.this.money = money + ".00";
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties the grid data and asks the presenter for the amounts again each time the
        // fragment resumes.
        balancelist.clear();
        getPresenter().ShowMoney(getContext());
    }

    @NotNull
    @Override
    public WalletMoenyPresenter createPresenter() {
        return new WalletMoenyPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.fgm_wallet_money;
    }

    @NotNull
    @Override
    public WalletMoneyView bindView() {
        return this;
    }

    @Override
    public void showMoney(List<BalanceBean.DataBean> data) {
        balancelist.clear();
        balancelist.addAll(data);
        // Appends a tile that has only a name, so the other-amount option is always last in the
        // grid.
        BalanceBean.DataBean other = new BalanceBean.DataBean();
        other.setMoney_name("其他金额");
        balancelist.add(other);
        for (int i = 0; i < balancelist.size(); i++) {
            Log.e("fhp", "看一下-" + balancelist.get(i).getMoney_name());
        }
        balanceAdp.notifyDataSetChanged();
        handler.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public void showRechargeData(RechargeBean rechargeBean) {
        // Builds a WeChat Pay request from the fields of the server's order response and starts
        // the payment.
        WXPayUtils.WXPayBuilder build = new WXPayUtils.WXPayBuilder();
        build.setAppId(rechargeBean.getData().getAppid());
        build.setNonceStr(rechargeBean.getData().getNoncestr());
        build.setPrepayId(rechargeBean.getData().getPrepayid());
        build.setSign(rechargeBean.getData().getSign());
        build.setPartnerId(rechargeBean.getData().getPartnerid());
        build.setTimeStamp(rechargeBean.getData().getTimestamp());
        WXPayUtils wxPayUtils = new WXPayUtils(build);
        wxPayUtils.toWXPayNotSign(getContext(), "YOUR_WECHAT_APP_ID");
    }

    /**
     * POSTING delivers on the posting thread; on the exact success string the amounts are
     * requested again, and the balance label is redrawn when showMoney runs.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void paySuccess(String info) {
        if (info.equals("微信支付成功")) {
            balancelist.clear();
            getPresenter().ShowMoney(getContext());
        }
    }
}
