/*
 * Manages the user's bank cards: it requests the card list and card deletion from
 * BankCardManagerModule and, as the module's listener, relays the returned list and the deletion
 * StrEntity to the view. Registration happens in createModule, so that must run before either
 * request.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BankListBean;
import shopping.hlhj.com.multiear.bean.StrEntity;
import shopping.hlhj.com.multiear.module.BankCardManagerModule;
import shopping.hlhj.com.multiear.views.BankCardManagerView;

public class BankCardManagerPresenter extends BasePresenter<BankCardManagerModule, BankCardManagerView>
        implements BankCardManagerModule.getEncourageList {
    @Override
    public void createModule() {
        module = new BankCardManagerModule();
        module.setLisenter(this);
    }

    public void LoadEncourageList(Context context, int pageNum, int userId) {
        module.loadBankList(context, pageNum, userId);
    }

    @Override
    public void showBankList(List<BankListBean.DataBean> dataBeans) {
        getView().showBankList(dataBeans);
    }

    @Override
    public void showDelState(StrEntity result) {
        getView().showBankDel(result);
    }

    /**
     * The card id is a String while userId is an int; the deletion result arrives in showDelState.
     */
    public void delBank(Context context, int userId, String id) {
        module.delBank(context, userId, id);
    }
}
