/*
 * Extends BaseView with bondPay, which receives a RechargeBean, as WalletMoneyView's
 * showRechargeData does.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.RechargeBean;

public interface ToPayView extends BaseView {
    void bondPay(RechargeBean rechargeBean);
}
