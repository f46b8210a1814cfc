/*
 * Links the edit-bank-card view to an EditAddBankCardModule built in createModule, without
 * registering any listener for results.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.EditAddBankCardModule;
import shopping.hlhj.com.multiear.views.EditAddBankCardView;

public class EditAddBankCardPresenter extends BasePresenter<EditAddBankCardModule, EditAddBankCardView> {
    @Override
    public void createModule() {
        module = new EditAddBankCardModule();
    }
}
