/*
 * Requests a teacher list through NewUserModule: getHomeTeacher starts the request, and
 * getTeacherSuccess on the registered listener passes the list to NewUserView.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.NewUserBean;
import shopping.hlhj.com.multiear.module.NewUserModule;
import shopping.hlhj.com.multiear.views.NewUserView;

public class NewUserPresenter extends BasePresenter<NewUserModule,NewUserView> implements NewUserModule.getUser {

    @Override
    public void createModule() {
        module=new NewUserModule();
        module.setListener(this);
    }

    @Override
    public void getTeacherSuccess(List<NewUserBean.DataBean> dataBeans) {
        getView().getTeacherSuccess(dataBeans);
    }

    public void getHomeTeacher(Context context, int page, int size) {
        // No range check is applied to page or size, so whatever the caller gives, zero included,
        // reaches the module as it is.
        module.getHomeTeacher(context,page ,size);
    }
}
