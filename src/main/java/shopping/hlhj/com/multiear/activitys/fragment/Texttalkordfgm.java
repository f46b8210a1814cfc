/*
 * Shows the text-chat package picker: the user steps through the 15, 30 and 60 minute options with
 * plus and minus buttons. For the chosen package the fragment shows the per-minute rate, the total
 * and the pre-discount price, then hands the package to the payment screen. logicStart fills
 * parallel price and type arrays from ConversationActivity's static user data, and showVoiceData
 * can refill them with presenter data. The shared index ties time, price and type together: the
 * click handlers change it and post a message to the handler, which redraws every field from that
 * index.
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
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.PayAty;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.presenter.TexttalkordfgmPresenter;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.TexttalkordfgmView;

public class Texttalkordfgm extends BaseFgm<TexttalkordfgmView, TexttalkordfgmPresenter> implements TexttalkordfgmView, View.OnClickListener {
    /**
     * Durations in minutes, matched by position to price and type; each is also the divisor for
     * the per-minute rate.
     */
    private String[] time = {"15", "30", "60"};
    private TextView tv_price, tv_allmoney, btn_order;
    private TextView tv_time;
    private ImageView img_jia, img_jian;
    /**
     * Current position in time, price and type; the click handlers keep it between 0 and the last
     * index of the shorter array.
     */
    private int index = 0;
    private String[] price;
    private String[] type;
    private String packageType;
    /**
     * Redraws the views for the current index, and both message codes do the same work. For price
     * "30" at index 0 the rate is 30 / 15 = 2, shown as "¥2.00/分钟".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DecimalFormat df = new DecimalFormat("#0.00");
            switch (msg.what) {
                case 1:
                    tv_time.setText(time[index]);
                    tv_price.setText("¥" + df.format(Double.parseDouble(price[index]) / Double.parseDouble(time[index])) + "/分钟");
                    packageType = type[index];
                    tv_allmoney.setText(price[index] + "");
                    zk_money_tv.setText("折扣前￥" + price[index]);
                    allPrice = price[index];
                    break;
                case 2:
                    tv_time.setText(time[index]);
                    tv_price.setText("¥" + df.format(Double.parseDouble(price[index]) / Double.parseDouble(time[index])) + "/分钟");
                    packageType = type[index];
                    tv_allmoney.setText(price[index] + "");
                    zk_money_tv.setText("折扣前￥" + price[index]);
                    allPrice = price[index];
                    break;
            }
        }
    };
    /**
     * Price string of the selected package, passed unchanged to PayAty.
     */
    private String allPrice;
    private TextView zk_money_tv;
    private WaitDialog dialog;
    @NotNull
    @Override
    public TexttalkordfgmPresenter createPresenter() {
        return new TexttalkordfgmPresenter();
    }

    @Override
    public void doBeforInit() {

    }

    @Override
    public int getContentId() {
        return R.layout.fgm_phonetalk_word;
    }

    @Override
    public void initView() {
        tv_price = ((TextView) rootView.findViewById(R.id.tv_price));
        tv_allmoney = ((TextView) rootView.findViewById(R.id.tv_allmoney));
        btn_order = ((TextView) rootView.findViewById(R.id.btn_order));
        tv_time = ((TextView) rootView.findViewById(R.id.tv_time));
        img_jia = ((ImageView) rootView.findViewById(R.id.img_jia));
        img_jian = ((ImageView) rootView.findViewById(R.id.img_jian));
        zk_money_tv = (TextView) rootView.findViewById(R.id.zk_money_tv);
    }

    @Override
    public void logicStart() {
        // Reads packages from the static ConversationActivity.dataBean, so that must be loaded
        // before this fragment starts; the list needs at least one entry because index 0 is read
        // below.
        List<UserZoneBean.DataBean.UserInfoBean.PackageData.WrittenWords> writtenWords = ConversationActivity.dataBean.getUser_info().getPackages().getWritten_words();
        type = new String[writtenWords.size()];
        price = new String[writtenWords.size()];
        for (int i = 0; i < writtenWords.size(); i++) {
            price[i] = writtenWords.get(i).getWords_price();
            type[i] = writtenWords.get(i).getWords_price_type();
        }
        // Shows the first package directly rather than through the handler, since index starts at
        // 0.
        packageType = type[0];
        tv_time.setText(time[0]);
        tv_allmoney.setText(price[0] + "");
        zk_money_tv.setText("折扣前￥" + price[0]);
        DecimalFormat df = new DecimalFormat("#0.00");
        tv_price.setText("¥" + df.format(Double.parseDouble(price[0]) / Double.parseDouble(time[0])) + "/分钟");
        allPrice = price[0];
    }

    @Override
    public void setListener() {
        img_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper bound is the shorter of price.length and time.length.
                if (index >= Math.min(price.length, time.length) - 1) {
                    return;
                }
                // With two prices, min(2, 3) - 1 = 1, so the index stops at 1 and the 60-minute
                // entry cannot be reached.
                index = index + 1;
                handler.sendEmptyMessage(1);
            }
        });
        img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the lower bound, so pressing minus there does nothing.
                if (index == 0) {
                    return;
                }
                index = index - 1;
                handler.sendEmptyMessage(2);
            }
        });
        btn_order.setOnClickListener(this);
    }

    @NotNull
    @Override
    public TexttalkordfgmView bindView() {
        return this;
    }

    @Override
    public void showVoiceData(List<UserZoneBean.DataBean.UserInfoBean.PackageData.WrittenWords> writtenWords) {
        // Does the same fill and first-entry display as logicStart, except that the pre-discount
        // label is not updated.
        type = new String[writtenWords.size()];
        price = new String[writtenWords.size()];
        for (int i = 0; i < writtenWords.size(); i++) {
            price[i] = writtenWords.get(i).getWords_price();
            type[i] = writtenWords.get(i).getWords_price_type();
        }
        packageType = type[0];
        tv_time.setText(time[0]);
        tv_allmoney.setText(price[0] + "");
        DecimalFormat df = new DecimalFormat("#0.00");
        tv_price.setText("¥" + df.format(Double.parseDouble(price[0]) / Double.parseDouble(time[0])) + "/分钟");
        allPrice = price[0];
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order:
                // A second tap within one second is dropped, so PayAty is not opened twice.
                if (isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), PayAty.class);
                intent.putExtra("price", allPrice);
                intent.putExtra("packageType", packageType);
                intent.putExtra("packageName", "文字聊天");
                // The duration comes from the visible text, which logicStart and the handler set
                // from time.
                intent.putExtra("talkTime", tv_time.getText().toString());
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Static, so every instance of this fragment shares the one-second window.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;

    // True when called again within MIN_DELAY_TIME ms of the previous call.
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        // The timestamp is updated even on a rejected tap, so steady tapping faster than once a
        // second keeps being rejected.
        lastClickTime = curClickTime;
        return flag;
    }
}
