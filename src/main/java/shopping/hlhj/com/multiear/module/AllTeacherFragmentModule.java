/*
 * Loads a filtered, paged teacher list, plus the item tags and levels that serve as filter
 * choices. Each request goes through KtApis, and its result goes to one shared listener. The three
 * loads do not depend on each other and can run in any order. A result reaches the listener only
 * if one is set when the response arrives.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.AllItemTagBean;
import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class AllTeacherFragmentModule implements BaseModule {
    public getAllTeachers lisenter;

    public void setLisenter(getAllTeachers lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * The three filters and the two paging values all go to the request unchanged.
     */
    public void LoadAllTeachers(Context context, int itemTagId, int levelId, int isOnline, int begin, int limit) {
        // This call uses safeSubscribe, unlike the other loads. It wraps the observer so that an
        // exception thrown inside httpSuccess is routed to RxJava error handling instead of
        // escaping the callback.
        KtApis.INSTANCE.getAllTeachers(context, itemTagId, levelId, isOnline, begin, limit).safeSubscribe(new BaseObser<Response<HomeTeacherBean>>(context) {
            @Override
            public void httpSuccess(Response<HomeTeacherBean> result) {
                if (lisenter != null) {
                    lisenter.loadAllTeachers(result.body().getData());
                }
            }
            @Override
            public void httpFailed(Throwable e) {
                // This only delegates to BaseObser's failure handling. The listener gets no
                // callback on failure, so the screen is not told that the list failed to load.
                super.httpFailed(e);
            }
        });
    }
    public void LoadAllType(Context context) {
        KtApis.INSTANCE.ALLItemTag().subscribe(new BaseObser<Response<AllItemTagBean>>(context) {
            @Override
            public void httpSuccess(Response<AllItemTagBean> result) {
                if (lisenter != null) {
                    // Unlike the other two loads, this passes the whole body rather than just its
                    // data list.
                    lisenter.loadAllType(result.body());
                }
            }


        });
    }
    public void LoadLevel(Context context) {
        KtApis.INSTANCE.ShowLevel().subscribe(new BaseObser<Response<LevelBean>>(context) {
            @Override
            public void httpSuccess(Response<LevelBean> result) {
                if (lisenter != null) {
                    lisenter.loadLevel(result.body().getData());
                }
            }


        });
    }

    public interface getAllTeachers {
        void loadAllTeachers(List<HomeTeacherBean.DataBean> result);
        void loadAllType(AllItemTagBean result);
        void loadLevel(List<LevelBean.DataBean> result);

    }
}
