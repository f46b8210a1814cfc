/*
 * Fetches user info, calls cancelTeacher and loads a test list through MineFragmentModule,
 * forwarding each reply bean to the matching MineFragmentView method. createModule registers this
 * presenter with setListener, and the three request methods depend on the module it assigns.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.TestListBean;
import shopping.hlhj.com.multiear.module.MineFragmentModule;
import shopping.hlhj.com.multiear.views.MineFragmentView;

public class MineFragmentPresenter extends BasePresenter<MineFragmentModule,MineFragmentView> implements MineFragmentModule.getUserStatus{
    @Override
    public void createModule() {
        module = new MineFragmentModule();
        module.setListener(this);
    }

    public void getUserInfo(Context context,int userId,String sign){
        module.GetUserInfo(context, userId, sign);
    }

    public void cancelTeacher(Context context,int teacherId){
        module.cancelTeacher(context,teacherId);
    }
    /**
     * Both showUserStatus and showCancelTeacher receive a LoginBean, so the view tells the two
     * replies apart only by which method is called.
     */
    @Override
    public void showUserStatus(LoginBean bean) {
        getView().showUserstatus(bean);
    }

    @Override
    public void showCancelTeacher(LoginBean bean) {
        getView().showCancelTeacher(bean);
    }
    public void getTestList(Context context,int userId){
        module.getTestList(context,userId);
    }

    @Override
    public void showTestList(TestListBean.DataBeanX dataBeanS) {
        getView().showTestList(dataBeanS);
    }
}
