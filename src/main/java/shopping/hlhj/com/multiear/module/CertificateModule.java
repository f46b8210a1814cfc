/*
 * Loads a user's certificate list and single certificate info, sets a cover image, and submits a
 * teacher identity request, all through KtApis, and reports everything to one getList listener.
 * Both write calls report through loadResult, so the listener cannot tell from the callback alone
 * which request produced a message. The reads pass different shapes: the whole CertificateBean for
 * the list, but only the data part for a single certificate.
 */
package shopping.hlhj.com.multiear.module;

import android.content.Context;

import com.example.mymvp.mvp.BaseModule;
import com.lzy.okgo.model.Response;

import shopping.hlhj.com.multiear.bean.CertificateBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyBean;
import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.bean.TeacherGetCertBean;
import shopping.hlhj.com.multiear.http.BaseObser;
import shopping.hlhj.com.multiear.http.KtApis;

public class CertificateModule implements BaseModule {
    /**
     * This one listener serves all four requests. Each success handler checks it for null when its
     * response arrives.
     */
    public getList lisenter;

    public void setLisenter(getList lisenter) {
        this.lisenter = lisenter;
    }

    public interface getList {
        void loadList(CertificateBean bean);

        void loadCert(TeacherGetCertBean.DataBean cert);

        void loadResult(String msg);
    }

    /**
     * 获取证书列表
     */
    public void LoadCertificateList(Context context, int userId) {
        // The one-argument CertificateList overload returns the list bean, which is passed whole
        // to loadList.
        KtApis.INSTANCE.CertificateList(userId).subscribe(new BaseObser<Response<CertificateBean>>(context) {
            @Override
            public void httpSuccess(Response<CertificateBean> response) {
                if (lisenter != null) {
                    lisenter.loadList(response.body());
                }
            }
        });
    }

    /**
     * @param userId 获取证书信息
     */
    public void teacherGetCert(Context context, int userId) {
        KtApis.INSTANCE.teacherGetCert(userId)
                .subscribe(new BaseObser<Response<TeacherGetCertBean>>(context) {
                    @Override
                    public void httpSuccess(Response<TeacherGetCertBean> response) {
                        if (lisenter != null) {
                            lisenter.loadCert(response.body().getData());
                        }
                    }
                });
    }

    /**
     * 设置封面
     */
    public void LoadSetResult(Context context, int userId, String url) {
        // CertificateList is overloaded. With a url argument it returns a MsgOnlyBean, so this is
        // a different request from the one in LoadCertificateList.
        KtApis.INSTANCE.CertificateList(userId, url).subscribe(new BaseObser<Response<MsgOnlyBean>>(context) {
            @Override
            public void httpSuccess(Response<MsgOnlyBean> response) {
                if (lisenter != null) {
                    lisenter.loadResult(response.body().getMsg());
                }
            }
        });
    }

    /**
     * 申请成为老师
     *
     * @param userId
     * @param teacherId
     * @param url
     */
    public void teacherIdentity(Context context, int userId, int teacherId, String url) {
        // The response type is MsgOnlyListBean, but only getMsg is read, so any list content in
        // the reply is not passed on.
        KtApis.INSTANCE.teacherIdentity(userId, teacherId, url)
                .subscribe(new BaseObser<Response<MsgOnlyListBean>>(context) {
                    @Override
                    public void httpSuccess(Response<MsgOnlyListBean> response) {
                        if (lisenter != null) {
                            // This shares the loadResult callback with LoadSetResult.
                            lisenter.loadResult(response.body().getMsg());
                        }
                    }
                });
    }
}
