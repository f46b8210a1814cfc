/*
 * Callbacks delivering a test list bean and two LoginBean results, one from showCancelTeacher and
 * one from showUserstatus.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.TestListBean;

public interface MineFragmentView extends BaseView {
    void showTestList(TestListBean.DataBeanX dataBeanXES);

    void showCancelTeacher(LoginBean bean);

    void showUserstatus(LoginBean bean);

}
