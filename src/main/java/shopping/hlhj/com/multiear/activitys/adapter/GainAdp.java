/*
 * Binds each income record to one row of the income list, filling five text views with the title,
 * creation time, order price, net income and actual income.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.IncomeListBean;

public class GainAdp extends BaseQuickAdapter<IncomeListBean.DataBean, BaseViewHolder> {

    public GainAdp(@Nullable List<IncomeListBean.DataBean> data) {
        super(R.layout.adp_incomelist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeListBean.DataBean item) {
        TextView tv_incomeTitle = helper.getView(R.id.tv_incomeTitle);
        TextView tv_incomeTime = helper.getView(R.id.tv_incomeTime);
        TextView tv_order_price = helper.getView(R.id.tv_order_price);
        TextView tv_net_yield = helper.getView(R.id.tv_net_yield);
        TextView tv_already_ok = helper.getView(R.id.tv_already_ok);

        // The nickname and order title are joined with no separator, so "nick" and "Math" show as
        // "nickMath".
        tv_incomeTitle.setText(item.getNick_name() + item.getOrder_title());
        tv_incomeTime.setText(item.getCreate_time());
        // Adding to an empty string turns each value into text; a bare int passed to setText would
        // be read as a string resource id instead.
        tv_order_price.setText("" + item.getPrice());
        tv_net_yield.setText("" + item.getNet_income());
        tv_already_ok.setText("" + item.getActual_income());
    }
}
