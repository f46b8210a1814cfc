/*
 * Loads voice order data through PhonetalkordModule and passes the single ConversationData object
 * it returns, nested in UserZoneBean, to PhonetalkordView.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.module.PhonetalkordModule;
import shopping.hlhj.com.multiear.views.PhonetalkordView;

public class PhonetalkordPresenter extends BasePresenter<PhonetalkordModule,PhonetalkordView> implements  PhonetalkordModule.getVoiceOrderData {

    @Override
    public void createModule() {
        module=new PhonetalkordModule();
        module.setLisenter(this);
    }

    public void LoadVoiceOrderData(Context context, int last_id, int page_size) {
        // The public name LoadVoiceOrderData maps to the module's LoadVoiceOrder, and last_id and
        // page_size pass through in that order.
        module.LoadVoiceOrder(context,last_id,page_size);
    }

    @Override
    public void loadVoiceOrderData(UserZoneBean.DataBean.UserInfoBean.PackageData.ConversationData conversationData) {
       getView().showVoiceData(conversationData);
    }
}
