/*
 * Extends BaseView with showData and showSetResult, matching TextPriceView's signatures for
 * TeacherPackageBean.DataBean and String.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.TeacherPackageBean;

/**
 * 语音View
 */
public interface YunyinPriceView extends BaseView {

    void showData(TeacherPackageBean.DataBean dataBean);
    void showSetResult(String str);
}
