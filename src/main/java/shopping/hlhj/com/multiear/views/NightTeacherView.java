/*
 * Extends BaseView with one callback, getTeacherSuccess, receiving HomeTeacherBean.DataBean
 * entries, the same element type SearchView.showSearchData takes.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HomeTeacherBean;

public interface NightTeacherView extends BaseView {

    void getTeacherSuccess(List<HomeTeacherBean.DataBean> beanList);
}
