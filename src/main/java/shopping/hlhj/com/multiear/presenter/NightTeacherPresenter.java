/*
 * Requests a teacher list through NightTeacherModule using type, paging, sort, level range and
 * time arguments, and forwards the HomeTeacherBean entries to NightTeacherView through
 * getTeacherSuccess.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.module.NightTeacherModule;
import shopping.hlhj.com.multiear.views.NightTeacherView;

public class NightTeacherPresenter extends BasePresenter<NightTeacherModule,NightTeacherView> implements NightTeacherModule.getType {


    @Override
    public void createModule() {
        module=new NightTeacherModule();
        module.setListener(this);
    }

    @Override
    public void getTeacherSuccess(List<HomeTeacherBean.DataBean> dataBeans) {
        getView().getTeacherSuccess(dataBeans);
    }

    public void getHomeTeacher(Context context, int type, int page, int size, int sort, int min_level, int max_level, int time) {
        // All seven int arguments keep their order, and min_level and max_level are passed as
        // given, with no check that one is below the other.
        module.getHomeTeacher(context,type,page ,size,sort,min_level,max_level,time);
    }
}
