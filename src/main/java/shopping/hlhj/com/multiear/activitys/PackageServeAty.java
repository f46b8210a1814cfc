/*
 * Lets a teacher view and change their package prices and the on/off state of two services.
 * Loading starts in logicStart: the presenter answers through showPackageContent, and a Handler
 * message then fills the price fields and the s1 and s2 switches. The commit button sends the
 * edited fields and the switch states back through the presenter. Paying the deposit (the bond) is
 * started from a tappable span, and string events from EventBus either reload the package or turn
 * one switch back off. The temp field and the two server switch flags tie the switch listeners,
 * the dialogs and those events together.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.suke.widget.SwitchButton;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.bean.TeacherPackageBean;
import shopping.hlhj.com.multiear.presenter.PackagePresenter;
import shopping.hlhj.com.multiear.tools.PromptDDialog;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.PackageView;

/**
 * 套餐设置
 */
public class PackageServeAty extends BaseActivity<PackageView, PackagePresenter> implements PackageView{

    private ImageView btLeft,img_tui;
    private TextView btRightText;
    private TextView tvTittle;
    private View lo1, lo2, c1, c2;
    private TextView btn_commit, to_pay_tv;
    private SwitchButton s1;
    private SwitchButton s2;
    private CheckBox isAgree;
    /**
     * Minutes or count entered in etPrice_12, parsed on commit: an empty field gives 0 and "30"
     * gives 30.
     */
    private int time;
    private String price, voide_price240, voide_price360, voide_price750;
    private EditText etPrice_11, etPrice_12, etPrice_21, etPrice_22, etPrice_23;
    private String words_price_10080, words_price_20160, words_price_43200;
    private boolean isFirst = true;
    private boolean isLo1 = false;
    private boolean isLo2 = false;
    private int level;
    private String voice_price1, words_price_15, words_price_30, words_price_60;
    /**
     * Latest package from the server. It is written before handler message 1 is sent, because that
     * message reads it to fill the views.
     */
    private TeacherPackageBean.DataBean packageBean;
    /**
     * Server switch flags, 1 meaning on. The switch listeners read them to decide whether turning
     * a switch on must record it in temp.
     */
    private int words_switch_margin, voice_switch_margin;
    private TextView tv_teacheragreement;
    /**
     * Only the listeners write it, and only when a switch is turned on while its server flag is
     * not 1. getPayresult reads it to decide which switch to turn off for the "关闭开关" event, and
     * null means neither.
     */
    private String temp;//当前打开了哪个开关 1 为语音开关
    /**
     * Created in initData and shared by showDialog and showTuiDialog. Each show sets new listeners
     * on the same ok and cancel views, so the latest call decides what the buttons do.
     */
    private PromptDDialog promptDDialog;

    private int lo1Height;
    private int lo2Height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Because getPayresult is sticky, registering also
        // delivers the most recent sticky String already posted.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {

        btLeft = findViewById(R.id.bt_left);
        tvTittle = findViewById(R.id.tv_title);
        lo1 = findViewById(R.id.lo1);
        lo2 = findViewById(R.id.lo2);
        s1 = findViewById(R.id.s1);
        s2 = findViewById(R.id.s2);
        btRightText = findViewById(R.id.bt_right_text);
        etPrice_11 = findViewById(R.id.etPrice_11);
        etPrice_12 = findViewById(R.id.etPrice_12);
        etPrice_21 = findViewById(R.id.etPrice_21);
        etPrice_22 = findViewById(R.id.etPrice_22);
        etPrice_23 = findViewById(R.id.etPrice_23);
        tv_teacheragreement = findViewById(R.id.tv_teacheragreement);
        to_pay_tv = findViewById(R.id.to_pay_tv);
        c1 = findViewById(R.id.c1);
        c2 = findViewById(R.id.c2);
        btn_commit = findViewById(R.id.btn_commit);
        isAgree = findViewById(R.id.isAgree);
        img_tui = findViewById(R.id.img_tui);

        btRightText.setText("说明");
        btRightText.setVisibility(View.VISIBLE);

        // 保证金（0：未缴纳，数字：保证金）
        if (SPUtils.getUser(mActivity.getApplication()).getBondMoney() <= 0) {
            to_pay_tv.setVisibility(View.VISIBLE);
        } else {
            to_pay_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        s1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // voice_switch_margin is loaded in handleMessage before the switches are set
                    // there, so this branch sees the server value for that load.
                    if(voice_switch_margin==1){
                        isLo1=true;
                    } else {
                        temp = "1";
                    }
                    lo1.setVisibility(View.VISIBLE);
                } else {
                    lo1.setVisibility(View.GONE);
                }
            }
        });
        s2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // When the server already has this switch on, temp keeps its old value, so a
                    // later "关闭开关" event does not target this switch.
                    if(words_switch_margin==1){
                        isLo2=true;
                    }else {
                        temp="2";
                    }
                    lo2.setVisibility(View.VISIBLE);
                } else {
                    isLo2=false;
                    lo2.setVisibility(View.GONE);
                }
            }

        });

        tv_teacheragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //导师服务协议
                Intent intent = new Intent(PackageServeAty.this, WebViewActivity.class);
                intent.putExtra("title", "导师服务协议");
                startActivity(intent);
            }
        });

        btRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //导师服务协议
                Intent intent = new Intent(PackageServeAty.this, WebViewActivity.class);
                intent.putExtra("title", "导师服务协议");
                startActivity(intent);
            }
        });

        isAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree.setChecked(isChecked);
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent until the agreement box is ticked. initData ticks it at start.
                if (!isAgree.isChecked()) {
                    Toast.makeText(PackageServeAty.this, "请同意导师套餐服务协议", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The field must hold digits or be empty, because Integer.parseInt throws on any
                // other text.
                if (etPrice_12.getText().toString().isEmpty()) {
                    time = 0;
                } else {
                    time = Integer.parseInt(etPrice_12.getText().toString());
                }

                // toString on the field text gives the string as typed, so a blank field sends an
                // empty string.
                if (etPrice_11.getText().toString() == null) {
                    price = "";
                } else {
                    price = etPrice_11.getText().toString();
                }

                if (etPrice_21.getText().toString() == null) {
                    words_price_10080 = "";
                } else {
                    words_price_10080 = etPrice_21.getText().toString();
                }

                if (etPrice_22.getText().toString() == null) {
                    words_price_20160 = "";
                } else {
                    words_price_20160 = etPrice_22.getText().toString();
                }

                if (etPrice_23.getText().toString() == null) {
                    words_price_43200 = "";
                } else {
                    words_price_43200 = etPrice_23.getText().toString();
                }

                // s1 is sent as img_text and s2 as voice_text, each 1 when on and 0 when off.
                int img_text = s1.isChecked()?1:0;
                int voice_text = s2.isChecked()?1:0;

                // words_price_15, words_price_30, words_price_60 and voice_price1 are not edited
                // here. They are the values from the last showPackageContent, sent back as they
                // were.
                getPresenter().LoadPackageSetResult(PackageServeAty.this,
                        SPUtils.getUser(getApplication()).getUid(),
                        time,
                        price,
                        voide_price240,
                        voide_price360,
                        voide_price750,
                        words_price_10080,
                        words_price_20160,
                        words_price_43200,
                        words_price_15,
                        words_price_30,
                        words_price_60,
                        voice_price1,
                        img_text,
                        voice_text );
            }
        });

        img_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTuiDialog();
            }
        });

    }

    @Override
    public void logicStart() {
        // The answer comes back through showPackageContent. showPayResult and the "微信支付成功" event
        // repeat the same call to refresh the screen.
        getPresenter().LoadPackageContent(PackageServeAty.this,
                SPUtils.getUser(getApplication()).getUid());

        img_tui.setVisibility(View.GONE);
    }

    /**
     * type "1" acts on s1. On cancel any other value acts on s2, while ok acts on s2 only for "2".
     * Both buttons turn the switch off, and ok also asks the presenter for a payment, so type must
     * be numeric for Integer.parseInt. The result arrives in showPayResult.
     */
    public void showDialog(String type) {
        promptDDialog.show();
        TextView cancel = promptDDialog.findViewById(R.id.cancel);
        TextView ok = promptDDialog.findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("1")) {
                    s1.setChecked(false);
                } else {
                    s2.setChecked(false);
                }
                promptDDialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("1")) {
                    s1.setChecked(false);
                }
                if (type.equals("2")) {
                    s2.setChecked(false);
                }
                getPresenter().LoadPayResult(PackageServeAty.this, SPUtils.getUser(getApplication()).getUid(), Integer.parseInt(type));
                promptDDialog.dismiss();
            }
        });

    }


    /**
     * Shares the prompt dialog and replaces its text. Ok opens the RongIM customer service chat,
     * and both buttons close the dialog.
     */
    public void showTuiDialog() {
        promptDDialog.show();
        TextView cancel = promptDDialog.findViewById(R.id.cancel);
        TextView ok = promptDDialog.findViewById(R.id.ok);
        TextView tv_content = promptDDialog.findViewById(R.id.tv_content);
        tv_content.setText("如需退保证金，请联系客服!");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RongIM.getInstance().startCustomerServiceChat(PackageServeAty.this, "YOUR_CUSTOMER_SERVICE_ID", "在线客服", null);
                promptDDialog.dismiss();
            }
        });
    }

    @NotNull
    @Override
    public PackagePresenter createPresenter() {
        return new PackagePresenter();
    }

    @NotNull
    @Override
    public PackageView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_package;
    }

    @Override
    protected void initData() {
        tvTittle.setText("套餐设置");
        isAgree.setChecked(true);
        // The dialog cannot be closed with back, so only its own buttons dismiss it.
        promptDDialog = new PromptDDialog(this);
        promptDDialog.setCancelable(false);
        String wakuangEntry = "由于多次未及时回复用户，您的保证金已被扣完，请 重新缴纳";
        SpannableString spannableString = new SpannableString(
                "由于多次未及时回复用户，您的保证金已被扣完，请 重新缴纳");
        // The span covers the last four characters, 重新缴纳. For a string of length n it runs from
        // index n - 4 up to n, and only that part opens the payment screen.
        spannableString.setSpan(new MyClickableSpan(wakuangEntry),
                spannableString.length() - 4, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        to_pay_tv.setMovementMethod(LinkMovementMethod.getInstance());
        to_pay_tv.setText(spannableString);
    }

    /**
     * Only two values have an effect, and any other string is just logged. "微信支付成功" reloads the
     * package, and "关闭开关" turns off the switch recorded in temp.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getPayresult(String result) {
        Log.e("zy", result.toString());
        if (result.equals("微信支付成功")) {
            getPresenter().LoadPackageContent(PackageServeAty.this,
                    SPUtils.getUser(getApplication()).getUid());
        }

        if (result.equals("关闭开关")) {
            if ("1".equals(temp)) {
                isLo1 = false;
                s1.setChecked(false);
            } else if ("2".equals(temp)) {
                isLo2 = false;
                s2.setChecked(false);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showPackageContent(TeacherPackageBean.DataBean dataBean) {
        // The four prices below are kept only so that commit can send them back unchanged.
        packageBean = dataBean;
        handler.sendEmptyMessage(1);
        words_price_15 = dataBean.getWords_price_15();
        words_price_30 = dataBean.getWords_price_30();
        words_price_60 = dataBean.getWords_price_60();
        voice_price1 = dataBean.getVoice_price_1();

    }

    @Override
    public void showSetResult(String result) {
        Toast.makeText(this, result.toString(), Toast.LENGTH_SHORT).show();
        // The screen closes after any set result, and the result text is shown as a toast.
        finish();
    }

    @Override
    public void showPayResult(MsgOnlyListBean bean) {
        // Reloading after a payment request brings the switches back in line with the server
        // flags.
        ToastUtil.showCenterTextToast(mContext, bean.getMsg());
        getPresenter().LoadPackageContent(PackageServeAty.this,
                SPUtils.getUser(getApplication()).getUid());
    }

    /**
     * A Handler made with no Looper uses the Looper of the thread that builds the activity. View
     * updates from showPackageContent therefore run through that thread's message queue.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                onWindowFocusChanged(false);

                // Concatenating with "" turns each server value into text for the EditText.
                etPrice_12.setText(packageBean.getCustomized_time() + "");
                etPrice_11.setText(packageBean.getCustomized_price() + "");
                etPrice_21.setText(packageBean.getWords_price_10080() + "");
                etPrice_22.setText(packageBean.getWords_price_20160() + "");
                etPrice_23.setText(packageBean.getWords_price_43200() + "");

                /**
                 *  图文设置开关  1开启
                 *  语音设置开关  1开启
                 */
                words_switch_margin = packageBean.getWords_switch();
                voice_switch_margin = packageBean.getVoice_switch();
                if (voice_switch_margin == 1) {

                    isLo1 = true;
                    s1.setChecked(true);
                    img_tui.setVisibility(View.GONE);
                } else {
                    isLo1 = false;
                    s1.setChecked(false);

                }

                // img_tui is hidden when either flag is 1. When both are 0 its visibility is left
                // as it was.
                if (words_switch_margin == 1) {

                    isLo2 = true;
                    s2.setChecked(true);
                    img_tui.setVisibility(View.GONE);

                } else {
                    isLo2 = false;
                    s2.setChecked(false);
                }

            }

        }
    };

    // 可点击的文字
    class MyClickableSpan extends ClickableSpan {

        private String content;

        public MyClickableSpan(String str) {
            content = str;
        }

        /**
         * Draws the tappable words in a fixed colour with no underline, unlike the default link
         * look.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#F9B625"));// 设置文字颜色
            ds.setUnderlineText(false);
        }

        /**
         * Passes the system bond amount to ToPayActivity as text. Request code 1 is the one
         * onActivityResult checks for.
         */
        @Override
        public void onClick(View widget) {
            // 点击处理(立即支付，缴纳保证金)
            Intent intent = new Intent(mContext, ToPayActivity.class);
            // 获取系统配置中的保证金金额
            intent.putExtra("money", SPUtils.getUser(getApplication()).getSystemBond() + "");
            startActivityForResult(intent, 1);


        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment screen must return result code 1, because RESULT_OK is -1 and would not
        // match this check.
        if (requestCode == 1 && resultCode == 1) {
            // Reads the stored user again, so the prompt hides once the stored bond is above 0.
            if (SPUtils.getUser(mActivity.getApplication()).getBondMoney() <= 0) {
                to_pay_tv.setVisibility(View.VISIBLE);
            } else {
                to_pay_tv.setVisibility(View.GONE);
            }
        }
    }

}
