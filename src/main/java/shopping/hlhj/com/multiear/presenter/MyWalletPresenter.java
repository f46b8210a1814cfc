/*
 * Requests the user's money data through MyWalletModule and hands the returned UserMoneyBean to
 * MyWalletView.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.UserMoneyBean;
import shopping.hlhj.com.multiear.module.MyWalletModule;
import shopping.hlhj.com.multiear.views.MyWalletView;

public class MyWalletPresenter extends BasePresenter<MyWalletModule,MyWalletView> implements MyWalletModule.getMoney {


    @Override
    public void createModule() {
        module=new MyWalletModule();
        module.setListener(this);
    }

    /**
     * ShowMoney starts the request and differs from the showMoney callback below only by its
     * capital S; type reaches the module unchanged.
     */
    public void ShowMoney(Context context, int type) {
        module.getMoney(context,type);
    }

    @Override
    public void showMoney(UserMoneyBean userMoneyBean) {
        getView().showMoney(userMoneyBean);
    }



}
