/*
 * Shows a centered action dialog for one order in a list and routes its two buttons to refund,
 * review or chat screens. The constructor inflates the layout and sizes the window. It then picks
 * each button's text and visibility from the order's refund_status, order_status, can_refund and
 * is_modify values. The click listeners branch on the button's current text, not on the order
 * fields, so the label chosen during construction decides which screen opens. showDialog,
 * isShowing and dismiss all check the dialog for null and for its showing state first.
 */
package shopping.hlhj.com.multiear.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;

import io.rong.imkit.RongIM;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.EncourageForYouAty;
import shopping.hlhj.com.multiear.activitys.EvaluationListAty;
import shopping.hlhj.com.multiear.activitys.RefundActivity;
import shopping.hlhj.com.multiear.bean.OrderLsitBean;

public class ButtomDialog {
    private Dialog dialog;
    private TextView refund;
    private TextView comment;
    private View view;
    private TextView tv_idnum;
    private TextView tv_time;

    /**
     * position must be a valid index into dataBean, or the first get throws. The listeners keep
     * the list and index and read the order again at click time.
     */
    public ButtomDialog(final Context context, final boolean flag, final List<OrderLsitBean.DataBean> dataBean, final int position) {
        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.myDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_mode_order, null);
        dialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        dialog.setCanceledOnTouchOutside(true);
        //要为弹窗加上边距
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        //第二个参数为边距数
        window.getAttributes().width = width - 2 * ScreenUtils.dip2px(context, 20);
        //初始化控件
        refund = (TextView) window.findViewById(R.id.tv_refund);//退款
        comment = (TextView) window.findViewById(R.id.tv_comment);//评价
        tv_idnum = (TextView) window.findViewById(R.id.tv_idnum);//订单id
        tv_time = (TextView) window.findViewById(R.id.tv_time);//有效时间

        tv_idnum.setText("订单号:" + dataBean.get(position).getOrder_sn());
        tv_time.setText("有效期至:" + dataBean.get(position).getExpiry_end());

        // refund_status is checked first, and the order_status blocks below run afterward and can
        // overwrite its choices. An order with refund_status 1 and order_status 2 ends with
        // comment showing "立即评价", not "已申请退款".
        if (dataBean.get(position).getRefund_status() == 1) {
            refund.setVisibility(View.GONE);//退款隐藏   //审核中
            comment.setVisibility(View.VISIBLE);//评论显示
            comment.setText("已申请退款");
            comment.setClickable(false);
            comment.clearFocus(); //取消焦点
            comment.setFocusable(false); //设置不得到焦点
        } else if (dataBean.get(position).getRefund_status() == 2) {
            refund.setVisibility(View.GONE);//退款隐藏   //已退款
            comment.setVisibility(View.VISIBLE);//评论显示
            comment.setText("已退款");
            comment.setClickable(false);
            comment.clearFocus(); //取消焦点
            comment.setFocusable(false); //设置不得到焦点
        } else if (dataBean.get(position).getRefund_status() == 3) {
            refund.setVisibility(View.GONE);//退款隐藏
            // With refund_status 3, comment is shown only when can_refund is 1. Otherwise both
            // buttons are hidden unless an order_status block below changes them.
            comment.setVisibility(dataBean.get(position).getCan_refund() == 1 ? View.VISIBLE : View.GONE);//可退款时显示
            comment.setText("申请退款");
        }

        if (dataBean.get(position).getOrder_status() == 2) {
            comment.setVisibility(View.VISIBLE);//评论显示
            refund.setVisibility(View.GONE);//退款隐藏
            comment.setText("立即评价");
        }
        // For order_status 1, refund gets the text "立即评价" but stays hidden. Only comment ("申请退款")
        // can be pressed, and only when can_refund is 1.
        if (dataBean.get(position).getOrder_status() == 1) {
            refund.setVisibility(View.GONE);//退款隐藏
            comment.setVisibility(dataBean.get(position).getCan_refund() == 1 ? View.VISIBLE : View.GONE);//可退款时显示
            refund.setText("立即评价");
            comment.setText("申请退款");
        }
        if (dataBean.get(position).getOrder_status() == 3) {//已完成
            comment.setVisibility(dataBean.get(position).getCan_refund() == 1 ? View.VISIBLE : View.GONE);//可退款时显示
            comment.setText("申请退款");


            // When flag is true this block leaves refund as the earlier blocks or the layout set
            // it. When flag is false, is_modify 0 shows a "修改评价" button and any other value hides
            // it.
            if (!flag) {
                if (dataBean.get(position).getIs_modify() == 0) {//修改权限
                    refund.setVisibility(View.VISIBLE);
                    refund.setText("修改评价");
                }else {
                    refund.setVisibility(View.GONE);
                    refund.setText("已完成");
                    refund.setTextColor(context.getResources().getColor(R.color.white));
                    refund.setClickable(false);
                    refund.clearFocus(); //取消焦点
                    refund.setFocusable(false); //设置不得到焦点
                }


            }
        }

        // The branch is chosen by comparing the button's current text with fixed labels. A text
        // that matches none of them only closes the dialog.
        refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (refund.getText().equals("为TA服务")) {
                    RongIM.getInstance().startPrivateChat(context, String.valueOf(dataBean.get(position).getUid()), dataBean.get(position).getNick_name());
                } else if (refund.getText().equals("申请退款")) {
                    // RefundActivity receives the order_sn as "order_id" and the price as "money".
                    Intent intent = new Intent(context, RefundActivity.class);
                    intent.putExtra("order_id", dataBean.get(position).getOrder_sn());
                    intent.putExtra("money", dataBean.get(position).getPrice());
                    context.startActivity(intent);
                } else if (refund.getText().equals("立即评价")) {
                    Intent intent2 = new Intent(context, EvaluationListAty.class);
                    intent2.putExtra("to_uid", dataBean.get(position).getTo_uid());
                    // For reviews, "order_id" carries the numeric id as text, not the order_sn
                    // used for refunds. "is_modify" is 0 for a new review and 1 to edit an
                    // existing one.
                    intent2.putExtra("order_id", String.valueOf(dataBean.get(position).getId()));
                    intent2.putExtra("e_id", dataBean.get(position).getE_id());
                    intent2.putExtra("is_modify", 0);
                    context.startActivity(intent2);
                } else if (refund.getText().equals("修改评价")) {
                    Intent intent2 = new Intent(context, EvaluationListAty.class);
                    intent2.putExtra("to_uid", dataBean.get(position).getTo_uid());
                    intent2.putExtra("order_id", String.valueOf(dataBean.get(position).getId()));
                    intent2.putExtra("e_id", dataBean.get(position).getE_id());
                    intent2.putExtra("is_modify", 1);
                    context.startActivity(intent2);
                }
            }
        });

        // dismiss runs at the top of each click and checks isShowing, so the extra dismiss calls
        // inside the branches below have no further effect.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (comment.getText().equals("发送鼓励语")) {


                    Intent intent = new Intent(context, EncourageForYouAty.class);
                    intent.putExtra("to_uid", String.valueOf(dataBean.get(position).getTo_uid()));
                    intent.putExtra("nike_name", dataBean.get(position).getNick_name());
                    intent.putExtra("head_pic", dataBean.get(position).getHead_pic());
                    intent.putExtra("order_id", String.valueOf(dataBean.get(position).getId()));
                    context.startActivity(intent);
                    dismiss();
                } else if (comment.getText().equals("立即评价")) {
                    Intent intent2 = new Intent(context, EvaluationListAty.class);
                    intent2.putExtra("to_uid", dataBean.get(position).getTo_uid());
                    intent2.putExtra("order_id", String.valueOf(dataBean.get(position).getId()));
                    intent2.putExtra("e_id", dataBean.get(position).getE_id());
                    intent2.putExtra("is_modify", 0);
                    context.startActivity(intent2);
                    dismiss();
                } else if (comment.getText().equals("修改评价")) {
                    Intent intent2 = new Intent(context, EvaluationListAty.class);
                    intent2.putExtra("to_uid", dataBean.get(position).getTo_uid());
                    intent2.putExtra("order_id", String.valueOf(dataBean.get(position).getId()));
                    intent2.putExtra("e_id", dataBean.get(position).getE_id());
                    intent2.putExtra("is_modify", 1);
                    context.startActivity(intent2);
                    dismiss();
                } else if (comment.getText().equals("为TA服务")) {
                    RongIM.getInstance().startPrivateChat(context, String.valueOf(dataBean.get(position).getUid()), dataBean.get(position).getNick_name());
                } else if (comment.getText().equals("申请退款")) {
                    // A refund still under review (refund_status 1) only closes the dialog and
                    // does not open RefundActivity.
                    if (dataBean.get(position).getRefund_status()==1){//审核中不能打开
                        return;
                    }
                    Intent intent = new Intent(context, RefundActivity.class);
                    intent.putExtra("order_id", dataBean.get(position).getOrder_sn());
                    intent.putExtra("money", dataBean.get(position).getPrice());
                    context.startActivity(intent);
                } else if (comment.getText().equals("已完成")) {

                    dismiss();
                }
            }
        });


    }

    public interface OnItemClickListener {
        void onItemListener();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    /**
     * 显示Dialog的方法
     */
    public void showDialog() {
        // Calling this while the dialog is already visible does nothing, so repeated taps do not
        // show it twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 判断Dialog是否在显示状态
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 隐藏Dialog的方法
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
