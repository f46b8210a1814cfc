/*
 * Receives two whole response beans, one from moneyShare and one from earningsWithdraw.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.EarningsWithdrawBean;
import shopping.hlhj.com.multiear.bean.MoneyShareBean;

public interface ApplyWithdrawView extends BaseView {
    void moneyShare(MoneyShareBean bean);

    void earningsWithdraw(EarningsWithdrawBean bean);
}
