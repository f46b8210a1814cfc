/*
 * Callbacks carrying the whole certificate bean, a string outcome from showSetResult and one
 * teacher certificate record through loadCert.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.CertificateBean;
import shopping.hlhj.com.multiear.bean.TeacherGetCertBean;

public interface CertificateView extends BaseView{

    void showCertificateList(CertificateBean bean);

    void showSetResult(String str);

    void loadCert(TeacherGetCertBean.DataBean dataBean);
}
