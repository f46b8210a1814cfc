/*
 * Connects an unbinding screen to UnBindthirdModule: LoadUnBindResult forwards the user id and
 * type to the module, and the showUnBindResult callback passes the message to the view's
 * unbindResult.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.UnBindthirdModule;
import shopping.hlhj.com.multiear.views.UnBindthirdView;

public class UnBindthirdPresenter extends BasePresenter<UnBindthirdModule,UnBindthirdView> implements UnBindthirdModule.getResult{
    @Override
    public void createModule() {
        module = new UnBindthirdModule();
        module.setLisenter(this);
    }
    public void LoadUnBindResult(Context context,int userId,int type){
        module.LoadUnBindResult(context,userId,type);
    }

    @Override
    public void showUnBindResult(String msg) {
        getView().unbindResult(msg);
    }
}
