/*
 * Routes wallet detail data between MyWalletDEModule and MyWalletDEView. The Load methods pass
 * their arguments to the module unchanged. The module answers through showEar and Resulst, and
 * each of these hands its result straight to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BalanceBean;
import shopping.hlhj.com.multiear.bean.RechargeBean;
import shopping.hlhj.com.multiear.module.MyWalletDEModule;
import shopping.hlhj.com.multiear.views.MyWalletDEView;

public class MyWalletDEPresenter extends BasePresenter<MyWalletDEModule,MyWalletDEView> implements MyWalletDEModule.getEar  {


    @Override
    public void createModule() {
        module=new MyWalletDEModule();
        module.setListener(this);
    }

    public void LoadEarList(Context context) {
        module.getMoney(context);
    }

    public void LoadResult(Context context, int last_id, String uuid, int page, int page_size, int status) {
        // Arguments keep their order, so LoadResult(ctx, 0, uuid, 1, 20, 2) sends last_id 0, page
        // 1, page_size 20 and status 2.
        module.getResult(context,last_id,uuid,page,page_size,status);
    }

    @Override
    public void showEar(List<BalanceBean.DataBean> dataBeans) {

        getView().showEarList(dataBeans);

    }

    @Override
    public void Resulst(RechargeBean rechargeBean) {
        getView().showResult(rechargeBean);
    }
}
