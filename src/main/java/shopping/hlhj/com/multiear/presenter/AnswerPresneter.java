/*
 * Forwards water-list requests for a user and type to AnswerModule, registering itself as the
 * module's getWaterList listener when the module is created.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.AnswerModule;
import shopping.hlhj.com.multiear.views.AnswerView;

public class AnswerPresneter extends BasePresenter<AnswerModule, AnswerView> implements  AnswerModule.getWaterList {

    @Override
    public void createModule() {
        module = new AnswerModule();
        module.setListener(this);
    }


    /**
     * The arguments reach the module unchanged.
     */
    public void LoadWaterList(Context context, int userId, int type) {
        module.LoadWaterList(context, userId, type);
    }
}
