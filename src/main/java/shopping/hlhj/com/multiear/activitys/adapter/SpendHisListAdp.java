/*
 * Lists spending-history entries, showing each entry's description, time and price, with the sign
 * and colour of the amount chosen by the entry's type.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.WaterBean;

public class SpendHisListAdp extends BaseQuickAdapter<WaterBean.DataBean, BaseViewHolder> {
    public SpendHisListAdp(@Nullable List<WaterBean.DataBean> data) {
        super(R.layout.spend_his_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterBean.DataBean item) {
        TextView tittle = helper.getView(R.id.itemTittle);
        TextView time = helper.getView(R.id.itemTime);
        TextView money = helper.getView(R.id.itemMove);
        tittle.setText(item.getDesc());
        time.setText(item.getCreate_time());

        // Only type 4 is shown as income, in pink with a plus sign. Every other type, including
        // unknown ones, is shown in dark grey with a minus sign. Example: type 4 with price 30
        // reads "+ ¥30", and type 1 with the same price reads "- ¥30".
        if (item.getType() == 4) {
            money.setTextColor(Color.parseColor("#ed5d94"));
            money.setText("+ ¥" + item.getPrice());
        } else {
            money.setTextColor(Color.parseColor("#222222"));
            money.setText("- ¥" + item.getPrice());

        }
    }
}
