/*
 * Runs an account-list screen through UserListModule. It loads the account list, creates, switches
 * and deletes accounts, and fetches a name and a Rong token, each by forwarding its arguments to
 * one module call. Results come back through the module's OnClick callbacks, and each one passes
 * its list, message or bean to a single view method. Registration uses setOnClick rather than a
 * listener setter and happens only in createModule.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.AccountListBean;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.NameBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.module.UserListModule;
import shopping.hlhj.com.multiear.views.UserlistView;

public class UserPersenter extends BasePresenter<UserListModule, UserlistView> implements UserListModule.OnClick {
    @Override
    public void createModule() {
        module = new UserListModule();
        // Despite the interface name OnClick, this is the channel through which the module's
        // results reach this presenter.
        module.setOnClick(this);
    }

    public void LoadAccountList(Context mContext, int userId) {
        module.LoadAccountListData(mContext, userId);
    }

    public void LoadCreatResult(Context context, int id, String name) {
        module.CreatUserItem(context, id, name);
    }

    public void LoadName(Context context) {
        module.getName(context);
    }

    public void SwitchAccount(Context context, int id) {
        module.SwitchAccount(context, id);
    }

    public void LoadDelResult(Context context, int id) {
        module.LoadDelResult(context, id);
    }

    @Override
    public void loadAccountList(List<AccountListBean.DataBean> accountLists) {
        getView().showAccountList(accountLists);
    }

    public void LoadRongToken(Context context, int id) {
        module.LoadRongToken(context, id);
    }

    @Override
    public void creatUserResult(String msg) {
        getView().CreatUserItemResult(msg);
    }

    @Override
    public void switchAccount(LoginBean loginBean) {
        // The switched account's LoginBean is passed to showSwitchResult without being read or
        // stored here.
        getView().showSwitchResult(loginBean);
    }

    @Override
    public void getName(NameBean.DataBean nameBean) {
        getView().getName(nameBean);
    }

    @Override
    public void loadRongToken(RongTokenBean rongTokenBean) {
        getView().getRongToken(rongTokenBean);
    }

    @Override
    public void DelUserResult(String msg) {
        getView().getDelResult(msg);
    }
}
