/*
 * Drives a teacher settings screen through TeacherSettingsModule. Each of the five Load methods
 * forwards its arguments to one module call. The module reports back through the getReceiptResult
 * callbacks, which pass strings or the level list to the view one-to-one. The module field is set
 * only in createModule, so createModule must run before any Load method.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.module.TeacherSettingsModule;
import shopping.hlhj.com.multiear.views.TeacherSettingsView;

public class TeacherSettingsPresenter extends BasePresenter<TeacherSettingsModule, TeacherSettingsView> implements TeacherSettingsModule.getReceiptResult {
    @Override
    public void createModule() {
        module = new TeacherSettingsModule();
        module.setLisenter(this);
    }

    public void LoadReceiptResult(Context context, int id, int teacher) {
        module.LoadReceiptResult(context, id, teacher);
    }

    public void LoadBirthday(Context context, int id, String birthday) {
        module.LoadBirthday(context, id, birthday);
    }

    public void LoadCity(Context context, int id, String city) {
        module.LoadCity(context, id, city);
    }

    public void LoadEducation(Context context, int userId, String education) {
        module.LoadEducation(context, userId, education);
    }

    /**
     * Nothing is returned here; the level list reaches the view only through loadLevel.
     */
    public void LoadLevel(Context context) {
        module.LoadLevel(context);
    }

    @Override
    public void loadReceiptResult(String msg) {
        getView().showReceiptResult(msg);
    }

    @Override
    public void loadBirthday(String birthday) {
        getView().showBirthday(birthday);
    }

    /**
     * The view method is showLocation; this class has no callback named after city.
     */
    @Override
    public void loadLocation(String location) {
        getView().showLocation(location);
    }

    @Override
    public void loadEducation(String education) {
        getView().showEducation(education);
    }

    @Override
    public void loadLevel(List<LevelBean.DataBean> level) {
        getView().showLevel(level);
    }
}
