/*
 * Forwards comment-list and count requests from the view to an AboutCommentModule and relays the
 * module's callbacks back to the view. The presenter registers itself as the module's listener in
 * createModule, so every Load call depends on createModule having run first.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.OrderCommentBean;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.module.AboutCommentModule;
import shopping.hlhj.com.multiear.views.AboutCommentView;

public class AboutCommentPresenter extends BasePresenter<AboutCommentModule, AboutCommentView>
        implements AboutCommentModule.getCommentList {
    @Override
    public void createModule() {
        module = new AboutCommentModule();
        // This registration is the route by which getCommentList and showSomeInfo receive the
        // module's results and pass them to the view.
        module.setLisenter(this);
    }

    public void LoadOrderCommentList(Context context, int userId, int page) {
        module.LoadOrderCommentList(context, userId, page);
    }

    public void LoadSomeInfo(Context context, int userId, int token) {
        module.LoadCommentNum(context, userId, token);
    }

    @Override
    public void getCommentList(List<OrderCommentBean.DataBean> dataBeans) {
        getView().showComment(dataBeans);
    }

    @Override
    public void showSomeInfo(UserZoneBean.DataBean dataBean) {
        getView().showNum(dataBean);
    }
}
