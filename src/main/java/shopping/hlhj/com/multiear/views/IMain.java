/*
 * Five callbacks: a RongTokenBean, the user status as a LoginBean, a list of report entries, a
 * SensitiveBean, and the SMS-send reply typed as the library's generic BaseBean rather than a
 * screen-specific bean.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;
import com.example.mymvp.okrx.BaseBean;

import java.util.List;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.ReportListBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.bean.SensitiveBean;

public interface IMain extends BaseView{

    void loadRongToken(RongTokenBean rongTokenBean);

    void showUserStatus(LoginBean loginBean);

    void LoadReportListResult(List<ReportListBean.DataBean> dataBeans);

    void setSensitive(SensitiveBean bean);

    void sendSmsResp(BaseBean bean);
}
