/*
 * Binds balance options into rows of adp_earcurrency, showing each option's ear count and its
 * money amount after a fixed prefix character.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.BalanceBean;

public class MultiEarCurrencyAdp extends BaseQuickAdapter<BalanceBean.DataBean, BaseViewHolder> {
    public MultiEarCurrencyAdp(@Nullable List<BalanceBean.DataBean> data) {
        super(R.layout.adp_earcurrency, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean.DataBean item) {
        TextView tv_ear = helper.getView(R.id.tv_ear);
        TextView tv_money = helper.getView(R.id.tv_money);
        ImageView img_check = helper.getView(R.id.img_check);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // Appending "" makes a String, so setText uses its text overload and a numeric count is
        // never taken as a resource id.
        tv_ear.setText(item.getEar_num()+"");
        tv_money.setText("\uffe5"+item.getMoney());
    }
}
