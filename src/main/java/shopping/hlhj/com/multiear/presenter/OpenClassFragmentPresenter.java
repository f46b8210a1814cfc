/*
 * Loads a paged list of ArticleListBean entries through OpenClassFragmentModule and shows them on
 * OpenClassFragmentView.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleListBean;
import shopping.hlhj.com.multiear.module.OpenClassFragmentModule;
import shopping.hlhj.com.multiear.views.OpenClassFragmentView;

public class OpenClassFragmentPresenter extends BasePresenter<OpenClassFragmentModule,OpenClassFragmentView> implements  OpenClassFragmentModule.getMyPub {



    @Override
    public void createModule() {
        module=new OpenClassFragmentModule();
        // This module's registration method is spelled setLisenter, unlike the setListener used by
        // several other modules here, so copy the exact name when editing.
        module.setLisenter(this);
    }

    public void LoadMyClassPub(Context context, int page, int page_size, int last_id) {
        module.LoadMyPub(context,page,page_size,last_id);
    }

    @Override
    public void loadPub(List<ArticleListBean.DataBean> dataBeans) {
        getView().showMyPub(dataBeans);
    }

}
