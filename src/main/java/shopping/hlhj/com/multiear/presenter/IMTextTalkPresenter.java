/*
 * Only supplies an IMTextTalkModule for the IMTextTalkView screen. It registers no listener and
 * forwards no requests.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.IMTextTalkModule;
import shopping.hlhj.com.multiear.views.IMTextTalkView;

public class IMTextTalkPresenter extends BasePresenter<IMTextTalkModule,IMTextTalkView> {

    @Override
    public void createModule() {
        module = new IMTextTalkModule();
    }
}
