/*
 * Ties MineModule to MineView, but createModule is empty, so module is never assigned here.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.MineModule;
import shopping.hlhj.com.multiear.views.MineView;

public class MinePersenter extends BasePresenter<MineModule,MineView> {


    @Override
    public void createModule() {}

}
