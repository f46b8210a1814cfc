/*
 * Extends BaseView with three callbacks: hot search data as a single HotSearchBean.DataBean, level
 * choices as a LevelBean list, and results as HomeTeacherBean entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.bean.HotSearchBean;
import shopping.hlhj.com.multiear.bean.LevelBean;

/**
 * 搜索页面代表的view
 */
public interface SearchView extends BaseView {

    /**
     * 热门搜索
     * @param datas
     */
    void showhotsearch(HotSearchBean.DataBean datas);

    /**
     * 显示等级选择
     * @param beans
     */
    void showLevel(List<LevelBean.DataBean> beans);


    /**
     * Same element type as NightTeacherView.getTeacherSuccess receives.
     */
    void showSearchData(List<HomeTeacherBean.DataBean> beanList);
}
