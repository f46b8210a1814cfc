/*
 * Delivers three independent results to the implementer: the full tag bean, a list of level
 * entries and a list of teacher entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.AllItemTagBean;
import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.bean.LevelBean;

public interface AllTeacherFragmentView extends BaseView{

    void showTypeItem(AllItemTagBean bean);


    void showLevel(List<LevelBean.DataBean> level);

    void showAllTeachers(List<HomeTeacherBean.DataBean> list);
}
