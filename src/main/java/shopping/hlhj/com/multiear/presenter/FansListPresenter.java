/*
 * Requests a page of fans for a user and list type through FansListModule and passes each returned
 * list to the view's showFansList.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.FansListBean;
import shopping.hlhj.com.multiear.module.FansListModule;
import shopping.hlhj.com.multiear.views.FansListView;

public class FansListPresenter extends BasePresenter<FansListModule,FansListView> implements FansListModule.getEncourageList{
    @Override
    public void createModule() {
        module = new FansListModule();
        module.setLisenter(this);
    }

    /**
     * Adds a type argument to the user and page. The listener method for its reply is
     * loadEncourage below.
     */
    public void LoadEncourageList(Context context,int userId,int page,int type){
        module.LoadEncourageList(context, userId, page, type);
    }

    @Override
    public void loadEncourage(List<FansListBean.DataBean> list) {
        getView().showFansList(list);
    }
}
