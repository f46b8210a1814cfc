/*
 * Loads a page of articles for a user from the ClassList endpoint and hands the data list to a
 * getMyPub listener through loadPub. No loading action is attached. The listener field is public
 * and can be set directly or through setLisenter.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class OpenClassFragmentModule implements BaseModule {
public interface getMyPub{
    void loadPub(List<ArticleListBean.DataBean> list);
}

public getMyPub lisenter;

    public void setLisenter(getMyPub lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * user_id, page and size pass unchanged to ClassList along with the context. Only the data
     * list for that page reaches loadPub.
     */
    public void LoadMyPub(Context context, int user_id, int page, int size){
        KtApis.INSTANCE.ClassList(context,user_id,page,size).subscribe(new BaseObser<Response<ArticleListBean>>(context) {
            @Override
            public void httpSuccess(Response<ArticleListBean> articleListBeanResponse) {
                if (lisenter!=null){
                    lisenter.loadPub(articleListBeanResponse.body().getData());
                }
            }
        });
    }
}
