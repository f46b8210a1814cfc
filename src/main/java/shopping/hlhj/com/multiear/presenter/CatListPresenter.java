/*
 * Fetches ZiXun types under a parent id and the level list from CatListModule, then passes each
 * result list to the view through the matching callback; the presenter registers as listener in
 * createModule.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.bean.ZiXunTypeBean;
import shopping.hlhj.com.multiear.module.CatListModule;
import shopping.hlhj.com.multiear.views.CatListView;

public class CatListPresenter extends BasePresenter<CatListModule, CatListView>
        implements CatListModule.getZiXunType{
    @Override
    public void createModule() {
        module=new CatListModule();
        module.setLisenter(this);
    }
    /**
     * parentId is forwarded unchanged; the types return through getDataSuccess as DataBeanX items.
     */
    public void getZixunTypeData(Context context, int parentId){
        module.postZiXunType(context, parentId);
    }

    public void LoadLevel(Context context) {
        module.LoadLevel(context);
    }

    @Override
    public void getDataSuccess(List<ZiXunTypeBean.DataBeanX> t) {
        getView().showZiXunType(t);
    }

    @Override
    public void loadLevel(List<LevelBean.DataBean> dataBeans) {
        getView().showLevel(dataBeans);
    }
}
