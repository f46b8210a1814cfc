/*
 * Queries getHomeTeacherS with the context and seven integer values, then forwards the data list
 * of the response to one getType listener. LoadingAction runs on subscribe and LoadingUtils.hide
 * runs on completion. setListener is declared after the request method, but it must still be
 * called before a response arrives, since the success handler reads the field at that moment.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HomeTeacherBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class NightTeacherModule implements BaseModule {
    public interface getType{
        void getTeacherSuccess(List<HomeTeacherBean.DataBean> listdata);
    }
    public getType listener;

    /**
     * p1 to p7 are forwarded by position. All seven are ints, so swapping two changes the query
     * without any compile error.
     */
    public void getHomeTeacher(Context context,int p1,int p2,int p3,int p4,int p5,int p6,int p7) {
        KtApis.INSTANCE.getHomeTeacherS(context,p1,p2,p3,p4,p5,p6,p7).doOnSubscribe(new LoadingAction(context)).subscribe(new BaseObser<Response<HomeTeacherBean>>(context) {
            @Override
            public void httpSuccess(Response<HomeTeacherBean> homeTeacherBeanResponse) {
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

    public void setListener(getType listener) {
        this.listener = listener;
    }

}
