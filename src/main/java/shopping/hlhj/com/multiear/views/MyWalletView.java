/*
 * Extends BaseView with one callback, showMoney, that hands an implementer a whole UserMoneyBean.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.UserMoneyBean;

public interface MyWalletView extends BaseView {
    void showMoney(UserMoneyBean userMoneyBean);
}
