/*
 * Extends BaseView with a single callback that delivers a list of NewUserBean.DataBean items to an
 * implementer.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.NewUserBean;

public interface NewUserView extends BaseView {

    void getTeacherSuccess(List<NewUserBean.DataBean> datas);
}
