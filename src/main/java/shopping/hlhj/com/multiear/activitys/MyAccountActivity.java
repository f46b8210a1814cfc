/*
 * Shows the user's Alipay account with its middle digits masked, and either manages accounts or,
 * when launched with a nonzero "type" extra, picks an account to hand back to the caller. The
 * presenter is asked for the account on logicStart and on every onResume. It delivers the account
 * to showFansList, which fills the text view and keeps the entity. In pick mode, tapping the
 * Alipay row returns the kept entity with result code 1, or opens the add screen if none is kept.
 * Tapping the bank card row opens the card list for a result and forwards that result unchanged
 * apart from the id type.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.AliAccountBean;
import shopping.hlhj.com.multiear.presenter.MyAccountPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.MyAccountView;

public class MyAccountActivity extends BaseActivity<MyAccountView, MyAccountPresenter> implements MyAccountView {

    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    /**
     * Comes from the "type" extra; 0 means manage mode and any other value means the caller wants
     * an account picked and returned.
     */
    private int type = 0;
    /**
     * Found by hand in initView rather than through ButterKnife, so the binding class never
     * touches it.
     */
    TextView textAliAccount;
    /**
     * Last account received with a non-null number; while it is null, the Alipay row opens the add
     * screen even in pick mode.
     */
    private AliAccountBean.DataBean entity;

    @Override
    protected int getContentId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initView() {
        textAliAccount = findViewById(R.id.ali_account);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {
            getPresenter().LoadEncourageList(this, SPUtils.getUser(getApplication()).getUid());

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume lets an account just added in AddAliPayActivity appear when the
        // user comes back here.
        getPresenter().LoadEncourageList(this, SPUtils.getUser(getApplication()).getUid());
    }

    @Override
    protected void initData() {
        tvTittle.setText("我的账户");
        // A missing extra gives 0, so the screen defaults to manage mode.
        type = getIntent().getIntExtra("type",0);
    }
    @OnClick({R.id.alipay_ll, R.id.bank_card_ll, R.id.bt_left})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.bt_left:
                finish();
                break;
            case R.id.alipay_ll:
                if (type==0){
                    startActivity(new Intent(mContext,AddAliPayActivity.class));
                }else {
                    // when picking an account, return the Alipay account if one is set
                    if (entity!=null){
                        Intent intent = new Intent();
                        // The id is sent as a String, which matches the string id forwarded from
                        // the bank card path, so the caller can read both with getStringExtra.
                        intent.putExtra("id",entity.getAlipay_id()+"");
                        intent.putExtra("account",entity.getAccount());
                        // The value 1 marks an Alipay account; the bank card path in
                        // onActivityResult sends 0.
                        intent.putExtra("id_type",1);
                        setResult(1,intent);
                        finish();
                    }else {
                        startActivity(new Intent(mContext,AddAliPayActivity.class));
                    }
                }
                break;
            case R.id.bank_card_ll:
                Intent in = new Intent(mContext,BankCardListActivity.class);
                in.putExtra("type",type);
                // Request code 1 is what onActivityResult matches; the card list receives the same
                // type so it knows whether it is picking.
                startActivityForResult(in,1);
                break;
        }
    }

    @NotNull
    @Override
    public MyAccountView bindView() {
        return this;
    }

    @NotNull
    @Override
    public MyAccountPresenter createPresenter() {
        return new MyAccountPresenter();
    }

    @Override
    public void showFansList(AliAccountBean.DataBean dataBeans) {
        if (dataBeans != null) {
            if (dataBeans.getAccount() != null) {
                String account = dataBeans.getAccount();
                // mask the middle of longer account numbers
                if (account.length() > 7) {
                    // For an 11-character account "abcdefghijk", this takes "hijk" and "abc" and
                    // shows "abc****hijk"; accounts of 7 characters or fewer are shown in full.
                    String sringone = account.substring(account.length() - 4, account.length());

                    String string2 = account.substring(0, 3);
                    textAliAccount.setText(string2 + "****" + sringone);
                } else {
                    textAliAccount.setText(dataBeans.getAccount());
                }
                Log.e("SLDKVNDSVDS", "==========dataBeans======" + dataBeans);
                // The entity is kept only when the account is non-null, so a reply without an
                // account leaves any earlier entity in place.
                entity = dataBeans;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick result (request 1, result 1) from the card list is passed straight on to
        // this screen's caller with id_type 0, and this screen then closes.
        if (requestCode==1&&resultCode==1){
            Intent intent = new Intent();
            intent.putExtra("id",data.getStringExtra("id"));
            intent.putExtra("account",data.getStringExtra("account"));
            intent.putExtra("id_type",0);
            setResult(1,intent);
            finish();
        }
    }
}
