/*
 * Handles sub-accounts: listing, creating, switching and deleting them, plus fetching a name and a
 * Rong token. Each method fires one KtApis request and reports through the single OnClick
 * listener, which is checked for null before every callback. Only creation and switching attach
 * LoadingAction and call LoadingUtils.hide() on completion. The account list is the one request
 * subscribed with a plain Observer instead of BaseObser.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import shopping.hlhj.com.multiear.bean.AccountListBean;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.MsgBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.NameBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;
import shopping.hlhj.com.multiear.http.LoadingAction;
import shopping.hlhj.com.multiear.tools.LoadingUtils;

public class UserListModule implements BaseModule {

    /**
     * All six requests report here. Assign it with setOnClick before calling any of them.
     */
    public OnClick onClick;

    /**
     * Result callbacks, one per request method below. Each receives the unwrapped data, the
     * message text, or the full body, depending on the request.
     */
    public interface OnClick {
        void loadAccountList(List<AccountListBean.DataBean> data);

        void creatUserResult(String msg);

        void switchAccount(LoginBean loginBean);

        void getName(NameBean.DataBean dataBean);

        void loadRongToken(RongTokenBean rongTokenBean);

        void DelUserResult(String msg);

    }


    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * 账号列表
     */
    public void LoadAccountListData(Context context, int id) {
        // Subscribed with a bare Observer, so BaseObser is bypassed. onSubscribe and onComplete do
        // nothing, and a failure reaches the empty onError, which leaves loadAccountList uncalled.
        KtApis.INSTANCE.AccountList(context, id)
                .subscribe(new Observer<Response<AccountListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<AccountListBean> response) {

                        if (onClick != null) {
                            onClick.loadAccountList(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * //创建子账号
     */
    public void CreatUserItem(Context context, int id, String nickName) {
        // Sends the parent id and the new nickname. The server's message text comes back through
        // creatUserResult.
        KtApis.INSTANCE.CreatUserItem(context, id, nickName)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<MsgBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgBean> response) {
                        if (onClick != null) {
                            onClick.creatUserResult(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    /**
     * / 切换账号
     */
    public void SwitchAccount(Context context, int id) {

        // The whole LoginBean body goes to switchAccount, so the listener receives every field of
        // the switch reply.
        KtApis.INSTANCE.SwitchUser(context, id)
                .doOnSubscribe(new LoadingAction(context))
                .subscribe(new BaseObser<Response<LoginBean>>(context) {
                    @Override
                    public void httpSuccess(Response<LoginBean> response) {
                        if (onClick != null) {
                            onClick.switchAccount(response.body());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.hide();
                    }
                });
    }

    /**
     * 获取艺名
     */
    public void getName(Context context) {
        // Needs no arguments besides context and runs without a loading indicator. Only getData()
        // of the reply reaches getName.
        KtApis.INSTANCE.getName()
                .subscribe(new BaseObser<Response<NameBean>>(context) {
                    @Override
                    public void httpSuccess(Response<NameBean> response) {
                        if (onClick != null) {
                            onClick.getName(response.body().getData());
                        }
                    }
                });
    }

    /**
     * 获取融云token
     */
    public void LoadRongToken(Context context, int id) {
        // Passes the full RongTokenBean body, not only its data, to loadRongToken.
        KtApis.INSTANCE.RongToken(id)
                .subscribe(new BaseObser<Response<RongTokenBean>>(context) {
                    @Override
                    public void httpSuccess(Response<RongTokenBean> response) {
                        if (onClick != null) {
                            onClick.loadRongToken(response.body());
                        }
                    }
                });
    }

    /**
     * //删除子账号
     */
    public void LoadDelResult(Context context, int id) {

        // Reports only the message text, via DelUserResult, and attaches no loading indicator.
        KtApis.INSTANCE.DelSonUser(id)
                .subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyBean> response) {
                        if (onClick != null) {
                            onClick.DelUserResult(response.body().getMsg());
                        }
                    }
                });

    }


}
