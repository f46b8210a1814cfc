/*
 * Confirms a phone number with an SMS code before adding a bank card or an Alipay account. The
 * account details arrive as intent extras chosen by state. The code button checks that a phone
 * number was entered, starts a 60-second countdown and asks the presenter to send a code. The
 * confirm button needs both a phone and a code and calls addBank or addAliPay by state.
 * showAddResult then returns RESULT_OK to the caller and closes.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.StrEntity;
import shopping.hlhj.com.multiear.presenter.CheckPhonePresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.CheckPhoneView;

public class CheckPhoneAty extends BaseActivity<CheckPhoneView, CheckPhonePresenter> implements CheckPhoneView, View.OnClickListener {

    ImageView titleBack;
    TextView titleAdd;
    TextView btnCode;
    EditText editPhone;
    EditText editCode;


    private int state = 0;//0 银行卡 1 支付宝
    private String cardNum = "";
    private String cardName = "";
    private String phone = "";
    private String code = "";
    private String cardUser = "";
    /**
     * Created in logicStart and cancelled in onDestroy; the btn_code click uses it, so logicStart
     * must have run before that click.
     */
    private TimeCount time;

    @Override
    protected void initData() {

    }

    @NotNull
    @Override
    public CheckPhonePresenter createPresenter() {
        return new CheckPhonePresenter();
    }

    @Override
    public void initView() {
        // A missing extra gives 0, which takes the bank card path.
        state = getIntent().getIntExtra("state", 0);
        switch (state) {
            case 0:

                cardName = getIntent().getStringExtra("cardName");
                cardNum = getIntent().getStringExtra("cardNum");
                cardUser = getIntent().getStringExtra("cardUser");
                break;
            // The Alipay path reads no card number, so cardNum keeps "". Any other state reads no
            // extras at all, and getStringExtra gives null for a missing key.
            case 1:
                cardName = getIntent().getStringExtra("cardName");
                cardUser = getIntent().getStringExtra("cardUser");
                break;
        }

        titleBack = (ImageView) findViewById(R.id.title_back);
        titleAdd = (TextView) findViewById(R.id.title_add);
        btnCode = (TextView) findViewById(R.id.btn_code);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editCode = (EditText) findViewById(R.id.edit_code);
    }

    @Override
    public void logicStart() {
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void setListener() {
        titleBack.setOnClickListener(this);
        titleAdd.setOnClickListener(this);
        btnCode.setOnClickListener(this);
    }


    @Override
    public void showAddResult(StrEntity result) {
        ToastUtil.showCenterTextToast(this, result.getMsg());
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showCodeState(String s) {
        ToastUtil.showCenterTextToast(this, s);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_add:
                // Both fields are read again on every click, so the latest text is always what
                // gets sent.
                phone = editPhone.getText().toString();
                code = editCode.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtil.showCenterTextToast(this, "请输入手机号");
                    return;
                }
                if (code.isEmpty()) {
                    ToastUtil.showCenterTextToast(this, "请输入验证码");
                    return;
                }
                // A state other than 0 or 1 passes validation but sends no request.
                switch (state) {
                    case 0:
                        getPresenter().addBank(this, SPUtils.getUser(getApplication()).getUid(), cardName, cardNum, phone, code, cardUser);
                        break;
                    case 1:
                        getPresenter().addAliPay(this, SPUtils.getUser(getApplication()).getUid(), cardName, phone, code, cardUser);
                        break;
                }
                break;

            case R.id.btn_code:
                phone = editPhone.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtil.showCenterTextToast(this, "请输入手机号");
                    return;
                }
                // The countdown starts before the code request, so the button locks whatever the
                // request's outcome.
                time.start();
                getPresenter().getCode(this, phone);
                break;
        }
    }

    @NotNull
    @Override
    public CheckPhoneView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_check_phone;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching btnCode after the activity is destroyed; the null
        // check covers a timer that was never created.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {//第一个参数是总时长，第二个参数是间隔时间
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Makes the button clickable again and shows the retry label once the 60 seconds run out.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            btnCode.setText("重新获取验证码");
            btnCode.setClickable(true);
            btnCode.setBackgroundColor(Color.parseColor("#00000000"));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnCode.setBackgroundColor(Color.parseColor("#00000000"));
            btnCode.setClickable(false);
            // Integer division drops the remainder, e.g. 59400 ms left shows "(59s)". Setting
            // clickable false on each tick keeps the button locked until onFinish.
            btnCode.setText("(" + millisUntilFinished / 1000 + "s) 重新发送");
        }
    }

}
