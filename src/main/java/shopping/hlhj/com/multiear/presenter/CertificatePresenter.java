/*
 * Drives the certificate screen: it asks CertificateModule for the user's certificate list, the
 * teacher's certificate data, a set operation and a teacher identity update, and the module calls
 * back with beans or a String that the presenter hands to the view. The presenter registers as
 * listener in createModule, which must run before any request.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.CertificateBean;
import shopping.hlhj.com.multiear.bean.TeacherGetCertBean;
import shopping.hlhj.com.multiear.module.CertificateModule;
import shopping.hlhj.com.multiear.views.CertificateView;

public class CertificatePresenter extends BasePresenter<CertificateModule, CertificateView>
        implements CertificateModule.getList {
    @Override
    public void createModule() {
        module = new CertificateModule();
        module.setLisenter(this);
    }

    public void LoadCertificateList(Context context, int userId) {
        module.LoadCertificateList(context, userId);
    }

    public void teacherGetCert(Context context, int userId) {
        module.teacherGetCert(context, userId);
    }

    /**
     * Here id is an int and userId a String, unlike the other requests; the String reply arrives
     * in loadResult.
     */
    public void LoadSetResult(Context context, int id, String userId) {
        module.LoadSetResult(context, id, userId);
    }

    public void teacherIdentity(Context context, int userId, int id, String model) {
        module.teacherIdentity(context, userId, id, model);
    }

    @Override
    public void loadList(CertificateBean certificateBean) {
        getView().showCertificateList(certificateBean);
    }

    @Override
    public void loadCert(TeacherGetCertBean.DataBean dataBean) {
        getView().loadCert(dataBean);
    }

    @Override
    public void loadResult(String s) {
        getView().showSetResult(s);
    }
}
