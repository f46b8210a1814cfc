/*
 * Creates a PeoplesPubModule for PeoplesPubView; unlike most presenters here, it registers no
 * listener and declares no requests of its own.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.PeoplesPubModule;
import shopping.hlhj.com.multiear.views.PeoplesPubView;

public class PeoplesPubPresenter extends BasePresenter<PeoplesPubModule,PeoplesPubView> {




    @Override
    public void createModule() {
        module=new PeoplesPubModule();
    }
}
