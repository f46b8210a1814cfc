/*
 * Loads and edits the user's profile and uploads a new avatar image, reporting to the
 * getResultData listener kept in the onClick field. Profile saves for ordinary users and for
 * teachers share one callback, setUserInfo, which receives only the server message. The avatar
 * upload runs LoadingAction at subscription and hides loading on completion. getUserInfo also
 * calls LoadingUtils.hide() on completion without attaching a LoadingAction itself. Every callback
 * is skipped when onClick is null.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import java.io.File;

import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class MineInfoModule implements BaseModule {
    public interface getResultData {
        void userinfo(LoginBean b);

        /**
         * Receives the upload response together with the File that was sent, so the caller can
         * match the returned image data to the local file.
         */
        void upHeadpic(ImgBean b, File file);

        void setUserInfo(String msg);
    }

    /**
     * Despite its name this holds the getResultData listener; setOnClick assigns it.
     */
    public getResultData onClick;

    public void setOnClick(getResultData listener) {
        this.onClick = listener;
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param userid
     * @param token
     */
    public void getUserInfo(Context context, int userid, String token) {
        KtApis.INSTANCE.GetUserInfo(userid, token)
                .subscribe(new BaseObser<Response<LoginBean>>(context) {
                    @Override
                    public void httpSuccess(Response<LoginBean> response) {
                        if (onClick != null)
                            onClick.userinfo(response.body());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    /**
     * 设置普通用户信息
     *
     * @param context
     * @param user_id
     * @param username
     * @param nickname
     * @param avatar
     * @param sex
     */
    public void setUserInfo(Context context, int user_id, String username, String nickname, String avatar, int sex) {
        // Fields are passed to UserInfoSetting unchanged, and the reply is reduced to its message
        // text.
        KtApis.INSTANCE.UserInfoSetting(user_id, username, nickname, avatar, sex)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyBean> response) {
                        if (onClick != null) onClick.setUserInfo(response.body().getMsg());
                    }
                });
    }


    /**
     * 设置老师信息
     *
     * @param context
     * @param user_id
     * @param username
     * @param nickname
     * @param avatar
     * @param sex
     * @param intro
     * @param category_id
     * @param price
     */
    public void setTeahcerInfo(Context context, int user_id, String username, String nickname, String avatar, int sex, String intro, int category_id, int price) {
        // Takes the ordinary profile fields plus intro, category_id and price for
        // TeacherInfoSetting. The result goes to the same onClick.setUserInfo used by setUserInfo,
        // so the listener cannot tell which save produced it.
        KtApis.INSTANCE.TeacherInfoSetting(user_id, username, nickname, avatar, sex, intro, category_id, price)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyBean> response) {
                        if (onClick != null) onClick.setUserInfo(response.body().getMsg());
                    }
                });
    }


    public void UpHeadPic(Context context, File file) {
        // file is captured by the anonymous observer, so the same instance comes back alongside
        // the ImgBean in upHeadpic.
        KtApis.INSTANCE.UpImg(file)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<ImgBean>>(context) {
                    @Override
                    public void httpSuccess(Response<ImgBean> response) {
                        if (onClick != null)
                            onClick.upHeadpic(response.body(), file);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }
}
