/*
 * Links a wallet screen to WalletMoneyModule: ShowMoney asks the module for the balance, and
 * LoadResult sends a recharge result with order number, channel, sum and status. The showMoney and
 * showResult callbacks pass the balance list or the RechargeBean to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BalanceBean;
import shopping.hlhj.com.multiear.bean.RechargeBean;
import shopping.hlhj.com.multiear.module.WalletMoneyModule;
import shopping.hlhj.com.multiear.views.WalletMoneyView;

public class WalletMoenyPresenter extends BasePresenter<WalletMoneyModule, WalletMoneyView> implements WalletMoneyModule.getMoney {
    @Override
    public void createModule() {
        module = new WalletMoneyModule();
        module.setListener(this);
    }

    /**
     * ShowMoney with a capital S sends the request; showMoney below is the callback.
     */
    public void ShowMoney(Context mContext) {
        module.getMoney(mContext);
    }

    @Override
    public void showMoney(List<BalanceBean.DataBean> money) {
        getView().showMoney(money);
    }

    public void LoadResult(Context context, int userId, String orderNum, int channel, int summe, int status) {
        module.getResult(context, userId, orderNum, channel, summe, status);
    }

    @Override
    public void showResult(RechargeBean rechargeBean) {
        getView().showRechargeData(rechargeBean);
    }
}
