/*
 * Connects a wallet-detail screen to WaltDetailModule: LoadWaterList and monthOrder forward their
 * arguments to the module, and the loadIncomeList callback passes the income list to the view.
 * createModule sets the module and registers this presenter as its listener.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.IncomeListBean;
import shopping.hlhj.com.multiear.module.WaltDetailModule;
import shopping.hlhj.com.multiear.views.WaltDetailView;

public class WaltDetailPresneter extends BasePresenter<WaltDetailModule, WaltDetailView> implements WaltDetailModule.getWaterList {


    @Override
    public void createModule() {
        module = new WaltDetailModule();
        module.setListener(this);
    }

    public void LoadWaterList(Context context, int userId, int type) {
        module.LoadIncomeList(context, userId, type);
    }

    /**
     * Takes time as a long and passes it on unchanged.
     */
    public void monthOrder(Context context,int uid,long time){
        module.monthOrder(context,uid,time);
    }
    @Override
    public void loadIncomeList(List<IncomeListBean.DataBean> updataList) {
        getView().loadIncomeList(updataList);
    }
}
