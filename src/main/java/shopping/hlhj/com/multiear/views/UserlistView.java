/*
 * Extends BaseView with callbacks for an AccountListBean list, a LoginBean switch result, a
 * NameBean.DataBean, a RongTokenBean, and String outcomes for creating and deleting entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.AccountListBean;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.NameBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;

public interface UserlistView extends BaseView {

    void showAccountList(List<AccountListBean.DataBean> dataBeen);

    /**
     * Takes the same LoginBean type as RetrieveView.showResult.
     */
    void showSwitchResult(LoginBean loginBean);

    void getName(NameBean.DataBean dataBean);
    /**
     * Receives the same RongTokenBean type as RetrieveView.showRongToken.
     */
    void getRongToken(RongTokenBean rongTokenBean);

    void CreatUserItemResult(String str);
    void getDelResult(String str);
}
