/*
 * Delivers withdrawal data as an IncomeBean and a result message string.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.IncomeBean;

public interface GetCashView extends BaseView {
    void showWithdraw(IncomeBean bean);
    void showResult(String msg);
}
