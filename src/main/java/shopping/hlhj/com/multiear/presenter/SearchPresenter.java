/*
 * Serves SearchView through SearchModule with three requests: SearchData for a page of results
 * matching a key, hotSearch and ShowLevel. Replies arrive on getSearchData, getHotSearch and
 * getLevel and go straight to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.bean.HotSearchBean;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.module.SearchModule;
import shopping.hlhj.com.multiear.views.SearchView;

public class SearchPresenter extends BasePresenter<SearchModule,SearchView> implements SearchModule.SearchData {

    @Override
    public void createModule() {
        module=new SearchModule();
        module.setLisenter(this);
    }

    public void SearchData(Context context, int page, String searchKey) {
        // searchKey is passed as given, even when empty or null. Results come back as
        // HomeTeacherBean entries, the same type NightTeacherPresenter receives.
        module.SearchData(context,page,searchKey);
    }

    public void hotSearch(Context context) {
        module.HotSearch(context);
    }

    public void ShowLevel(Context context) {
        module.LoadLevel(context);
    }

    @Override
    public void getSearchData(List<HomeTeacherBean.DataBean> dataBeans) {
        getView().showSearchData(dataBeans);
    }

    @Override
    public void getHotSearch(HotSearchBean.DataBean dataBean) {
        getView().showhotsearch(dataBean);
    }

    @Override
    public void getLevel(List<LevelBean.DataBean> dataBeans) {
        getView().showLevel(dataBeans);
    }

}
