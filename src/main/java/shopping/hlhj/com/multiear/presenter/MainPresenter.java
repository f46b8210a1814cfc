/*
 * Fronts MainModule for the IMain view. getSensitive, sendSms, LoadUserStatus, LoadRongToken and
 * getReportList are each forwarded to the module, and each reply is passed to the view. Unlike the
 * setter-based presenters, it registers itself by assigning the module's listener field directly.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.okrx.BaseBean;

import java.util.List;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.ReportListBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.bean.SensitiveBean;
import shopping.hlhj.com.multiear.module.MainModule;
import shopping.hlhj.com.multiear.views.IMain;

public class MainPresenter extends BasePresenter<MainModule, IMain> implements MainModule.OnSendRespListener {


    @Override
    public void createModule() {
        // Assigns this presenter to the module's listener field, the only link set here between
        // MainModule and the OnSendRespListener methods below.
        module = new MainModule();
        ((MainModule) module).listener = this;
    }


    public void getSensitive(Context context) {

        getModule().getSensitive(context);
    }

    @Override
    public void setSensitive(SensitiveBean sensitiveBean) {
        getView().setSensitive(sensitiveBean);
    }

    /**
     * The module's sendSms takes the phone first and the context second, the reverse of this
     * method's parameter order.
     */
    public void sendSms(Context context, String phone) {

        ((MainModule) module).sendSms(phone, context);
    }

    @Override
    public void sendRsp(BaseBean baseBean) {

        getView().sendSmsResp(baseBean);
    }

    @Override
    public void LoadReportListResult(List<ReportListBean.DataBean> list) {
        getView().LoadReportListResult(list);
    }

    /**
     * Passes teacherId and key to LoadUserStatus. The matching callback, loadUserStatus, hands the
     * LoginBean to the view's showUserStatus.
     */
    public void getUserInfo(Context context, int teacherId, String key) {
        module.LoadUserStatus(context, teacherId, key);
    }

    public void LoadRongToken(Context context, int userId) {
        module.LoadRongToken(context, userId);
    }

    public void LoadReportList(Context context) {
        module.getReportList(context);
    }

    @Override
    public void loadRongToken(RongTokenBean rongTokenBean) {
        getView().loadRongToken(rongTokenBean);
    }

    @Override
    public void loadUserStatus(LoginBean loginBean) {
        getView().showUserStatus(loginBean);
    }
}
