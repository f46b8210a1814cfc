/*
 * Loads one page of the encourage list for a user through EncourageModule and passes each list it
 * reports to the view unchanged.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.EncourageBean;
import shopping.hlhj.com.multiear.module.EncourageModule;
import shopping.hlhj.com.multiear.views.EncourageView;

public class EncouragePresenter extends BasePresenter<EncourageModule,EncourageView> implements EncourageModule.getEncourageList{

    @Override
    public void createModule() {
        module = new EncourageModule();
        // Registering this presenter as listener ties loadEncourage to showEncourageList, and
        // LoadEncourageList relies on module being set here.
        module.setLisenter(this);
    }

    public void LoadEncourageList(Context context,int userId,int page){
        module.LoadEncourageList(context, userId, page);
    }

    @Override
    public void loadEncourage(List<EncourageBean.DataBean> list) {
        getView().showEncourageList(list);
    }
}
