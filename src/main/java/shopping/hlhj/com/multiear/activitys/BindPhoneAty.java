/*
 * Runs a phone-number screen in two modes chosen by the "type" extra: "1" signs in with a phone
 * number and SMS code, and "2" binds or replaces the account's phone. initData reads the stored
 * user and the extra to set the title, the button text and whether the current-number row shows.
 * setListener checks the input and forwards it to BindPhonePresenter, which reports back through
 * showSendSmsResult, showBindResult or showLoginResult. A successful login copies the returned
 * profile into the SPUtils user and opens MainActivity; a successful bind saves the new number and
 * posts "ok" on EventBus. TimeCount locks the send-code button for 60 seconds after each request.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.constant.ConstansData;
import shopping.hlhj.com.multiear.presenter.BindPhonePresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.BindPhoneView;

public class BindPhoneAty extends BaseActivity<BindPhoneView,BindPhonePresenter> implements BindPhoneView {

    private EditText bindphone_et;
    private EditText bindphone_et_code;
    private TextView bindphone_sendcode;
    private TextView bindphone_tv_btn;
    private ImageView btLeft;
    private TextView tvTittle;
    /**
     * Built in logicStart, so it is still null if the screen is destroyed before then, which is
     * why onDestroy checks it.
     */
    private TimeCount time;
    private String type;//1是登录2是换绑
    private LinearLayout bindphone_ll;
    private TextView bindphone_before;

    @Override
    protected void initData() {
        // 0 means no phone is bound yet; any other value shows the current number and, in mode
        // "2", labels the button as a rebind.
        int is_set_mob = SPUtils.getUser(getApplication()).getIsSetMob();

        if (getIntent().getStringExtra("type")!=null){
            type = getIntent().getStringExtra("type");
        }
        if(is_set_mob == 0){
            bindphone_ll.setVisibility(View.GONE);
        }else{
            bindphone_before.setText("当前绑定手机号码为:"+SPUtils.getUser(getApplication()).getPhone()+"，更换后您可以放心使用新的手机号码登录");
        }
        // Login mode hides the current-number row even when a phone is bound, overriding the
        // branch above.
        if (type.equals("1")){
            bindphone_ll.setVisibility(View.GONE);
            tvTittle.setText("手机登录");
            bindphone_tv_btn.setText("立即登录");
        }else if(type.equals("2")){
            tvTittle.setText("绑定手机");
            if(is_set_mob!=0){
                bindphone_tv_btn.setText("立即换绑");
            }

        }
    }

    @NotNull
    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void initView() {
        bindphone_ll = (LinearLayout) findViewById(R.id.bindphone_ll);
        bindphone_et = (EditText) findViewById(R.id.bindphone_et);
        bindphone_et_code = (EditText) findViewById(R.id.bindphone_et_code);
        bindphone_sendcode = (TextView) findViewById(R.id.bindphone_sendcode);
        bindphone_tv_btn = (TextView) findViewById(R.id.bindphone_tv_btn);
        btLeft = this.findViewById(R.id.aty_head_left);
        tvTittle = this.findViewById(R.id.aty_head_tv);
        bindphone_before = (TextView) findViewById(R.id.bindphone_tv_before);

    }

    @Override
    public void logicStart() {
        // 60000 ms in total with a tick every 1000 ms, so the button counts down about 60 whole
        // seconds.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindphone_sendcode.setOnClickListener(new View.OnClickListener() {//获取验证码
            @Override
            public void onClick(View view) {
                // toString() returns a String here, so it is the empty-string test that rejects a
                // blank field.
                if (bindphone_et.getText().toString()==null||"".equals(bindphone_et.getText().toString())){
                    Toast.makeText(BindPhoneAty.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                }else {
                    // The code request is sent only when ConstansData.isMobileNO accepts the
                    // number.
                    boolean result = ConstansData.isMobileNO(bindphone_et.getText().toString());
                    if (result){
                        getPresenter().LoadSendSmsResutl(BindPhoneAty.this,bindphone_et.getText().toString());
                        // The countdown starts as soon as the request is made, before any reply
                        // reaches showSendSmsResult.
                        time.start();
                    }else {
                        Toast.makeText(BindPhoneAty.this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bindphone_tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Bind mode requires both fields to be filled and passes the stored uid, so the
                // request names the account to update.
                if (type.equals("2")){
                    if (bindphone_et.getText().toString()==null||"".equals(bindphone_et.getText().toString())){
                        Toast.makeText(BindPhoneAty.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    }else {
                        if (bindphone_et_code.getText().toString()==null||"".equals(bindphone_et_code.getText().toString())){
                            Toast.makeText(BindPhoneAty.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        }else {
                            getPresenter().LoadBindResult(BindPhoneAty.this,bindphone_et.getText().toString(),bindphone_et_code.getText().toString(),SPUtils.getUser(getApplication()).getUid());
                        }
                    }
                }else if (type.equals("1")){
                    // Login mode hands the phone and code to the presenter as they are, without
                    // the empty checks used in bind mode; the 2, 0 and null arguments are passed
                    // to LoadLoginResult as given.
                    getPresenter().LoadLoginResult(BindPhoneAty.this,2,0,null,bindphone_et.getText().toString(),bindphone_et_code.getText().toString(),null);
                }
            }
        });
    }


    @Override
    public void showLoginResult(LoginBean bean) {
        // Copies each field of the returned user into the SPUtils user so later screens read the
        // new session, then replaces this screen with MainActivity.
        Toast.makeText(BindPhoneAty.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        SPUtils.getUser(getApplication()).setIdentity(bean.getData().getIdentity());
        SPUtils.getUser(getApplication()).setUid(bean.getData().getId());
        SPUtils.getUser(getApplication()).setUsername(bean.getData().getNick_name());
        SPUtils.getUser(getApplication()).setHeadPic(bean.getData().getHead_pic());
        SPUtils.getUser(getApplication()).setVisitor(bean.getData().getVisitor());
        SPUtils.getUser(getApplication()).setReceipt(bean.getData().getReceipt_status());
        SPUtils.getUser(getApplication()).setIsSetMob(bean.getData().getIs_set_mobile());
        SPUtils.getUser(getApplication()).setIsSetQQ(bean.getData().getIs_set_qq());
        SPUtils.getUser(getApplication()).setIsSetWX(bean.getData().getIs_set_wx());
        SPUtils.getUser(getApplication()).setIsSetPass(bean.getData().getIs_set_password());
        SPUtils.getUser(getApplication()).setPhone(bean.getData().getMobile());
        SPUtils.getUser(getApplication()).setContent(bean.getData().getProfile());
        SPUtils.getUser(getApplication()).setIdentity_status(bean.getData().getIdentity_status());
        SPUtils.getUser(getApplication()).setUpdata_status(bean.getData().getUpdatedata_status());
        SPUtils.getUser(getApplication()).setConern(bean.getData().getNumber_of_followers());
        SPUtils.getUser(getApplication()).setFans(bean.getData().getFollow_fans());
        // A pid of 0 stores the user's own id instead; for example, id 57 with pid 0 stores 57,
        // while pid 12 stores 12.
        if (bean.getData().getPid()==0){
            SPUtils.getUser(getApplication()).setPid(bean.getData().getId());
        }else {
            SPUtils.getUser(getApplication()).setPid(bean.getData().getPid());
        }
        // Identity 1 accounts also save birthday, city, education and label count; score is
        // written again below for every identity.
        if (bean.getData().getIdentity()==1){
            SPUtils.getUser(getApplication()).setBirthday(bean.getData().getBirthday());
            SPUtils.getUser(getApplication()).setCity(bean.getData().getCity());
            SPUtils.getUser(getApplication()).setEducation(bean.getData().getEducation());
            SPUtils.getUser(getApplication()).setLabelNum(bean.getData().getLabel_num());
            SPUtils.getUser(getApplication()).setScore(bean.getData().getScore());
        }
        SPUtils.getUser(getApplication()).setScore(bean.getData().getScore());

        // The whole bean is stored as well as the separate fields.
        SPUtils.getUser(getApplication()).setLoginBean(bean);
        Intent intent = new Intent(BindPhoneAty.this, MainActivity.class);
        startActivity(intent);
        // Finishing after startActivity means Back from MainActivity does not return to this
        // screen.
        BindPhoneAty.this.finish();
    }

    @Override
    public void showSendSmsResult(String s) {
        Toast.makeText(BindPhoneAty.this, s.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBindResult(String s) {
        Toast.makeText(BindPhoneAty.this, s.toString(), Toast.LENGTH_SHORT).show();

        // The saved number is whatever the field holds when the reply arrives, and isSetMob 1
        // marks that a phone is now bound.
        SPUtils.getUser(getApplication()).setPhone(bindphone_et.getText().toString());
        SPUtils.getUser(getApplication()).setIsSetMob(1);
        // The plain String "ok" is posted, so subscribers registered for String events learn that
        // binding succeeded.
        EventBus.getDefault().post("ok");

        finish();
    }

    @NotNull
    @Override
    public BindPhoneView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_bindphone;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Works directly on the outer activity's bindphone_sendcode, so it depends on that view
     * existing while it runs.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long l) {
            bindphone_sendcode.setBackgroundColor(Color.parseColor("#00000000"));
            bindphone_sendcode.setClickable(false);
            // l is the remaining time in milliseconds, and integer division gives whole seconds;
            // for example, 45300 shows "(45)". setClickable(false) blocks repeat requests during
            // the countdown.
            bindphone_sendcode.setText("(" + l / 1000 + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            bindphone_sendcode.setText("重新获取验证码");
            // Re-enables the button once the 60 seconds have run out.
            bindphone_sendcode.setClickable(true);
            bindphone_sendcode.setBackgroundColor(Color.parseColor("#00000000"));
        }

    }
}
