/*
 * Callbacks for earnings data. Teacher money and income arrive as whole beans and income entries
 * as a list. A withdrawal response arrives as an EarningsWithdrawBean, the same type
 * ApplyWithdrawView receives.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.EarningsWithdrawBean;
import shopping.hlhj.com.multiear.bean.IncomeBean;
import shopping.hlhj.com.multiear.bean.IncomeListBean;
import shopping.hlhj.com.multiear.bean.TeacherMoneyBean;

public interface GainVIew extends BaseView{
    void showMoney(TeacherMoneyBean bean);
    void showIncome(IncomeBean bean);
    void showIncomeList(List<IncomeListBean.DataBean> dataBean);
    void earningsWithdraw(EarningsWithdrawBean bean);
}
