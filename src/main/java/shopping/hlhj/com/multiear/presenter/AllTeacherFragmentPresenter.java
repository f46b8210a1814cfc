/*
 * Drives the all-teachers screen: the request methods pass context and filter values straight to
 * AllTeacherFragmentModule, and the overridden callbacks push the module's teacher list, type tags
 * and levels to the view. Registering as listener in createModule connects the two directions, so
 * createModule must run before any request.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.bean.AllItemTagBean;
import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.module.AllTeacherFragmentModule;
import shopping.hlhj.com.multiear.views.AllTeacherFragmentView;

public class AllTeacherFragmentPresenter extends BasePresenter<AllTeacherFragmentModule, AllTeacherFragmentView>
        implements AllTeacherFragmentModule.getAllTeachers {

    @Override
    public void createModule() {
        module = new AllTeacherFragmentModule();
        module.setLisenter(this);
    }

    /**
     * Page, page size, type, level and sort order go to the module unchanged; no checks or
     * defaults are applied here.
     */
    public void LoadAllTeachers(Context context, int page, int pageSize, int typeId, int levelId, int orderType) {
        module.LoadAllTeachers(context, page, pageSize, typeId, levelId, orderType);
    }

    public void LoadAllType(Context context) {
        module.LoadAllType(context);
    }

    public void ShowLevle(Context context) {
        module.LoadLevel(context);
    }

    @Override
    public void loadAllTeachers(List<HomeTeacherBean.DataBean> teacherlist) {
        getView().showAllTeachers(teacherlist);
    }

    @Override
    public void loadAllType(@NotNull AllItemTagBean bean) {
        getView().showTypeItem(bean);
    }

    @Override
    public void loadLevel(List<LevelBean.DataBean> dataBeans) {
        getView().showLevel(dataBeans);
    }

}
