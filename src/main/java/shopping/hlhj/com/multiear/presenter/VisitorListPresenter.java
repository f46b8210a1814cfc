/*
 * Connects a list screen to VisitorListModule: LoadEncourageList forwards the teacher id and the
 * paging values to the module, and the loadEncourage callback hands the returned list to the
 * view's showFansList. createModule must run first, since it is the only place the module is set
 * and registered.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.VisitorListBean;
import shopping.hlhj.com.multiear.module.VisitorListModule;
import shopping.hlhj.com.multiear.views.VisitorListView;

public class VisitorListPresenter extends BasePresenter<VisitorListModule,VisitorListView> implements VisitorListModule.getEncourageList{
    @Override
    public void createModule() {
        module = new VisitorListModule();
        module.setLisenter(this);
    }

    /**
     * 获取订阅用户的列表
     * @param mContext
     * @param teacherId
     * @param pageIndex
     * @param pageCount
     */
    public void LoadEncourageList(Context mContext, int teacherId, int pageIndex, int pageCount){
        module.LoadEncourageList(mContext,teacherId,pageIndex,pageCount);
    }

    @Override
    public void loadEncourage(List<VisitorListBean.DataBean> fansLists) {
        getView().showFansList(fansLists);
    }
}
