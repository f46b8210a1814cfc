/*
 * Lets the user choose a number of voice-call minutes at the per-minute rate from
 * ConversationActivity.dataBean, shows the total, and opens PayAty with it. logicStart and
 * showVoiceData both load the starting minutes, rate and type, then compute allPrice with
 * Arith.mul. The plus and minus buttons post messages 1 and 2 to a Handler that steps `time` and
 * recomputes allPrice and talkTime. The order button sends those shared fields, throttled by the
 * static isFastClick.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mymvp.mvp.BaseFgm;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.PayAty;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.presenter.PhonetalkordPresenter;
import shopping.hlhj.com.multiear.tools.Arith;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.PhonetalkordView;

public class Phonetalkordfgm extends BaseFgm<PhonetalkordView, PhonetalkordPresenter> implements PhonetalkordView {

    private TextView tv_price;
    private TextView tv_allmoney;
    private TextView zk_money_tv;
    private TextView btn_order;
    private TextView tv_time;
    private ImageView img_jia;
    private ImageView img_jian;
    /**
     * Per-minute rate parsed from getVoice_price; Double.parseDouble throws on null or non-numeric
     * text.
     */
    private double price;
    private WaitDialog dialog;
    /**
     * Recomputed from price and time after each change, and sent to PayAty as a string.
     */
    private double allPrice;
    private String packageType;
    private String talkTime;

    @NotNull
    @Override
    public PhonetalkordPresenter createPresenter() {
        return new PhonetalkordPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.fgm_phonetalkord;
    }

    @Override
    public void doBeforInit() {

    }

    @Override
    public void initView() {
        tv_price = (TextView) rootView.findViewById(R.id.tv_price);
        tv_allmoney = (TextView) rootView.findViewById(R.id.tv_allmoney);
        zk_money_tv = (TextView) rootView.findViewById(R.id.zk_money_tv);
        btn_order = (TextView) rootView.findViewById(R.id.btn_order);
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        img_jia = (ImageView) rootView.findViewById(R.id.img_jia);
        img_jian = (ImageView) rootView.findViewById(R.id.img_jian);
    }

    /**
     * 15 is only a starting value; logicStart overwrites it with voice_low_time.
     */
    private int time = 15;

    @Override
    public void logicStart() {
        // Needs ConversationActivity.dataBean to be set, with conversation data, before this runs.
        UserZoneBean.DataBean.UserInfoBean.PackageData.ConversationData conversation = ConversationActivity.dataBean.getUser_info().getPackages().getConversation();
        time = conversation.getVoice_low_time();
        talkTime = String.valueOf(time);
        price = Double.parseDouble(conversation.getVoice_price());
        packageType = conversation.getVoice_price_type();
        allPrice = Arith.mul(price, time);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Double's toString is used here, while showVoiceData uses "#0.00", e.g. a rate of 2.5
        // shows as "2.5" here and "2.50" there.
        tv_price.setText("¥" + price + "/分钟");
        tv_time.setText(time + "");
        tv_allmoney.setText(allPrice + "");
        zk_money_tv.setText("折扣前¥" + allPrice);
    }

    @Override
    public void setListener() {
        img_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Neither button changes time directly; each posts a message code (1 = more, 2 =
                // less) that handler processes.
                handler.sendEmptyMessage(1);
            }
        });
        img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handler.sendEmptyMessage(2);
            }
        });
        btn_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick()) {
                    Intent intent = new Intent(getContext(), PayAty.class);
                    // The price extra is the total for the chosen minutes, not the per-minute
                    // rate.
                    intent.putExtra("price", String.valueOf(allPrice));
                    intent.putExtra("packageType", packageType);
                    intent.putExtra("packageName", "通话时长");
                    intent.putExtra("talkTime", talkTime);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @NotNull
    @Override
    public PhonetalkordView bindView() {
        return this;
    }

    @Override
    public void showVoiceData(UserZoneBean.DataBean.UserInfoBean.PackageData.ConversationData conversation) {
        time = conversation.getVoice_low_time();
        talkTime = String.valueOf(time);
        price = Double.parseDouble(conversation.getVoice_price());
        packageType = conversation.getVoice_price_type();
        allPrice = Arith.mul(price, time);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tv_price.setText("¥" + decimalFormat.format(price) + "/分钟");
        tv_time.setText(time + "");
        tv_allmoney.setText(allPrice + "");
        zk_money_tv.setText("折扣前¥" + allPrice);
    }

    /**
     * Static and shared by every instance of this class, separate from Packageordfgm's copy.
     */
    private static long lastClickTime;
    private final static int MIN_DELAY_TIME = 1000;// 两次点击间隔不能少于1000ms

    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * Built without a Looper argument, so it is bound to the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Step size grows with time: 15 becomes 30 (+15), 30 becomes 60 (+30), 60
                    // becomes 120 (+60), then +60 each time; a start of 10 goes 25, 55, 115.
                    if (time <= 15) {
                        time += 15;
                    } else if (time <= 30) {
                        time += 30;
                    } else {
                        time += 60;
                    }
                    tv_time.setText(time + "");
                    allPrice = Arith.mul(price, time);
                    tv_allmoney.setText(Arith.mul(price, time) + "");
                    zk_money_tv.setText("折扣前¥" + Arith.mul(price, time));
                    // Read back from the label, so it equals time as text.
                    talkTime = tv_time.getText().toString();
                    break;
                case 2:
                    // At 15 or below, time is left unchanged and the label is reset from time just
                    // after; otherwise 120 goes to 60, 60 to 30, and 30 to 15, reversing the plus
                    // steps.
                    if (time <= 15) {
                        tv_time.setText("15");
                    } else if (time <= 30) {
                        time -= 15;
                    } else if (time <= 60) {
                        time -= 30;
                    } else if (time > 60) {
                        time -= 60;
                    }
                    tv_time.setText(time + "");
                    allPrice = Arith.mul(price, time);
                    tv_allmoney.setText(Arith.mul(price, time) + "");
                    zk_money_tv.setText("折扣前¥" + Arith.mul(price, time));
                    talkTime = tv_time.getText().toString();
                    break;
            }
        }
    };
}
