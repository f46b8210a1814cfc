/*
 * Fetches search results, hot search data and the level list, each with its own request and its
 * own callback on the SearchData listener. Every request is observed by a BaseObser built from the
 * caller's Context. On success only the data part of the body is passed on; with no listener set,
 * the result is discarded.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.bean.HotSearchBean;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class SearchModule implements BaseModule {
    public SearchData lisenter;

    public interface SearchData {
        void getSearchData(List<HomeTeacherBean.DataBean> bean);

        void getHotSearch(HotSearchBean.DataBean bean);

        void getLevel(List<LevelBean.DataBean> bean);
    }

    /**
     * Passes type and keyword unchanged, together with the Context. The list handed back is the
     * data list of the HomeTeacherBean.
     */
    public void SearchData(Context context, int type, String keyword) {
        KtApis.INSTANCE.SearchData(context, type, keyword).subscribe(new BaseObser<Response<HomeTeacherBean>>(context) {
            @Override
            public void httpSuccess(Response<HomeTeacherBean> response) {
                if (lisenter != null) {
                    lisenter.getSearchData(response.body().getData());
                }
            }
        });
    }

    /**
     * Hot search data arrives as a single DataBean, not as a list.
     */
    public void HotSearch(Context context) {
        KtApis.INSTANCE.HotSearch(context).subscribe(new BaseObser<Response<HotSearchBean>>(context) {
            @Override
            public void httpSuccess(Response<HotSearchBean> response) {
                if (lisenter != null) {
                    lisenter.getHotSearch(response.body().getData());
                }
            }
        });
    }

    /**
     * Calls the same ShowLevel request as TeacherSettingsModule.LoadLevel and delivers the level
     * data list to getLevel.
     */
    public void LoadLevel(Context context) {
        KtApis.INSTANCE.ShowLevel().subscribe(new BaseObser<Response<LevelBean>>(context) {
            @Override
            public void httpSuccess(Response<LevelBean> response) {
                if (lisenter!=null){
                    lisenter.getLevel(response.body().getData());
                }
            }
        });
    }

    public void setLisenter(SearchData lisenter) {
        this.lisenter = lisenter;
    }
}
