/*
 * Handles the withdraw screen's share lookup and earnings withdrawal. Each pairs a request method,
 * which forwards a context and id to ApplyWithdrawModule, with a same-named overload that receives
 * the module's bean and hands it to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.EarningsWithdrawBean;
import shopping.hlhj.com.multiear.bean.MoneyShareBean;
import shopping.hlhj.com.multiear.module.ApplyWithdrawModule;
import shopping.hlhj.com.multiear.views.ApplyWithdrawView;

public class ApplyWithdrawPresenter extends BasePresenter<ApplyWithdrawModule, ApplyWithdrawView>
        implements ApplyWithdrawModule.ApplyWithdrawListener {
    @Override
    public void createModule() {
        module = new ApplyWithdrawModule();
        module.setLisenter(this);
    }

    public void moneyShare(Context context, int id) {
        module.moneyShare(context, id);
    }

    /**
     * Overloaded by parameter type: this one takes the module's result, while the two-argument
     * version sends the request.
     */
    @Override
    public void moneyShare(MoneyShareBean bean) {
        getView().moneyShare(bean);
    }

    public void earningsWithdraw(Context context, int id)   {
        module.earningsWithdraw(context, id);
    }

    @Override
    public void earningsWithdraw(EarningsWithdrawBean bean) {
        getView().earningsWithdraw(bean);
    }
}
