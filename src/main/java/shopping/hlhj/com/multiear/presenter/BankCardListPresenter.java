/*
 * Loads a page of the user's bank cards: LoadEncourageList forwards page and user to the module's
 * loadBankList, and the showBankList callback hands the list to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BankListBean;
import shopping.hlhj.com.multiear.module.BankCardListModule;
import shopping.hlhj.com.multiear.views.BankCardListView;

public class BankCardListPresenter extends BasePresenter<BankCardListModule, BankCardListView>
        implements BankCardListModule.getEncourageList {
    @Override
    public void createModule() {
        module = new BankCardListModule();
        module.setLisenter(this);
    }

    /**
     * Calls the module directly, so createModule must have run; results come back through
     * showBankList.
     */
    public void LoadEncourageList(Context context, int pageNum, int userId) {
        module.loadBankList(context, pageNum, userId);
    }

    @Override
    public void showBankList(List<BankListBean.DataBean> dataBeans) {
        getView().showBankList(dataBeans);
    }
}
