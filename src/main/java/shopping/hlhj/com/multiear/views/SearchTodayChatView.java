/*
 * Extends BaseView with getSearchData, a void callback that receives TodayChatListBean.DataBean
 * items rather than returning them.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.TodayChatListBean;

public interface SearchTodayChatView extends BaseView {

    void getSearchData(List<TodayChatListBean.DataBean> dataBeen);
}
