/*
 * Extends BaseView with callbacks for package content, a payment outcome and a setting outcome;
 * only the setting outcome arrives as a bare String.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.MsgOnlyListBean;
import shopping.hlhj.com.multiear.bean.TeacherPackageBean;

public interface PackageView extends BaseView {
    void showPackageContent(TeacherPackageBean.DataBean dataBean);

    void showPayResult(MsgOnlyListBean msgOnlyListBean);
    void showSetResult(String str);
}
