/*
 * Loads an article list filtered by type, district code and status through KtApis. It runs
 * LoadingAction when the request is subscribed, calls LoadingUtils.hide() on completion, and
 * passes the data list to the getList listener.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class ClassMoreModule implements BaseModule {
    public getList listener;

    public void setListener(getList listener) {
        this.listener = listener;
    }

    public interface getList{
        void LoadClassLsit( List<ArticleListBean.DataBean> list);
    }

    /**
     * 获取课堂列表
     */
    public void LoadClassList(Context context, int type, int districtCode, int status) {
        // ClassList also receives the Context as a request argument. doOnSubscribe attaches
        // LoadingAction so that it runs as soon as the subscription starts.
        KtApis.INSTANCE.ClassList(context,type,districtCode,status)
                .doOnSubscribe(new LoadingAction(context)).subscribe(new BaseObser<Response<ArticleListBean>>(context) {
            @Override
            public void httpSuccess(Response<ArticleListBean> response) {
                if (listener != null) {
                    listener.LoadClassLsit( response.body().getData());
                }
            }

            @Override
            public void onComplete() {
                // super runs first so the base completion handling is kept, and then the indicator
                // is hidden, pairing with the LoadingAction attached above.
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }

}
