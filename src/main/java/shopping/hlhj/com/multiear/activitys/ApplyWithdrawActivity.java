/*
 * Shows the early-settlement screen, from which the user either goes on to the cash-out screen
 * (GetCashAty) or is first asked to share the app. initData reads the withdraw-status bean from
 * the starting intent and prepares the share helper and share dialog, and every onResume asks the
 * presenter for fresh status, which replaces that bean. A completed share arrives either through
 * the IUiListener.onComplete callback or as a ShareEvent on the EventBus. Both paths set isShare,
 * relabel the button and report the share through presenter.moneyShare, whose reply may open
 * cash-out directly. EventBus registration lasts from onCreate to onDestroy.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper;
import shopping.hlhj.com.multiear.bean.EarningsWithdrawBean;
import shopping.hlhj.com.multiear.bean.MoneyShareBean;
import shopping.hlhj.com.multiear.dialog.ShareDialog;
import shopping.hlhj.com.multiear.javabeans.ShareEvent;
import shopping.hlhj.com.multiear.presenter.ApplyWithdrawPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.ApplyWithdrawView;

/**
 * 申请提前结算页面
 * */
public class ApplyWithdrawActivity extends BaseActivity<ApplyWithdrawView, ApplyWithdrawPresenter> implements ApplyWithdrawView, IUiListener {

    @BindView(R.id.bt_left)
    ImageView btLeft;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.share_finish_tv)
    TextView share_finish_tv;
    @BindView(R.id.to_cash_tv)
    TextView to_cash_tv;

    /**
     * Created in initData and used by the dialog callback and onActivityResult, so both rely on
     * initData having run first.
     */
    private ShardHelper shardHelper;
    private ShareDialog shareDialog;
    /**
     * Starts as the intent extra and is overwritten by each earningsWithdraw reply; OnClick reads
     * its status and num to decide whether to ask for a share.
     */
    private EarningsWithdrawBean mEarningsWithdrawBean = null;

    @Override
    protected int getContentId() {
        return R.layout.activity_apply_withdraw;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; shareFinish only receives ShareEvents while
        // this activity is between the two calls.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initData() {
        tvTitle.setText("申请提前结算");
        // The extra key has to match the one used by whichever activity starts this screen, or the
        // bean stays null until the first earningsWithdraw reply.
        mEarningsWithdrawBean = (EarningsWithdrawBean) getIntent().getSerializableExtra("mEarningsWithdrawBean");
        shardHelper = new ShardHelper(this);
        shareDialog = new ShareDialog(this, "分享可获得提前提现");
        shardHelper.initWx();
        // Passes this activity, which also implements IUiListener, so onComplete, onError and
        // onCancel on this class are the share callbacks.
        shardHelper.initShardQQ(this);
        shareDialog.setOnItemclickListener(new ShareDialog.OnItemclickListener() {
            @Override
            public void callbacklistener(int position) {
                // The share URL is read from MainActivity's static field at click time, so each
                // share uses its current value.
                shardHelper.setShardurl(MainActivity.share_url);
                // Positions 0 to 3 follow the dialog's item order; any other position sets only
                // the URL and shares nothing. Items 0 and 1 differ only in the flag passed to
                // shareWeixinFriend.
                switch (position) {
                    case 0:
                        shardHelper.setShardtitle("多耳倾诉-智慧解忧");
                        shardHelper.setShardContent("有烦心事上多耳倾诉，情感与心理困惑一对一匿名咨询。");
                        shardHelper.shareWeixinFriend(true);
                        break;
                    case 1:
                        shardHelper.setShardtitle("多耳倾诉-智慧解忧");
                        shardHelper.setShardContent("有烦心事上多耳倾诉，情感与心理困惑一对一匿名咨询。");
                        shardHelper.shareWeixinFriend(false);
                        break;
                    case 2:
                        shardHelper.setShardtitle("多耳倾诉-智慧解忧");
                        shardHelper.setShardContent("有烦心事上多耳倾诉，情感与心理困惑一对一匿名咨询。");
                        shardHelper.shardzone();
                        break;
                    case 3:
                        shardHelper.setShardtitle("多耳倾诉-智慧解忧");
                        shardHelper.setShardContent("有烦心事上多耳倾诉，情感与心理困惑一对一匿名咨询。");
                        shardHelper.shareToQQ();
                        break;
                }


            }
        });


    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public ApplyWithdrawPresenter createPresenter() {
        return new ApplyWithdrawPresenter();
    }

    @NotNull
    @Override
    public ApplyWithdrawView bindView() {
        return this;
    }

    @OnClick({R.id.bt_left, R.id.to_cash_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_left:
                finish();
                break;
            case R.id.to_cash_tv:
                // After a completed share in this activity instance, the button always opens
                // cash-out without checking the status bean.
                if (isShare){
                    startActivity(new Intent(mContext,GetCashAty.class));
                    finish();
                } else {
                    // The share dialog appears only when status is 1 and num is 0. For example,
                    // status 1 with num 2, or status 0, goes straight to GetCashAty and closes
                    // this screen.
                    if (mEarningsWithdrawBean.getData().getStatus() == 1 && mEarningsWithdrawBean.getData().getNum() == 0){
                        shareDialog.showDialog();
                    } else {
                        startActivity(new Intent(mContext,GetCashAty.class));
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Set to true only by onComplete and shareFinish and never cleared, so it lasts for the life
     * of this instance.
     */
    boolean isShare = false;

    @Override
    public void onComplete(Object response) {
        share_finish_tv.setVisibility(View.VISIBLE);
        isShare = true;
        to_cash_tv.setText("去提现");
        // The presenter's reply arrives in moneyShare, which decides whether to leave this screen.
        getPresenter().moneyShare(mContext, SPUtils.getUser(getApplication()).getUid());
        Log.e("fenxiang", "QQ分享成功");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so OnClick sees status data fetched after the most recent return
        // to this screen.
        getPresenter().earningsWithdraw(mContext, SPUtils.getUser(getApplication()).getUid());
    }

    @Override
    public void moneyShare(MoneyShareBean bean) {
        // Only a data value of 1 opens cash-out automatically. Any other value leaves the user
        // here, but isShare is already true, so tapping the button still opens GetCashAty.
        if (bean.getData() == 1){
            startActivity(new Intent(mContext,GetCashAty.class));
            finish();
        }
    }

    @Override
    public void earningsWithdraw(EarningsWithdrawBean bean) {
        mEarningsWithdrawBean = bean;
    }

    @Override
    public void onError(UiError e) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * POSTING runs this on the thread that posted the event, so the view updates below need the
     * ShareEvent to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void shareFinish(ShareEvent shareEvent) {
        share_finish_tv.setVisibility(View.VISIBLE);
        isShare = true;
        to_cash_tv.setText("去提现");
        getPresenter().moneyShare(mContext, SPUtils.getUser(getApplication()).getUid());
        Log.e("fenxiang", "微信分享成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share helper so that the QQ share outcome can
        // reach the listener callbacks above.
        shardHelper.doShardonActivityResultQQ(requestCode, resultCode, data);
    }
}
