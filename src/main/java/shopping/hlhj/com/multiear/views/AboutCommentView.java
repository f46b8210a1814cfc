/*
 * Callbacks that hand the implementer a list of order comment entries through showComment and a
 * single user-zone record through showNum.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.OrderCommentBean;
import shopping.hlhj.com.multiear.bean.UserZoneBean;

public interface AboutCommentView extends BaseView{

    void showComment(List<OrderCommentBean.DataBean> dataBeans);

    void showNum(UserZoneBean.DataBean dataBeans);

}
