/*
 * Only creates a MsgMoudle for MsgView. It registers no listener and forwards no requests.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.MsgMoudle;
import shopping.hlhj.com.multiear.views.MsgView;

public class MsgPresnter extends BasePresenter<MsgMoudle,MsgView> {


    @Override
    public void createModule() {
        module = new MsgMoudle();
    }
}
