/*
 * Shows the wallet as pager tabs whose set depends on the stored user's identity: three fragments
 * for a nonzero identity, two for identity 0. logicStart asks the presenter for balances and shows
 * a wait dialog. The dialog is closed either by showMoney or by a 5-second timer. showMoney copies
 * the figures into public static strings and then notifies the pager adapter. A "微信支付成功" event on
 * EventBus fetches the balances again. The header's right-hand text opens a detail screen chosen
 * by identity and the current page.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.MyWalletPagerAdp;
import shopping.hlhj.com.multiear.activitys.fragment.GainFgm;
import shopping.hlhj.com.multiear.activitys.fragment.MyWalletDEFgm;
import shopping.hlhj.com.multiear.activitys.fragment.WalletMoneyFgm;
import shopping.hlhj.com.multiear.bean.UserMoneyBean;
import shopping.hlhj.com.multiear.custom.MyTabLayout;
import shopping.hlhj.com.multiear.presenter.MyWalletPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.MyWalletView;

public class MyWalletAty extends BaseActivity<MyWalletView, MyWalletPresenter> implements MyWalletView  {

    private ImageView btLeft,btRight;
    private TextView btRightText,tvTittle;
    private ViewPager viewPager;
    private MyTabLayout tabLayout;
    private ArrayList<Fragment> fgmLists=new ArrayList<>();
    private MyWalletPagerAdp pagerAdp;
    private WaitDialog dialog;
    /**
     * Created with the activity on the main thread; it runs the timed dismissal, and its callbacks
     * are removed in onDestroy.
     */
    private final Handler dismissHandler=new Handler();
    /**
     * These statics are shared across the process and keep their last values after this screen
     * closes; they stay null until the first showMoney.
     */
    public static String  MyMoney,currency,recharge,total_money,unfinished_earnings,net_income;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered for the activity's whole life and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(final String name){
        // This path shows the dialog with no timer, so only showMoney closes it.
        if (name.equals("微信支付成功")){
            dialog.show();
            getPresenter().ShowMoney(MyWalletAty.this, SPUtils.getUser(getApplication()).getUid());

        }
    }

    @Override
    protected int getContentId() {
        return  R.layout.aty_mywallet;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        btRight=(ImageView)findViewById(R.id.bt_right);
        btRightText=(TextView)findViewById(R.id.bt_righText);
        tvTittle=(TextView)findViewById(R.id.tv_tittle);
        viewPager=(ViewPager)findViewById(R.id.myWallet_viewpager);
        tabLayout=(MyTabLayout)findViewById(R.id.myWallet_tabLayout);
        btLeft=(ImageView)findViewById(R.id.bt_left);
        btRight.setVisibility(View.GONE);
        tvTittle.setText("钱包");
        btRightText.setText("明细");
        btRightText.setVisibility(View.VISIBLE);
        btRightText.setTextColor(Color.parseColor("#222222"));
    }

    @Override
    public void setListener() {
        btRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in;
                // Identity 0 always opens SpendHisAty; otherwise page 0 opens WaltDetailActivity
                // and any other page opens SpendHisAty, so identity 1 on page 2 gives SpendHisAty.
                if (SPUtils.getUser(getApplication()).getIdentity()==0){
                    in=new Intent(MyWalletAty.this,SpendHisAty.class);
                }else{
                    if (viewPager.getCurrentItem()==0){
                        in=new Intent(MyWalletAty.this,WaltDetailActivity.class);
                    }else {
                        in=new Intent(MyWalletAty.this,SpendHisAty.class);
                    }
                }
                startActivity(in);
            }
        });

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletAty.this.finish();
                btLeft.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btLeft.setClickable(false);

                    }
                }, 1000);
            }
        });
    }


    @Override
    public void logicStart() {
        getPresenter().ShowMoney(MyWalletAty.this, SPUtils.getUser(getApplication()).getUid());
        // Whichever comes first, showMoney or the 5000 ms timer, closes the dialog.
        dialog.show();
        dismissHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        },5000);
    }

    @NotNull
    @Override
    public MyWalletView bindView() {
        return  this;
    }

    @NotNull
    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected void initData() {
        // logicStart, refresh, showMoney and onDestroy all use this dialog.
        dialog=new WaitDialog(this);
        int identity = SPUtils.getUser(getApplication()).getIdentity();
        GainFgm fgm1=new GainFgm();
        WalletMoneyFgm  fgm2=new WalletMoneyFgm();
        MyWalletDEFgm  fgm3=new MyWalletDEFgm();
        // identity 0 has no earnings page
        if (identity!=0){
            fgmLists.add(fgm1);
            fgmLists.add(fgm2);
            fgmLists.add(fgm3);
        }else {
            fgmLists.add(fgm2);
            fgmLists.add(fgm3);
        }
        pagerAdp=new MyWalletPagerAdp(fgmLists,getSupportFragmentManager(),identity);
        viewPager.setAdapter(pagerAdp);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showMoney(UserMoneyBean bean) {
        // Rmb, coin and recharge values are stored as returned, while the three totals are
        // converted with String.valueOf.
        MyMoney = bean.getData().getRmb();
        currency = bean.getData().getCoin();
        recharge = bean.getData().getRecharge_coin();
        total_money = String.valueOf(bean.getData().getTotal_revenue());
        unfinished_earnings = String.valueOf(bean.getData().getUnfinished_earnings());
        net_income = String.valueOf(bean.getData().getNet_income());
        // The adapter is notified only after all six statics are set, so pages see one consistent
        // set of figures.
        pagerAdp.notifyDataSetChanged();
        dialog.dismiss();
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removing pending callbacks keeps the 5-second dismissal from running after the activity
        // is destroyed.
        dismissHandler.removeCallbacksAndMessages(null);
        dialog.dismiss();
        super.onDestroy();
    }
}
