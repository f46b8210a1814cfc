/*
 * Collects a bond payment of the amount passed in the money extra, by WeChat or from the balance,
 * once the user has ticked the agreement. The pay button asks the presenter to start the payment,
 * and the presenter's reply arrives in bondPay, which either finishes a balance payment at once or
 * hands the returned order fields to the WeChat payment helper. WeChat completion arrives later as
 * an EventBus string, which is why the activity registers in onCreate and unregisters in
 * onDestroy. Each success path either opens the result screen, when the type extra is 1, or stores
 * the system bond on the user and closes.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.Pay.WXPayUtils;
import shopping.hlhj.com.multiear.bean.RechargeBean;
import shopping.hlhj.com.multiear.presenter.ToPayPresneter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.ToPayView;

public class ToPayActivity extends BaseActivity<ToPayView, ToPayPresneter> implements ToPayView {
    @BindView(R.id.bt_left)
    ImageView btLeft;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.money_content_tv)
    TextView money_content_tv;
    @BindView(R.id.to_pay_tv)
    TextView to_pay_tv;
    @BindView(R.id.wx_ll)
    LinearLayout wx_ll;
    @BindView(R.id.balance_ll)
    LinearLayout balance_ll;
    @BindView(R.id.wx_pay_iv)
    ImageView wx_pay_iv;
    @BindView(R.id.balance_pay_iv)
    ImageView balance_pay_iv;
    @BindView(R.id.xy_iv)
    ImageView xy_iv;
    /**
     * Defaults to WeChat without checking that it is installed; that check runs only when the
     * WeChat row is tapped.
     */
    private int payType = 1;  //1：微信支付 2：余额支付
    /**
     * Starts false, so paying first requires a tap on the agreement icon; each tap flips the flag
     * and swaps the icon.
     */
    private boolean isAgreeXy = false;
    @BindView(R.id.xy_tv)
    TextView xy_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        tvTittle.setText("缴纳服务费");
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        money_content_tv.setText("开通文字/通话套餐服务需要支付" + getIntent().getStringExtra("money") + "元保证金");
        to_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isAgreeXy) {
                    ToastUtil.showCenterTextToast(mContext, "请阅读并同意《准时服务协议》");
                    return;
                }
                // Sends the money string as received and the current payType; the reply comes back
                // through bondPay.
                getPresenter().bondPay(mContext, SPUtils.getUser(getApplication()).getUid(), payType, getIntent().getStringExtra("money"));

            }
        });
        wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting WeChat is refused with a toast when its client is not installed,
                // leaving payType as it was.
                boolean weixinAvilible = isWeixinAvilible(mContext);
                if (weixinAvilible) {
                    payType = 1;
                    wx_pay_iv.setImageResource(R.mipmap.icon_xuan_play);
                    balance_pay_iv.setImageResource(R.mipmap.icon_xuan);
                } else {
                    ToastUtil.showCenterTextToast(mContext, "请安装微信");
                }


            }
        });
        balance_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                wx_pay_iv.setImageResource(R.mipmap.icon_xuan);
                balance_pay_iv.setImageResource(R.mipmap.icon_xuan_play);
            }
        });
        xy_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAgreeXy = !isAgreeXy;
                xy_iv.setImageResource(isAgreeXy ? R.mipmap.icon_xuan_play : R.mipmap.icon_xuan);
            }
        });
        xy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "准时服务协议");
                intent.putExtra("type", 1);
                intent.putExtra("intro", "time");
                startActivity(intent);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public ToPayPresneter createPresenter() {
        return new ToPayPresneter();
    }

    @Override
    public void bondPay(RechargeBean rechargeBean) {
        if (payType == 2) {
            // A type extra of 1 leads to the result screen; TextPriceAty sets none, so its
            // requests fall through to the default 0 and the else branch.
            if (getIntent().getIntExtra("type", 0) == 1) {
                startActivity(new Intent(mContext, PayResultActivity.class));
                finish();
            } else {
                // Copies the system bond into the stored user's bond money, and result 1 lets
                // TextPriceAty re-check that value and hide its repay prompt.
                SPUtils.getUser(getApplication()).setBondMoney(SPUtils.getUser(getApplication()).getSystemBond());
                setResult(1);
                finish();
            }
        } else {
            //微信支付
            WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
            builder.setAppId(rechargeBean.getData().getAppid());
            builder.setNonceStr(rechargeBean.getData().getNoncestr());
            builder.setPrepayId(rechargeBean.getData().getPrepayid());
            builder.setSign(rechargeBean.getData().getSign());
            builder.setPartnerId(rechargeBean.getData().getPartnerid());
            builder.setTimeStamp(rechargeBean.getData().getTimestamp());
            WXPayUtils util = new WXPayUtils(builder);
            util.toWXPayNotSign(mContext, "WECHAT_APP_ID_PLACEHOLDER");
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void closeThis(String content) {
        if (content.equals("微信支付成功") || content.equals("关闭下单窗口")) {
            //保证金支付成功
            if (getIntent().getIntExtra("type", 0) == 1) {
                startActivity(new Intent(mContext, PayResultActivity.class));
                finish();
            } else {
                // Same bond update as the balance path, but the activity closes here without
                // setting a result.
                SPUtils.getUser(getApplication()).setBondMoney(SPUtils.getUser(getApplication()).getSystemBond());
                finish();
            }

        }
    }

    @Override
    @NotNull
    public ToPayView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_to_pay;
    }

    @Override
    public void initView() {

    }

    /**
     * 判断微信软件是否可用
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans each installed package for the exact WeChat package name; a null list counts as
        // not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }
}
