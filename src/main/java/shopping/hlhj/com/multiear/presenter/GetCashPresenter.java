/*
 * Loads withdraw info for a user and submits a signed result request through GetCashModule,
 * passing the IncomeBean and the string reply to the view. createModule must run before either
 * Load method, since it creates module and registers this presenter as its getWithdraw listener.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.IncomeBean;
import shopping.hlhj.com.multiear.module.GetCashModule;
import shopping.hlhj.com.multiear.views.GetCashView;

public class GetCashPresenter extends BasePresenter<GetCashModule,GetCashView> implements GetCashModule.getWithdraw{
    @Override
    public void createModule() {
        module = new GetCashModule();
        module.setLisenter(this);
    }

    public void LoadWithdraw(Context context,int userId){
        module.loadWithdraw(context, userId);
    }

    public void LoadResult(Context context, int type,String time,String sign,String key){
        module.LoadResult(context, type, time, sign, key);
    }

    @Override
    public void loadWithdraw(IncomeBean dataBean) {
        getView().showWithdraw(dataBean);
    }

    @Override
    public void showResult(String result) {
        getView().showResult(result);
    }
}
