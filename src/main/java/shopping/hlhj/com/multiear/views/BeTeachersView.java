/*
 * Receives the service-type tag entries as a list and a whole BeTeacherBean through showResult.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.AllItemTagBean;
import shopping.hlhj.com.multiear.bean.BeTeacherBean;

public interface BeTeachersView extends BaseView {

    void showTServiceType(List<AllItemTagBean.DataBean> dataBeans);

    void showResult(BeTeacherBean bean);
}
