/*
 * Withdrawal screen. logicStart asks GetCashPresenter for the withdrawable income, which arrives
 * in showWithdraw; that method also keeps the amount in all_money for the "withdraw all" shortcut.
 * The user picks a payout account through MyAccountActivity, whose result fills account_id and
 * id_type, and then enters an amount. Tapping the withdraw button checks that an account is chosen
 * and that the amount parses to a nonzero number before calling LoadResult. showResult reports the
 * server message and closes the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.IncomeBean;
import shopping.hlhj.com.multiear.presenter.GetCashPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.GetCashView;

public class GetCashAty extends BaseActivity<GetCashView,GetCashPresenter>
        implements GetCashView{
    private ImageView btLeft;
    private TextView tvTitle;
    private TextView tv_cash;
    private TextView btGetCash;
    private EditText etNum;
    private TextView all_to_cash_tv;
    private TextView account_name_tv;

    private WaitDialog dialog;

    /**
     * Withdrawable balance from the last showWithdraw; it stays 0 until that reply arrives.
     */
    private double all_money = 0;
    /**
     * Stays empty until an account is returned from MyAccountActivity, and the withdraw button
     * refuses to proceed while it is empty.
     */
    private String account_id = "";
    /**
     * Kind of the chosen account, from the "id_type" extra; 0 sends account_id as the first
     * account argument of LoadResult and 1 sends it as the second.
     */
    private int id_type = 0;

    /**
     * Turns the typed amount into a number, treating text that does not parse as 0 so the caller's
     * nonzero check rejects it; "abc" and "0" both lead to the "enter amount" toast.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void initView() {
        btLeft = (ImageView) findViewById(R.id.btLeft);
        tvTitle = (TextView) findViewById(R.id.tvTittle);
        tv_cash = (TextView) findViewById(R.id.tv_cash);
        btGetCash = (TextView) findViewById(R.id.btGetCash);
        etNum = (EditText) findViewById(R.id.etNum);
        all_to_cash_tv = (TextView) findViewById(R.id.all_to_cash_tv);
        account_name_tv = (TextView) findViewById(R.id.account_name_tv);
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        all_to_cash_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the whole balance as text, so 12.5 becomes "12.5".
                etNum.setText(all_money+"");
            }
        });

        btGetCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (account_id.isEmpty()){
                    Toast.makeText(GetCashAty.this, "请选择提现账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etNum.getText().toString() != null && !"".equals(etNum.getText().toString()) && parseAmount(etNum.getText().toString()) != 0) {
                    // The amount is passed on as the raw typed text, not the parsed value; one of
                    // the two account arguments holds account_id and the other is empty.
                    getPresenter().LoadResult(GetCashAty.this, SPUtils.getUser(getApplication()).getUid(),
                            etNum.getText().toString(),
                            id_type == 0 ? account_id : "",
                            id_type == 1 ? account_id : ""
                    );
                }else {
                    Toast.makeText(GetCashAty.this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                }
            }
        });

        account_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyAccountActivity.class);
                intent.putExtra("type",1);
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    public void logicStart() {
        getPresenter().LoadWithdraw(this, SPUtils.getUser(getApplication()).getUid());
        // dialog was created in initData and is dismissed by showWithdraw.
        dialog.show();
    }

    @NotNull
    @Override
    public GetCashPresenter createPresenter() {
        return new GetCashPresenter();
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");

        dialog = new WaitDialog(this);
    }

    @Override
    public void showWithdraw(IncomeBean bean) {
        tv_cash.setText("可提现收益：¥ "+bean.getData().getNet_income()+"");
        all_money = bean.getData().getNet_income();
        dialog.dismiss();
    }

    @Override
    public void showResult(String result) {
        Toast.makeText(this, result.toString(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 1 with result code 1 carries an account; any other return leaves
        // the current choice unchanged.
        if (requestCode == 1 && resultCode == 1){
            //提现
            account_id = data.getStringExtra("id");
            id_type = data.getIntExtra("id_type",0);
            if (id_type == 0){
                String account = data.getStringExtra("account");
                String cardNum = data.getStringExtra("account");
                // For id_type 0 only the last four characters are shown, so "12345678" is
                // displayed as "****  ****  ****  5678".
                cardNum = cardNum.substring(account.length()-4,account.length());
                account_name_tv.setText("****  ****  ****  "+cardNum);
            }else {
                account_name_tv.setText(data.getStringExtra("account"));
            }
        }
    }

    @NotNull
    @Override
    public GetCashView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_getcash;
    }
}
