/*
 * Lets a user view and edit the voice-call price and minimum service duration, and switch voice
 * calls on or off. logicStart asks the presenter for the current package. showData stores it and
 * posts message 1 to the handler, which fills both fields and sets the switch. The switch drives
 * doLo1, which animates a settings layout between zero and the height measured in
 * onWindowFocusChanged, and records the on/off flag that is later sent on commit. Commit checks
 * both fields, then passes uid, duration, price and flag to the presenter, whose reply reaches
 * showSetResult. A clickable span opens ToPayActivity, and when that screen returns the bond
 * prompt is refreshed.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.suke.widget.SwitchButton;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.TeacherPackageBean;
import shopping.hlhj.com.multiear.presenter.YunyinPricePresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.YunyinPriceView;

public class YunyinPriceAty extends BaseActivity<YunyinPriceView,YunyinPricePresenter> implements YunyinPriceView{

    private TextView tvCommit;
    private SwitchButton s1;
    /**
     * Full height of voiceLayout in pixels, captured once in onWindowFocusChanged. Zero means it
     * has not been measured yet, and doLo1 uses this value as the open height.
     */
    private int voiceLayoutHeight;
    private LinearLayout voiceLayout;
    private boolean voiceSwitchOn = false;
    private TeacherPackageBean.DataBean packageBean;
    private ImageView btLeft;
    private TextView tvTittle;
    private EditText etPrice_11;
    private TextView etPrice_23;
    private TextView tv_prompt;
    private TextView to_pay_tv;
    private int voiceswitch;
    /**
     * Flag sent to the presenter on commit: 1 when the switch is on, 0 when it is off. showData
     * seeds it from the package, and each doLo1 call overwrites it.
     */
    private int voiceswitch1;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        //获取高度后把布局高度设为0，隐藏布局
        super.onWindowFocusChanged(hasFocus);
        // The height is read before the layout is set to 0, because getHeight would report the
        // collapsed size afterwards. Once a height has been stored, later focus changes leave the
        // layout as it is.
        if (voiceLayoutHeight != 0) {
            return;
        }
        voiceLayoutHeight = voiceLayout.getHeight();
        ViewGroup.LayoutParams para = voiceLayout.getLayoutParams();
        para.height = 0;
        voiceLayout.setLayoutParams(para);
    }

    @Override
    protected void initData() {
        tvCommit.setVisibility(View.VISIBLE);
        tvTittle.setText("通话");
    }

    /**
     * Runs a 200 ms int animation over the layout height and reapplies the layout params on every
     * frame so the parent lays the view out again. For a measured height of 300 px, switching on
     * goes from 0 to 300 and switching off goes from 300 to 0. If the height was never measured,
     * both directions stay at 0.
     */
    private void doLo1() {//展开或收起布局的动画
        if(voiceSwitchOn){
            voiceswitch1 = 1;
            ValueAnimator va = ObjectAnimator.ofInt(0,voiceLayoutHeight);
            va.setDuration(200);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams para = voiceLayout.getLayoutParams();
                    para.height = (int) animation.getAnimatedValue();
                    voiceLayout.setLayoutParams(para);
                }
            });
            va.start();
        }else{
            voiceswitch1 = 0;
            ValueAnimator va = ObjectAnimator.ofInt(voiceLayoutHeight,0);
            va.setDuration(200);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams para = voiceLayout.getLayoutParams();
                    para.height = (int) animation.getAnimatedValue();
                    voiceLayout.setLayoutParams(para);
                }
            });
            va.start();
        }
    }

    @NotNull
    @Override
    public YunyinPricePresenter createPresenter() {
        return new YunyinPricePresenter();
    }

    @Override
    public void initView() {
        tvCommit = (TextView) this.findViewById(R.id.tvCommit);
        s1 = this.findViewById(R.id.s1);
        voiceLayout = this.findViewById(R.id.voice_layout);
        btLeft = (ImageView) this.findViewById(R.id.btLeft);
        tvTittle = (TextView) this.findViewById(R.id.tv_tittle);
        etPrice_11 = findViewById(R.id.etPrice_11);
        etPrice_23 = findViewById(R.id.etPrice_23);
        tv_prompt = findViewById(R.id.tv_prompt);
        to_pay_tv = findViewById(R.id.to_pay_tv);
        // The prompt to pay the bond again shows only when the stored user's bond is zero or less;
        // for example, 0 shows it and 50 hides it.
        to_pay_tv.setVisibility(SPUtils.getUser(mActivity.getApplication()).getBondMoney()<=0?View.VISIBLE:View.GONE);

    }

    @Override
    public void logicStart() {
        // The presenter answers through showData on this view.
        getPresenter().LoadData(this,MainActivity.uid);
    }

    @Override
    public void setListener() {
        //动画的监听
        s1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The flag must be set before doLo1 runs, since doLo1 picks the animation
                // direction from it.
                voiceSwitchOn = isChecked;
                doLo1();//动画1
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run before any request is made; an empty field shows a toast and
                // nothing is sent.
                if(etPrice_11.getText().toString()==null||"".equals(etPrice_11.getText().toString())){
                    Toast.makeText(YunyinPriceAty.this, "请输入语音聊天价格", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(etPrice_23.getText().toString()==null||"".equals(etPrice_23.getText().toString())){
                    Toast.makeText(YunyinPriceAty.this, "请输入语音聊天最低服务时长", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The arguments go in this order: uid, minimum duration, price, then the 0/1
                // switch flag.
                getPresenter().LoadSetResult(YunyinPriceAty.this,SPUtils.getUser(getApplication()).getUid(),etPrice_23.getText().toString(),etPrice_11.getText().toString(),voiceswitch1);
            }
        });
    }


    /**
     * Created as a field on the main thread, so handleMessage runs there. It reads packageBean,
     * which showData assigns before posting the message.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    etPrice_11.setText(packageBean.getVoice_price_1()+"");
                    etPrice_23.setText(packageBean.getVoice_low_time()+"");
                    // Only a stored value of 1 turns the switch on; any other value turns it off.
                    if(packageBean.getVoice_switch_1() == 1){
                        voiceSwitchOn = true;
                        s1.setChecked(true);
                    }else{
                        voiceSwitchOn = false;
                        s1.setChecked(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void showData(TeacherPackageBean.DataBean packageBean) {
        this.packageBean = packageBean;
        voiceswitch = packageBean.getVoice_switch();
        voiceswitch1 = packageBean.getVoice_switch_1();
        // This plain text is replaced a few lines below by the same text carrying a clickable
        // span.
        tv_prompt.setText("修改服务价格需要平台审核，每月可修改3次");
        handler.sendEmptyMessage(1);
        String str = "修改服务价格需要平台审核，每月可修改3次";
        SpannableString spanableInfo = new SpannableString(str);
        // The span covers only the character before the last one. The range is counted from the
        // end, so it follows the string's length.
        spanableInfo.setSpan(new MyClickableSpan(str),spanableInfo.length()-2,spanableInfo.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_prompt.setMovementMethod(LinkMovementMethod.getInstance());
        tv_prompt.setText(spanableInfo);
        String paystr = "由于多次未及时回复用户，您的保证金已被扣完，请 重新缴纳";
        SpannableString spanableInfo1 = new SpannableString(paystr);
        // Here the last four characters are clickable. Both spans open the payment screen through
        // MyClickableSpan.
        spanableInfo1.setSpan(new MyClickableSpan(paystr),spanableInfo1.length()-4,spanableInfo1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        to_pay_tv.setMovementMethod(LinkMovementMethod.getInstance());
        to_pay_tv.setText(spanableInfo1);
    }

    @Override
    public void showSetResult(String message) {
        // Shows the server's message, then closes the screen whatever the message says.
        Toast.makeText(YunyinPriceAty.this,message.toString(),Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one MyClickableSpan uses, and result code 1 is what the
        // payment screen returns. The bond is then read again so the prompt reflects the updated
        // amount.
        if(requestCode == 1&&resultCode == 1){  //押金界面返回
            to_pay_tv.setVisibility(SPUtils.getUser(mActivity.getApplication()).getBondMoney()<=0?View.VISIBLE:View.GONE);
        }
    }

    class MyClickableSpan extends ClickableSpan {//可点击的文字
        private String content;
        public MyClickableSpan(String content) {
            this.content = content;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The link is drawn in a fixed colour with no underline instead of the default link
            // style.
            ds.setColor(Color.parseColor("#F9B625"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Passes the system bond amount as a string extra named money.
            Intent intent = new Intent(mContext, ToPayActivity.class);
            intent.putExtra("money",SPUtils.getUser(getApplication()).getSystemBond()+"");
            startActivityForResult(intent,  1);
        }
    }

    @NotNull
    @Override
    public YunyinPriceView bindView() {
        // The activity itself is the view the presenter reports to.
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_yunyinprice;
    }
}
