/*
 * Lets the view change a user's blacklist status and fetch the user's blacklist; both requests go
 * to BlacklistModule, whose showResult and showBlackList callbacks pass the String result and the
 * list to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BlackListBean;
import shopping.hlhj.com.multiear.module.BlacklistModule;
import shopping.hlhj.com.multiear.views.BlacklistView;

public class BlacklistPresenter extends BasePresenter<BlacklistModule, BlacklistView>
        implements BlacklistModule.getResult{
    @Override
    public void createModule() {
        module = new BlacklistModule();
        module.setListener(this);
    }


    /**
     * A plain request method sharing its name with the listener interface; status is forwarded
     * unchanged and the reply arrives in showResult.
     */
    public void getResult(Context context, int blackUserId, int blackAdminUserId, int status){
        module.ShowResult(context, blackUserId, blackAdminUserId, status);
    }

    public void getBlackList(Context context, int userId){
        module.ShowList(context, userId);
    }

    @Override
    public void showResult(String result) {
        getView().showResult(result);
    }

    @Override
    public void showBlackList(List<BlackListBean.DataBean> data) {
        getView().showblacklist(data);
    }

}
