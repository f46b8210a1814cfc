/*
 * Backed by AnswerResultModule, this presenter registers itself as the module's listener on
 * creation and forwards water-list requests for a user and type unchanged.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.AnswerResultModule;
import shopping.hlhj.com.multiear.views.AnswerResultView;

public class AnswerResultPresneter extends BasePresenter<AnswerResultModule, AnswerResultView> implements  AnswerResultModule.getWaterList {

    @Override
    public void createModule() {
        module = new AnswerResultModule();
        module.setListener(this);
    }


    /**
     * Requires createModule to have run, since module is used directly.
     */
    public void LoadWaterList(Context context, int userId, int type) {
        module.LoadWaterList(context, userId, type);
    }
}
