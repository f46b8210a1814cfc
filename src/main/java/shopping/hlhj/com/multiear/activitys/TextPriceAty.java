/*
 * Lets a user set prices and on/off flags for three text-service tiers, each tier shown as a
 * collapsible panel under its own switch. logicStart asks the presenter for the current package,
 * and the presenter answers through showData, which fills the price fields, stores the flags and
 * posts a message so the handler can check the matching switches. Each switch listener records its
 * state and animates its panel open or shut, using heights captured on the first window focus,
 * after which the panels are collapsed to zero. Commit sends the flags and the three price texts
 * to the presenter, and a clickable span opens the bond payment screen, whose result re-evaluates
 * the bond prompt.
 */
package shopping.hlhj.com.multiear.activitys;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.suke.widget.SwitchButton;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.TeacherPackageBean;
import shopping.hlhj.com.multiear.presenter.TextPricePresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.TextPriceView;

public class TextPriceAty extends BaseActivity<TextPriceView, TextPricePresenter> implements TextPriceView {
    private TextView tvTittle;
    private TextView commit_tv;
    private ImageView btLeft;
    private TextView tv_prompt;
    private TextView to_pay_tv;
    private EditText etPrice_11;
    private EditText etPrice_23;
    private EditText etPrice3;
    /**
     * Set by showData before it posts message 1, and read by the handler, which relies on that
     * order.
     */
    private TeacherPackageBean.DataBean packageBean;
    /**
     * Full panel heights measured in onWindowFocusChanged; until then they stay 0, so a toggle
     * before measurement animates between 0 and 0.
     */
    private int panel15Height = 0;
    private int panel30Height = 0;
    private int panel60Height = 0;

    private View panel15;
    private View panel30;
    private View panel60;

    private SwitchButton switch15;
    private SwitchButton switch30;
    private SwitchButton switch60;

    /**
     * Flags sent on commit: wordswitch only ever comes from loaded data, while the three tier
     * flags are also overwritten by the toggle methods with 1 (open) or 0 (shut).
     */
    private int wordswitch;
    private int words_switch_15;
    private int words_switch_30;
    private int words_switch_60;
    private String voice_low_time;
    private String voice_price_1;



    @Override
    public void initView() {
        panel15 = findViewById(R.id.lo1);
        panel30 = findViewById(R.id.lo2);
        panel60 = findViewById(R.id.lo3);

        switch15 = findViewById(R.id.s1);
        switch30 = findViewById(R.id.s2);
        switch60 = findViewById(R.id.s3);
        tvTittle = findViewById(R.id.tv_tittle);
        commit_tv = findViewById(R.id.commit_tv);
        btLeft = findViewById(R.id.bt_left);
        tv_prompt = findViewById(R.id.tv_prompt);
        to_pay_tv = findViewById(R.id.to_pay_tv);
        etPrice_11 = findViewById(R.id.etPrice_11);
        etPrice_23 = findViewById(R.id.etPrice_23);
        etPrice3 = findViewById(R.id.etPrice3);
        // The repay prompt shows only when the stored user's bond money is zero or less; for
        // example, 0 shows it and 50 hides it.
        to_pay_tv.setVisibility(SPUtils.getUser(mActivity.getApplication()).getBondMoney() <= 0? View.VISIBLE:View.GONE);


    }

    /**
     * Mirror the switches' checked states; each toggle method reads its own flag to choose between
     * expanding and collapsing.
     */
    private boolean words15Enabled = false;
    private boolean words30Enabled = false;
    private boolean words60Enabled = false;
    /**
     * Guards the one-time measurement, because focus changes repeat (for example on return from
     * the payment screen), and a later read would get the already collapsed height of 0.
     */
    private boolean panelsMeasured = false;

    // Remember the full panel heights once, then collapse the panels
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (panelsMeasured) {
            return;
        }
        panelsMeasured = true;
        // getHeight returns the laid-out pixel height; setting the layout height to 0 after
        // reading it hides the panel while the full height is kept for the expand animation.
        panel15Height = panel15.getHeight();
        ViewGroup.LayoutParams para15 = panel15.getLayoutParams();
        para15.height = 0;
        panel15.setLayoutParams(para15);

        panel30Height = panel30.getHeight();
        ViewGroup.LayoutParams para30 = panel30.getLayoutParams();
        para30.height = 0;
        panel30.setLayoutParams(para30);

        panel60Height = panel60.getHeight();
        ViewGroup.LayoutParams para60 = panel60.getLayoutParams();
        para60.height = 0;
        panel60.setLayoutParams(para60);
    }

    /**
     * Animates panel30's layout height over 200 ms, from 0 up to its measured height when enabled,
     * or back down to 0 when disabled, and sets words_switch_30 to 1 or 0 to match; with a
     * measured height of 300, for instance, it passes through values such as 150 on the way.
     */
    private void togglePanel30() {
        if (words30Enabled) {
            words_switch_30 = 1;
            ValueAnimator anim30 = ObjectAnimator.ofInt(0, panel30Height);
            anim30.setDuration(200);
            anim30.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = panel30.getLayoutParams();
                    // The cast holds because ofInt produces Integer values; reassigning the layout
                    // params on each frame is what makes the panel relayout at the new height.
                    layoutParams.height = (int) animation.getAnimatedValue();
                    panel30.setLayoutParams(layoutParams);
                }
            });
            anim30.start();
        } else {
            words_switch_30 = 0;
            ValueAnimator anim30 = ObjectAnimator.ofInt(panel30Height, 0);
            anim30.setDuration(200);
            anim30.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = panel30.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    panel30.setLayoutParams(layoutParams);
                }
            });
            anim30.start();
        }
    }

    /**
     * Same pattern as togglePanel30, for panel60 and words_switch_60.
     */
    private void togglePanel60() {
        if (words60Enabled) {
            words_switch_60 = 1;
            ValueAnimator anim60 = ObjectAnimator.ofInt(0, panel60Height);
            anim60.setDuration(200);
            anim60.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = panel60.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    panel60.setLayoutParams(layoutParams);
                }
            });
            anim60.start();
        } else {
            words_switch_60 = 0;
            ValueAnimator anim60 = ObjectAnimator.ofInt(panel60Height, 0);
            anim60.setDuration(200);
            anim60.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = panel60.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    panel60.setLayoutParams(layoutParams);
                }
            });
            anim60.start();
        }
    }

    /**
     * Same pattern as togglePanel30, for panel15 and words_switch_15.
     */
    private void togglePanel15() {
        if (words15Enabled) {
            words_switch_15 = 1;
            ValueAnimator anim15 = ObjectAnimator.ofInt(0, panel15Height);
            anim15.setDuration(200);
            anim15.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = panel15.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    panel15.setLayoutParams(layoutParams);
                }
            });
            anim15.start();
        } else {
            words_switch_15 = 0;
            ValueAnimator anim15 = ObjectAnimator.ofInt(panel15Height, 0);
            anim15.setDuration(200);
            anim15.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = panel15.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    panel15.setLayoutParams(layoutParams);
                }
            });
            anim15.start();
        }
    }

    @Override
    public void setListener() {
        switch15.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The flag is copied before the toggle is called, because the toggle reads this
                // flag to pick its direction.
                words15Enabled = isChecked;
                togglePanel15();
            }
        });

        switch30.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                words30Enabled = isChecked;
                togglePanel30();
            }
        });

        switch60.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                words60Enabled = isChecked;
                togglePanel60();
            }
        });

        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the stored user's uid, the loaded wordswitch, the current tier flags and
                // the price texts exactly as typed, with no parsing here; the presenter answers
                // through showSetResult.
                getPresenter().LoadSetResult(TextPriceAty.this, SPUtils.getUser(getApplication()).getUid(),wordswitch,words_switch_15, words_switch_30, words_switch_60, etPrice_11.getText().toString(), etPrice_23.getText().toString(), etPrice3.getText().toString());
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void logicStart() {
        // Loads the current package for MainActivity.uid; the presenter answers through showData.
        getPresenter().LoadData(this, MainActivity.uid);
    }

    @NotNull
    @Override
    public TextPricePresenter createPresenter() {
        return new TextPricePresenter();
    }


    @Override
    protected void initData() {
        tvTittle.setText("文字服务");
    }

    @Override
    public void showData(TeacherPackageBean.DataBean dataBean) {
        packageBean = dataBean;
        // The loaded flags seed the commit values, so committing without touching a switch sends
        // them back unchanged.
        wordswitch = dataBean.getWords_switch();
        words_switch_15=   dataBean.getWords_switch_15();
        words_switch_30 = dataBean.getWords_switch_30();
        words_switch_60 = dataBean.getWords_switch_60();
        voice_low_time = String.valueOf(dataBean.getVoice_low_time());
        voice_price_1 = dataBean.getVoice_price_1();
        tv_prompt.setText("修改服务价格需要平台审核，每月可修改" + dataBean.getNum() + "次");
        etPrice_11.setText(dataBean.getWords_price_15());
        etPrice_23.setText(dataBean.getWords_price_30());
        etPrice3.setText(dataBean.getWords_price_60());
        // Posts message 1 so the handler checks the switches for tiers whose loaded flag is 1; the
        // switch listeners then drive the panel animations.
        handler.sendEmptyMessage(1);
        SpannableString spannableString2 = new SpannableString("修改服务价格需要平台审核，每月可修改" + dataBean.getNum() + "次");
        // The span runs from length-2 to length-1 and so covers only the last character of the
        // count; with num 3, the text ends in "3次" and only "3" is coloured. Its content lacks the
        // repay phrase, so clicking it opens nothing.
        spannableString2.setSpan(new MyClickableSpan("修改服务价格需要平台审核，每月可修改" + dataBean.getNum() + "次"), spannableString2.length() - 2, spannableString2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView pass taps on to its ClickableSpans.
        tv_prompt.setMovementMethod(LinkMovementMethod.getInstance());
        tv_prompt.setText(spannableString2);
        SpannableString spannableString = new SpannableString("由于多次未及时回复用户，您的保证金已被扣完，请 重新缴纳");
        // The span covers the last four characters, the repay phrase, which
        // MyClickableSpan.onClick looks for before it opens the payment screen.
        spannableString.setSpan(new MyClickableSpan("由于多次未及时回复用户，您的保证金已被扣完，请 重新缴纳"), spannableString.length() - 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        to_pay_tv.setMovementMethod(LinkMovementMethod.getInstance());
        to_pay_tv.setText(spannableString);

    }

    /**
     * Draws its range in a fixed highlight colour with no underline; on click, it opens
     * ToPayActivity only when its content contains the repay phrase.
     */
    class MyClickableSpan extends ClickableSpan {
        private String content;

        public MyClickableSpan(String content) {
            this.content = content;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#F9B625"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (content.contains("重新缴纳")) {
                Intent intent = new Intent(mContext, ToPayActivity.class);
                // Concatenating with an empty string turns the system bond into the String extra
                // that ToPayActivity reads with getStringExtra.
                intent.putExtra("money", SPUtils.getUser(getApplication()).getSystemBond() + "");
                // No type extra is set, so ToPayActivity takes its default-0 path; on a balance
                // payment, that path stores the bond and returns result code 1.
                startActivityForResult(intent, 1);

            }
        }


    }

    // Applies the loaded switch states to the switches
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Only a flag equal to 1 checks a switch; any other value marks the tier
                    // disabled and leaves the switch untouched.
                    if (packageBean.getWords_switch_15() == 1) {
                        words15Enabled = true;
                        switch15.setChecked(true);
                    } else {
                        words15Enabled = false;

                    }
                    if (packageBean.getWords_switch_30() ==1) {
                        words30Enabled = true;
                        switch30.setChecked(true);
                    } else {
                        words30Enabled = false;

                    }
                    if (packageBean.getWords_switch_60() == 1) {
                        words60Enabled = true;
                        switch60.setChecked(true);
                    } else {
                        words60Enabled = false;
                    }

                    break;
            }
        }
    };

    @Override
    public void showSetResult(String s) {
        // Shows the presenter's message and closes the screen, so every commit result ends this
        // activity.
        Toast.makeText(this, s.toString(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 1 is what ToPayActivity returns after a balance bond payment,
        // which has just written the bond onto the stored user, so re-evaluating the visibility
        // hides the prompt once the bond is above 0.
        if (requestCode == 1&&resultCode==1) {
            to_pay_tv.setVisibility(SPUtils.getUser(mActivity.getApplication()).getBondMoney() <= 0? View.VISIBLE:View.GONE);

        }
    }

    @NotNull
    @Override
    public TextPriceView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_textprice;
    }


}
