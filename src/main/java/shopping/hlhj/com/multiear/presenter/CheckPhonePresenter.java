/*
 * Requests an SMS code for a mobile number and submits bank or Alipay account details together
 * with a code to CheckPhoneModule. Both add requests report back through getAddResult with a
 * StrEntity, and the code request through getCodeResult; each callback passes its value to the
 * view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.StrEntity;
import shopping.hlhj.com.multiear.module.CheckPhoneModule;
import shopping.hlhj.com.multiear.views.CheckPhoneView;

public class CheckPhonePresenter extends BasePresenter<CheckPhoneModule, CheckPhoneView>
        implements CheckPhoneModule.getEncourageList {
    @Override
    public void createModule() {
        module = new CheckPhoneModule();
        module.setLisenter(this);
    }

    public void addBank(Context context, int userId, String bankNum, String bankName,
                        String openBankName, String phone, String code) {
        module.addBank(context, userId, bankNum, bankName, openBankName, phone, code);
    }

    /**
     * accountName, name and accountCard are forwarded in this order to the module's AddAliPay.
     */
    public void addAliPay(Context context, int userId, String accountName, String name,
                          String accountCard, String code) {
        module.AddAliPay(context, userId, accountName, name, accountCard, code);
    }

    @Override
    public void getAddResult(StrEntity result) {
        getView().showAddResult(result);
    }

    public void getCode(Context context, String mobile) {
        module.getCode(context, mobile);
    }


    @Override
    public void getCodeResult(String s) {
        getView().showCodeState(s);
    }
}
