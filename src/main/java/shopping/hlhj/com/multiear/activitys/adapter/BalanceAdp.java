/*
 * Shows selectable recharge amounts as buttons. A checked entry gets the highlighted border, and
 * the checked other-amount entry swaps its button for a text field whose every edit goes to the
 * getOtherMoney listener. Which entry is checked comes from the bean's isCheck flag, so the host
 * flips that flag and refreshes to move the selection.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.BalanceBean;

public class BalanceAdp extends BaseQuickAdapter<BalanceBean.DataBean,BaseViewHolder> {

    public getOtherMoney lisenter;

    public BalanceAdp(@Nullable List<BalanceBean.DataBean> data) {
        super(R.layout.adp_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean.DataBean item) {

        TextView btnMoney=helper.getView(R.id.btnMoney);
        EditText ed_othermoney=helper.getView(R.id.ed_othermoney);

        btnMoney.setText(item.getMoney_name());

        // Both branches reset background and visibility, because recycled holders would otherwise
        // keep another row's selected look or visible input.
        if (item.isCheck()){
            btnMoney.setBackground(mContext.getResources().getDrawable(R.drawable.white_stork_check_5r));
            // Only the entry whose name equals this exact label becomes editable, and any other
            // checked entry stays a button.
            if (item.getMoney_name().equals("其他金额")){
                Log.e("fhp","价格"+item.getMoney_name()+"---"+helper.getAdapterPosition());
                ed_othermoney.setVisibility(View.VISIBLE);
                btnMoney.setVisibility(View.GONE);
                // Each bind of this entry replaces the previous watcher on the input.
                Object oldWatcher=ed_othermoney.getTag(R.id.ed_othermoney);
                if (oldWatcher instanceof TextWatcher)
                    ed_othermoney.removeTextChangedListener((TextWatcher) oldWatcher);
                TextWatcher watcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires on every keystroke with the full current text, including an empty
                        // string once the field is cleared.
                        if (lisenter!=null)
                            lisenter.otherMoney(String.valueOf(s));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                ed_othermoney.setTag(R.id.ed_othermoney, watcher);
                ed_othermoney.addTextChangedListener(watcher);
            }else{
                ed_othermoney.setVisibility(View.GONE);
                btnMoney.setVisibility(View.VISIBLE);
            }

        }else{
            btnMoney.setBackground(mContext.getResources().getDrawable(R.drawable.white_stork_5r));
            ed_othermoney.setVisibility(View.GONE);
            btnMoney.setVisibility(View.VISIBLE);

        }

    }

    public void setLisenter(getOtherMoney otherMoney){
        this.lisenter=otherMoney;
    }


    public interface getOtherMoney{
        void otherMoney(String s);
    }
}
