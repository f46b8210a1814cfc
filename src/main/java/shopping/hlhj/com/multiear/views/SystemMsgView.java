/*
 * Extends BaseView with a list callback for SysMsgBean.DataBean items and a separate String
 * callback.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.SysMsgBean;

public interface SystemMsgView extends BaseView {

    void showSystemList(List<SysMsgBean.DataBean> systemBeen);

    void showResult(String str);
}
