/*
 * Backs the MySpaceView screen with MySpaceModule, passing each reply to the view: concern and
 * remove-concern requests, a teacher's info, and a paged dynamic list. createModule registers this
 * presenter with setListener and must run before the four request methods.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.DynamicBean;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.module.MySpaceModule;
import shopping.hlhj.com.multiear.views.MySpaceView;

public class MySpacePersenter extends BasePresenter<MySpaceModule,MySpaceView> implements MySpaceModule.showResult{
    @Override
    public void createModule() {
        module= new MySpaceModule();
        module.setListener(this);
    }


    /**
     * Calls the module's ConcernRsesult. Its string reply reaches the view's concernResult through
     * the showResult callback.
     */
    public void ConcrenResult(Context context,int teacherId,int userId){
        module.ConcernRsesult(context, teacherId, userId);
    }

    /**
     * LoadSomeInfo takes userId before teacherId, unlike ConcrenResult and RemoveConern, which
     * take teacherId first.
     */
    public void LoadSomeInfo(Context context,int userId,int teacherId){
        module.LoadSomeInfo(context, userId, teacherId);
    }

    public void LoadDynamicList(Context context,int teacherId,int page){
        module.LoadDynamic(context, teacherId, page);
    }

    public void RemoveConern(Context context,int teacherId,int userid){
        module.RemoveConern(context, teacherId, userid);
    }

    @Override
    public void showResult(String s) {
        getView().concernResult(s);
    }

    @Override
    public void removeConern(String s) {
        getView().removeConcern(s);
    }

    @Override
    public void showSomeInfo(UserZoneBean.DataBean dataBean) {
        getView().getSomeInfo(dataBean);
    }

    @Override
    public void showDynamicList(List<DynamicBean.DataBean> dataBeans) {
        getView().showDynamicList(dataBeans);
    }
}
