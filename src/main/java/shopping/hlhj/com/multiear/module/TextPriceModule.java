/*
 * Reads and updates one id's package settings. LoadPackageContent fetches the current
 * TeacherPackageBean data, and LoadPackageSetResult sends new values; each reports to the shared
 * lisenter. The update returns only the server message, and nothing here refreshes the package
 * data after a save.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.TeacherPackageBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class TextPriceModule implements BaseModule {

    public interface getData {
        void getData(TeacherPackageBean.DataBean bean);
        void getSetResult(String bean);
    }

    public getData lisenter;

    public void setLisenter(getData lisenter) {
        this.lisenter = lisenter;
    }

    public void LoadPackageContent(Context context, int id) {
        // The callback gets the data part of the body, not the whole TeacherPackageBean.
        KtApis.INSTANCE.TeacherPackage(id).subscribe(new BaseObser<Response<TeacherPackageBean>>(context) {
            @Override
            public void httpSuccess(Response<TeacherPackageBean> response) {
                if (lisenter != null) {
                    lisenter.getData(response.body().getData());
                }
            }
        });
    }

    /**
     * The four int arguments and the three price strings are forwarded to TextSetting in the same
     * order. Prices stay strings, so no number parsing happens here.
     */
    public void LoadPackageSetResult(Context context, int id, int voice_call,
                                     int video_call, int live_circle, int written_words,
                                     String voice_price, String video_price, String guide_price) {
        KtApis.INSTANCE.TextSetting(id, voice_call, video_call, live_circle, written_words, voice_price, video_price, guide_price).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (lisenter != null) {
                    lisenter.getSetResult(response.body().getMsg());
                }
            }
        });
    }
}
