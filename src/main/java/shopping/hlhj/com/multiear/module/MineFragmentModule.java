/*
 * Fetches profile status and a paged test list, and sends a cancel-teacher request, forwarding
 * each parsed result to the getUserStatus listener set via setListener. GetUserInfo and
 * cancelTeacher both deliver a LoginBean, but through separate callbacks, so the listener can tell
 * a plain refresh from the result of cancelling. No loading indicator is used, and each callback
 * is skipped when listener is null.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.TestListBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class MineFragmentModule implements BaseModule {

    /**
     * showTestList receives the DataBeanX taken out of the response, not the whole TestListBean.
     */
    public interface getUserStatus {
        void showUserStatus(LoginBean l);

        void showTestList(TestListBean.DataBeanX dataBeanX);

        void showCancelTeacher(LoginBean l);

    }

    public getUserStatus listener;

    public void setListener(getUserStatus listener) {
        this.listener = listener;
    }

    /**
     * @param userId 获取个人信息状态
     *
     */
    public void GetUserInfo(Context context, int userId, String token) {
        // The same GetUserInfo endpoint is also called by MainModule.LoadUserStatus and
        // MineInfoModule.getUserInfo; here its result goes to showUserStatus.
        KtApis.INSTANCE.GetUserInfo(userId,token)
                .subscribe(new BaseObser<Response<LoginBean>>(context) {
                    @Override
                    public void httpSuccess(Response<LoginBean> response) {
                        if (listener != null)
                            listener.showUserStatus(response.body());
                    }
                });
    }

    /**
     * 获取测试列表
     *
     * @param context
     * @param page
     */
    public void getTestList(Context context, int page) {
        KtApis.INSTANCE.testList(page)
                .subscribe(new BaseObser<Response<TestListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<TestListBean> response) {
                        if (listener != null)
                            listener.showTestList(response.body().getData());
                    }
                });
    }

    /**
     * @param context
     * @param userId  取消老师
     */
    public void cancelTeacher(Context context, int userId) {
        // The reply is parsed as a LoginBean rather than a message bean and is handed whole to
        // showCancelTeacher.
        KtApis.INSTANCE.cancelTeacher(userId)
                .subscribe(new BaseObser<Response<LoginBean>>(context) {
                    @Override
                    public void httpSuccess(Response<LoginBean> response) {
                        if (listener != null)
                            listener.showCancelTeacher(response.body());
                    }
                });
    }

}
