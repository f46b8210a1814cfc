/*
 * Supplies a TutorDynamicsModule to its base presenter; it registers no listener and adds no
 * request or callback methods.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.TutorDynamicsModule;
import shopping.hlhj.com.multiear.views.TutorDynamicsView;

public class TutorDynamicsPresenter extends BasePresenter<TutorDynamicsModule,TutorDynamicsView>{

    @Override
    public void createModule() {
        module = new TutorDynamicsModule();
    }
}
