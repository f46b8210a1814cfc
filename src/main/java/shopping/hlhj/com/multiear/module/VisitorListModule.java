/*
 * Requests one page of the visitor list by type, page and size, and passes the returned data list
 * to the getEncourageList listener when one is set.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.VisitorListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

//请求访客列表
public class VisitorListModule implements BaseModule {

    /**
     * Null until setLisenter is called.
     */
    public getEncourageList lisenter;


    /**
     * No paging state is kept here. Each call fetches the page it is given, and the listener
     * decides how successive pages are combined.
     */
    public void LoadEncourageList(Context context, int type, int page, int size) {
        KtApis.INSTANCE.UserVisitorList(type, page, size)
                .subscribe(new BaseObser<Response<VisitorListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<VisitorListBean> response) {
                        if (lisenter != null) {
                            lisenter.loadEncourage(response.body().getData());
                        }
                    }
                });
    }

    public void setLisenter(getEncourageList lisenter) {
        this.lisenter = lisenter;
    }

    public interface getEncourageList {

        void loadEncourage(List<VisitorListBean.DataBean> data);
    }
}
