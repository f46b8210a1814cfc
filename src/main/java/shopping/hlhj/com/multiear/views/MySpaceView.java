/*
 * Callbacks delivering one user-zone record, string outcomes from removeConcern and concernResult,
 * and a list of dynamic entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.DynamicBean;
import shopping.hlhj.com.multiear.bean.UserZoneBean;

public interface MySpaceView extends BaseView{

    void getSomeInfo(UserZoneBean.DataBean dataBeans);

    void removeConcern(String str);

    void concernResult(String str);

    void showDynamicList(List<DynamicBean.DataBean> dataBeans);
}
