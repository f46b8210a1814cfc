/*
 * Sets up PayResultModule with this presenter as its getWaterList listener, and forwards
 * LoadWaterList requests with their last_id and page_size to it.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.PayResultModule;
import shopping.hlhj.com.multiear.views.PayResultView;

public class PayResultPresneter extends BasePresenter<PayResultModule,PayResultView> implements PayResultModule.getWaterList {


    @Override
    public void createModule() {
        module=new PayResultModule();
        module.setListener(this);
    }

    public void LoadWaterList(Context context, int last_id, int page_size) {
        // Arguments keep their order, so (ctx, 0, 10) asks the module for last_id 0 with page_size
        // 10.
        module.LoadWaterList(context,last_id,page_size);
    }


}
