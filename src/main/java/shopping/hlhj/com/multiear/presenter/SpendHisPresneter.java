/*
 * Loads WaterBean entries by last_id and page_size through SpendHisModule and shows them on
 * SpendHisView.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.WaterBean;
import shopping.hlhj.com.multiear.module.SpendHisModule;
import shopping.hlhj.com.multiear.views.SpendHisView;

public class SpendHisPresneter extends BasePresenter<SpendHisModule,SpendHisView> implements  SpendHisModule.getWaterList {


    @Override
    public void createModule() {
        module=new SpendHisModule();
        module.setListener(this);
    }

    public void LoadWaterList(Context context,int last_id, int page_size) {
        // OrderDetailPresneter and PayResultPresneter declare a LoadWaterList with the same
        // parameters; here the call reaches the module, and the list returns in loadWaterList.
        module.LoadWaterList(context,last_id,page_size);
    }


    @Override
    public void loadWaterList(List<WaterBean.DataBean> dataBeans) {
        getView().showWaterList(dataBeans);
    }
}
