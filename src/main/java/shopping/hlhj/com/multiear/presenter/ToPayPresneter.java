/*
 * Ties a payment screen to ToPayModule: the four-argument bondPay forwards user, pay type and
 * amount to the module, and the one-argument bondPay callback passes the RechargeBean to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.RechargeBean;
import shopping.hlhj.com.multiear.module.ToPayModule;
import shopping.hlhj.com.multiear.views.ToPayView;

public class ToPayPresneter extends BasePresenter<ToPayModule,ToPayView> implements ToPayModule.getWaterList{


    @Override
    public void createModule() {
        module = new ToPayModule();
        module.setListener(this);
    }
    public void bondPay(Context context , int userId ,int payType ,String amount){
        module.bondPay(context,userId,payType, amount);
    }

    /**
     * This overload is the callback, told apart from the request by its single RechargeBean
     * parameter.
     */
    @Override
    public void bondPay(RechargeBean rechargeBean) {
        getView().bondPay(rechargeBean);
    }
}
