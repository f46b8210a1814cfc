/*
 * Extends BaseView with the same two signatures as YunyinPriceView: a TeacherPackageBean.DataBean
 * and a String.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.TeacherPackageBean;

public interface TextPriceView extends BaseView {

    void showData(TeacherPackageBean.DataBean dataBean);
    void showSetResult(String str);
}
