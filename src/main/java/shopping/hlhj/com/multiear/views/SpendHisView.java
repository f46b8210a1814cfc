/*
 * Extends BaseView with showWaterList, which receives a list of WaterBean.DataBean entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.WaterBean;

public interface SpendHisView extends BaseView {

    void showWaterList(List<WaterBean.DataBean> dataBeen);
}
