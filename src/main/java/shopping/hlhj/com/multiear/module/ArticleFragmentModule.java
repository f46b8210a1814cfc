package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

/**
 * Loads one batch of articles for a type. The list goes to the listener only on success, and only
 * if a listener is set.
 */
public class ArticleFragmentModule implements BaseModule {
    public getArticle listener;

    public void setListener(getArticle listener) {
        this.listener = listener;
    }

    public void LoadArticleList(Context context, int typeId, int begin, int limit) {
        KtApis.INSTANCE.ArticleList(context, typeId, begin, limit).subscribe(new BaseObser<Response<ArticleListBean>>(context) {
            @Override
            public void httpSuccess(Response<ArticleListBean> result) {
                if (listener != null) {
                    // Only getData() is forwarded; the rest of the body is not passed on.
                    listener.loadArticleList(result.body().getData());
                }
            }
        });
    }

    public interface getArticle {

        void loadArticleList(List<ArticleListBean.DataBean> s);

    }
}
