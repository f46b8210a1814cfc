/*
 * Fills order rows with the buyer's avatar and name, the order title, a status label, the price
 * and net income each prefixed with ￥, and the creation time. The status label is chosen in two
 * passes, first from order_status and then from refund_status. The avatar click is forwarded
 * through the adapter's child-click listener.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.OrderLsitBean;

public class OrderListAdp extends BaseQuickAdapter<OrderLsitBean.DataBean,BaseViewHolder> {
    private int isTeacher = 0;

    public OrderListAdp(@Nullable List<OrderLsitBean.DataBean> data ,int isTeacher) {
        super(R.layout.order_item,data);
        this.isTeacher = isTeacher;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLsitBean.DataBean item) {
        CircleImageView itemIconIv = (CircleImageView) helper.getView(R.id.itemIcon);
        TextView itemNameTv = (TextView) helper.getView(R.id.itemName);
        TextView userNameTv = (TextView) helper.getView(R.id.itemUserName);
        TextView stateTv = (TextView) helper.getView(R.id.itemState);
        TextView priceTv = (TextView) helper.getView(R.id.itemPrice);
        TextView gainTv = (TextView) helper.getView(R.id.itemGain);
        TextView dateTv = (TextView)helper.getView(R.id.itemTime);

        Glide.with(mContext).load(item.getHead_pic()).into(itemIconIv);
        userNameTv.setText(item.getNick_name());
        itemNameTv.setText(item.getOrder_title());

        /************状态控制******************/
        if (item.getOrder_status() == 1){
            stateTv.setText("未完成");
            stateTv.setTextColor(Color.parseColor("#F9B625"));
        }else if (item.getOrder_status() == 2){
            stateTv.setText("待评价");
            stateTv.setTextColor(Color.parseColor("#F9B625"));
        }else if (item.getOrder_status() == 3){

            stateTv.setText("已完成");
            stateTv.setTextColor(Color.parseColor("#F9B625"));
        }

        // Runs after the order check, so any refund state from 1 to 3 overwrites both text and
        // colour with grey. For example, order_status 3 with refund_status 2 shows 退款成功.
        if (item.getRefund_status() == 1){
            stateTv.setText("申请退款中");
            stateTv.setTextColor(Color.parseColor("#999999"));
        }else if (item.getRefund_status() == 2){
            stateTv.setText("退款成功");
            stateTv.setTextColor(Color.parseColor("#999999"));
        }else if (item.getRefund_status() == 3){
            stateTv.setText("退款驳回");
            stateTv.setTextColor(Color.parseColor("#999999"));
        }

        priceTv.setText("￥"+item.getPrice());
        gainTv.setText("￥"+item.getNet_income());
        dateTv.setText(item.getCreate_time());

        // Registers itemIcon so that taps on it reach the listener set with
        // setOnItemChildClickListener instead of the row click.
        helper.addOnClickListener(R.id.itemIcon);
    }
}
