/*
 * Extends BaseView with a RechargeBean callback and showMoney, which, unlike
 * MyWalletView.showMoney, takes a list of BalanceBean.DataBean.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BalanceBean;
import shopping.hlhj.com.multiear.bean.RechargeBean;

public interface WalletMoneyView extends BaseView {

    void showRechargeData(RechargeBean rechargeBean);
    void showMoney(List<BalanceBean.DataBean>dataBeen);
}
