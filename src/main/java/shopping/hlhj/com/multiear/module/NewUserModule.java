/*
 * Fetches a list of user entries with two integer parameters from the newUser endpoint. It passes
 * the data list of the response to one getUser listener through getTeacherSuccess. The request
 * runs LoadingAction on subscribe and calls LoadingUtils.hide in onComplete. A result that arrives
 * while no listener is set is discarded.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.NewUserBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class NewUserModule implements BaseModule {
    public interface getUser{
        void getTeacherSuccess(List<NewUserBean.DataBean> listdata);
    }
    public getUser listener;

    public void setListener(getUser listener) {
        this.listener = listener;
    }

    /**
     * Despite its name, this calls KtApis.newUser, passing the context along with p1 and p2 in
     * order. Their meaning is set by that endpoint.
     */
    public void getHomeTeacher(Context context,int p1,int p2){
        KtApis.INSTANCE.newUser(context,p1,p2).doOnSubscribe(new LoadingAction(context)).subscribe(new BaseObser<Response<NewUserBean>>(context) {
            @Override
            public void httpSuccess(Response<NewUserBean> homeTeacherBeanResponse) {
                if (listener!=null){
                    listener.getTeacherSuccess(homeTeacherBeanResponse.body().getData());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                LoadingUtils.hide();
            }
        });
    }
}
