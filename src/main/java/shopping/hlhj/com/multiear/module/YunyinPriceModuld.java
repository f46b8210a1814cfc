/*
 * Reads the teacher's own package settings and saves new ones, both through KtApis without a
 * loading indicator. Results go to one getData listener: the read delivers a single DataBean, and
 * the save delivers only the server's message.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.TeacherPackageBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class YunyinPriceModuld implements BaseModule {

    /**
     * Both requests report here. It is null until setLisenter is called, and results are dropped
     * in that case.
     */
    public getData lisenter;

    //查询自己设置的课程内容和价格
    public void LoadPackageContent(Context context, int limit) {

        KtApis.INSTANCE.TeacherPackage(limit)
                .subscribe(new BaseObser<Response<TeacherPackageBean>>(context) {
                    @Override
                    public void httpSuccess(Response<TeacherPackageBean> response) {
                        if (lisenter != null) {
                            lisenter.getData(response.body().getData());
                        }
                    }
                });
    }

    //设置云音课程
    public void LoadPackageSetResult(Context context, int limit, String title, String price, int day) {

        // limit, title, price and day are sent as given. Because price stays a String here, any
        // number formatting is left to the caller or the server.
        KtApis.INSTANCE.YunYinSetting1(limit, title, price, day)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyBean> response) {
                        if (lisenter != null) {
                            lisenter.getSetResult(response.body().getMsg());
                        }
                    }
                });
    }

    public void setLisenter(getData lisenter) {
        this.lisenter = lisenter;
    }

    public interface getData {
        void getData(TeacherPackageBean.DataBean data);

        void getSetResult(String msg);
    }
}
