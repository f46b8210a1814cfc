/*
 * Handles the apply-to-be-teacher form: LoadResult forwards every form field to BeTeachersModule,
 * and LoadAllTag asks the module for service-type tags. The module's replies, the submission bean
 * and the tag list, reach the view through getResult and getAllTag.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.AllItemTagBean;
import shopping.hlhj.com.multiear.bean.BeTeacherBean;
import shopping.hlhj.com.multiear.module.BeTeachersModule;
import shopping.hlhj.com.multiear.views.BeTeachersView;

public class BeTeachersPersenter extends BasePresenter<BeTeachersModule, BeTeachersView>
        implements BeTeachersModule.getResult {
    @Override
    public void createModule() {
        module = new BeTeachersModule();
        module.setListener(this);
    }

    /**
     * Parameters are passed through positionally, so any change to the module signature must keep
     * this order in step.
     */
    public void LoadResult(Context context, int userId, String name, String mobile, String email,
                           int sex, String wechat, String authenticationUrl, String serviceUrl,
                           String certificationUrl, String shotcut, int serviceType, int serviceLevel, int status) {
        module.LoadResult(context, userId, name, mobile, email, sex, wechat, authenticationUrl,
                serviceUrl, certificationUrl, shotcut, serviceType, serviceLevel, status);
    }

    public void LoadAllTag(Context context, int typeId) {
        module.LoadAllItemTag(context);
    }

    @Override
    public void getResult(BeTeacherBean beTeacherBean) {
        getView().showResult(beTeacherBean);
    }


    /**
     * The tag list is shown as service types via showTServiceType.
     */
    @Override
    public void getAllTag(List<AllItemTagBean.DataBean> data) {
        getView().showTServiceType(data);
    }
}
