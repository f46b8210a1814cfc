/*
 * Despite its name, showFansList here receives a single AliAccountBean record, not a list.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import shopping.hlhj.com.multiear.bean.AliAccountBean;

public interface MyAccountView extends BaseView{

    void showFansList(AliAccountBean.DataBean dataBeans);
}
