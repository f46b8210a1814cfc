/*
 * A single callback that delivers the list of encourage entries to the implementer.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.EncourageBean;

public interface EncourageView extends BaseView{
    void showEncourageList(List<EncourageBean.DataBean> dataBeans);
}
