/*
 * Sends single-field profile updates for one id (receipt status, birthday, city and education) and
 * also fetches the level list. Each update posts one field through its own KtApis call and returns
 * only the server message to the matching lisenter callback. LoadLevel returns the level data list
 * instead. The calls are independent and can run in any order, and each result goes to whichever
 * listener is set when it arrives.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.util.List;

import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

// 设置相关的老师问题
public class TeacherSettingsModule implements BaseModule {
    /**
     * loadLocation is the callback for LoadCity. Every other load method reports through a
     * callback named after it.
     */
    public interface getReceiptResult {
        void loadReceiptResult(String bean);
        void loadBirthday(String bean);
        void loadEducation(String bean);
        void loadLocation(String bean);
        void loadLevel(List<LevelBean.DataBean> bean);
    }

    public getReceiptResult lisenter;

    public void setLisenter(getReceiptResult lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Sends status with the id to ReceiptStatus unchanged, then reports the reply message to
     * loadReceiptResult.
     */
    public void LoadReceiptResult(Context context,int id,int status) {
        KtApis.INSTANCE.ReceiptStatus(id, status).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (lisenter != null) {
                    lisenter.loadReceiptResult(response.body().getMsg());
                }
            }
        });
    }

    /**
     * The birthday is forwarded as an unparsed string, and no format is checked here.
     */
    public void LoadBirthday(Context context, int id, String birthday) {
        KtApis.INSTANCE.SetBirthday(id, birthday).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (lisenter != null) {
                    lisenter.loadBirthday(response.body().getMsg());
                }
            }
        });
    }

    public void LoadCity(Context context, int id, String city) {
        // The city result is reported through loadLocation rather than through a callback named
        // for the city.
        KtApis.INSTANCE.SetCity(id, city).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (lisenter != null) {
                    lisenter.loadLocation(response.body().getMsg());
                }
            }
        });
    }

    public void LoadEducation(Context context, int id, String education) {
        KtApis.INSTANCE.SetEducation(id, education).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (lisenter != null) {
                    lisenter.loadEducation(response.body().getMsg());
                }
            }
        });
    }


    /**
     * Uses the same ShowLevel request as SearchModule.LoadLevel and returns the level data list.
     */
    public void LoadLevel(Context context) {
        KtApis.INSTANCE.ShowLevel().subscribe(new BaseObser<Response<LevelBean>>(context) {
            @Override
            public void httpSuccess(Response<LevelBean> response) {
                if (lisenter!=null){
                    lisenter.loadLevel(response.body().getData());
                }
            }
        });
    }
}
