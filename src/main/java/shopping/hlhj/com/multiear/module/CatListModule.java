/*
 * Fetches the category list for a system type and the level list through KtApis, and passes each
 * data list to the getZiXunType listener. The setter sits at the end of the class, but it still
 * has to be called before a response arrives for that response to be delivered.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.bean.ZiXunTypeBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class CatListModule implements BaseModule {
    public getZiXunType lisenter;

    public interface getZiXunType {
        void getDataSuccess(List<ZiXunTypeBean.DataBeanX> datas);

        void loadLevel(List<LevelBean.DataBean> levels);
    }


    public void postZiXunType(Context context, int systemType) {
        // Unlike most calls, getZiXunType also takes the Context as a request argument, besides
        // its use in building the observer.
        KtApis.INSTANCE.getZiXunType(context, systemType).subscribe(new BaseObser<Response<ZiXunTypeBean>>(context) {
            @Override
            public void httpSuccess(Response<ZiXunTypeBean> response) {
                if (lisenter != null) {
                    // This reads the public data field directly, whereas LoadLevel goes through
                    // getData().
                    lisenter.getDataSuccess(response.body().data);
                }
            }
            @Override
            public void httpFailed(Throwable e) {
                super.httpFailed(e);
            }
        });
    }


    /**
     * 等级列表
     */
    public void LoadLevel(Context context) {
        // ShowLevel takes no arguments, so every call fetches the same list.
        KtApis.INSTANCE.ShowLevel().subscribe(new BaseObser<Response<LevelBean>>(context) {
            @Override
            public void httpSuccess(Response<LevelBean> response) {
                if (lisenter != null) {
                    lisenter.loadLevel(response.body().getData());
                }
            }
        });
    }

    public void setLisenter(getZiXunType lisenter) {
        this.lisenter = lisenter;
    }
}
