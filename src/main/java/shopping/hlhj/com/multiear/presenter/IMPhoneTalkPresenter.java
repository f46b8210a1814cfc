/*
 * Only supplies an IMPhoneTalkModule for the IMPhoneTalkView screen. It registers no listener and
 * forwards no requests.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.IMPhoneTalkModule;
import shopping.hlhj.com.multiear.views.IMPhoneTalkView;

public class IMPhoneTalkPresenter extends BasePresenter<IMPhoneTalkModule,IMPhoneTalkView> {
    @Override
    public void createModule() {
        module = new IMPhoneTalkModule();
    }
}
