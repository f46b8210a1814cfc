/*
 * Delivers a list of balance entries and a whole RechargeBean result.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BalanceBean;
import shopping.hlhj.com.multiear.bean.RechargeBean;

public interface MyWalletDEView extends BaseView{
    void showEarList(List<BalanceBean.DataBean> dataBeans);
    void showResult(RechargeBean rechargeBean);
}
