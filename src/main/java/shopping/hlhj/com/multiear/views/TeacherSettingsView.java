/*
 * Extends BaseView so that location, birthday and education each arrive as a separate String,
 * levels as a LevelBean list, and a receipt outcome as a String.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.LevelBean;

public interface TeacherSettingsView extends BaseView {

    void showLocation(String location);

    void showBirthday(String birthday);

    void showLevel(List<LevelBean.DataBean> dataBeen);

    void showEducation(String education);

    void showReceiptResult(String str);
}
