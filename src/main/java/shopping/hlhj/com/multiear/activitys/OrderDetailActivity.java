/*
 * Shows the details of one order, which arrives as the Serializable "bean" extra, in views bound
 * by ButterKnife. initData fills in the computed prices, a status label, the order number,
 * validity and time figures, and decides whether the action button is shown. OnClick handles the
 * back button, a chat opened from the avatar, and the action button, which uses the same
 * order_status and type tests as initData.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.OrderLsitBean;
import shopping.hlhj.com.multiear.presenter.OrderDetailPresneter;
import shopping.hlhj.com.multiear.tools.JavaUtils;
import shopping.hlhj.com.multiear.views.OrderDetailView;

public class OrderDetailActivity extends BaseActivity<OrderDetailView, OrderDetailPresneter> implements OrderDetailView {
    @BindView(R.id.tutor_price)
    TextView tutor_price;
    @BindView(R.id.platform_price)
    TextView platform_price;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.status_type)
    TextView status_type;
    @BindView(R.id.name_two)
    TextView name_two;
    @BindView(R.id.order_number_tv)
    TextView order_number_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.employ_time)
    TextView employ_time;
    @BindView(R.id.residue_time)
    TextView residue_time;
    @BindView(R.id.send_phone_tv)
    TextView send_phone_tv;
    @BindView(R.id.icon_iv)
    CircleImageView icon_iv;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    private OrderLsitBean.DataBean bean;

    @NotNull
    @Override
    public OrderDetailPresneter createPresenter() {
        return new OrderDetailPresneter();
    }

    @Override
    public OrderDetailView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {

    }

    @Override
    protected void initData() {
        tvTittle.setText("订单详情");
        // The order must be present under "bean". Without it bean is null and the lines below
        // throw.
        bean = (OrderLsitBean.DataBean) getIntent().getSerializableExtra("bean");
        // Tutor price is actual_income minus practical, both parsed from strings and formatted like
        // the platform price. A non-numeric string throws NumberFormatException.
        tutor_price.setText(JavaUtils.getNewdatafordot(Double.parseDouble(bean.getActual_income()) - Double.parseDouble(bean.getPractical())) + "");
        //抽成，平台服务费
        platform_price.setText((JavaUtils.getNewdatafordot(Double.parseDouble(bean.getDiscount_price()) - Double.parseDouble(bean.getNet_income())) + ""));
        Glide.with(mContext).load(bean.getHead_pic()).into(icon_iv);
        name_tv.setText(bean.getOrder_title());
        name_two.setText(bean.getNick_name());
        // order_status 1 to 3 sets the label first, and any other value keeps the layout's text. A
        // refund_status of 1 to 3 then overwrites it, so an order with status 3 and refund_status
        // 2 shows the refund-success text in grey.
        if (bean.getOrder_status() == 1) {
            status_type.setText("未完成");
            status_type.setTextColor(Color.parseColor("#F9B625"));

        } else if (bean.getOrder_status() == 2) {
            status_type.setText("待评价");
            status_type.setTextColor(Color.parseColor("#F9B625"));

        } else if (bean.getOrder_status() == 3) {
            status_type.setText("已完成");
            status_type.setTextColor(Color.parseColor("#999999"));

        }

//退款
        if (bean.getRefund_status()==1){
            status_type.setText("申请退款中");
            status_type.setTextColor(Color.parseColor("#999999"));
        }else if (bean.getRefund_status()==2){
            status_type.setText("退款成功");
            status_type.setTextColor(Color.parseColor("#999999"));
        }else if (bean.getRefund_status()==3){
            status_type.setText("退款失败");
            status_type.setTextColor(Color.parseColor("#999999"));
        }
        order_number_tv.setText("订单编号：" + bean.getOrder_sn() + "");
        time_tv.setText("订单有效期：" + bean.getExpiry_end() + "");
        // Used time is the total time minus left_time, and both shown figures are divided by 60.
        // For example, time 3600 and left_time 1500 show 35 and 25.
        employ_time.setText((bean.getTime() - bean.getLeft_time()) / 60 + "");
        residue_time.setText(bean.getLeft_time() / 60 + "");
        // Status 2 or 3 shows the button with its layout text. Otherwise only type 2 shows it with
        // the call label, and any other type keeps the layout's visibility.
        if (bean.getOrder_status()==3||bean.getOrder_status()==2){
            send_phone_tv.setVisibility(View.VISIBLE);
        }else {
            if (bean.getType() == 2) {
                send_phone_tv.setVisibility(View.VISIBLE);
                send_phone_tv.setText("发起通话");
            }
        }
    }

    @OnClick({R.id.bt_left, R.id.icon_iv, R.id.send_phone_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_left:
                finish();
                break;
            case R.id.icon_iv:
                // The chat always goes to the order's uid, whatever the viewer's identity, unlike
                // the icon tap in OrderAty.
                RongIM.getInstance().startPrivateChat(mActivity, bean.getUid() + "", bean.getNick_name());
                break;
            case R.id.send_phone_tv:
                // These branches match the visibility rules in initData. Status 2 or 3 opens
                // SunsheetActivity with the order title, and type 2 sets MainActivity.isCallPhone
                // before it opens the chat with the order's uid.
                if (bean.getOrder_status()==3||bean.getOrder_status()==2){
                    Intent intent = new Intent(mContext,SunsheetActivity.class);
                    intent.putExtra("title",bean.getOrder_title());
                    startActivity(intent);

                }else {
                    if (bean.getType() == 2) {
                        MainActivity.isCallPhone = true;
                        RongIM.getInstance().startPrivateChat(mContext, String.valueOf(bean.getUid()), bean.getNick_name());
                    }
                }
                break;

        }
    }
}
