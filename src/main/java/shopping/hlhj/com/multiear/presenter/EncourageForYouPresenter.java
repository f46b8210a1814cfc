/*
 * Passes an encourage-result request from the view layer to EncourageForYouModule and hands the
 * module's string reply back to the view. createModule builds the module and registers this
 * presenter as its listener, so it must run before LoadEncourageResult, which uses module.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.EncourageForYouModule;
import shopping.hlhj.com.multiear.views.EncourageForYouView;

public class EncourageForYouPresenter extends BasePresenter<EncourageForYouModule,EncourageForYouView> implements EncourageForYouModule.getEncourageResult{
    @Override
    public void createModule() {
        module = new EncourageForYouModule();
        module.setLisenter(this);
    }

    public void LoadEncourageResult(Context context, int teacherId, int encourageId, String time, String sign, String key){
        module.LoadEncourageResult(context, teacherId, encourageId, time, sign, key);
    }

    @Override
    public void loadEncourageResult(String result) {
        getView().showEncourage(result);
    }
}
