/*
 * A single callback that passes the implementer the list of fans entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.FansListBean;

public interface FansListView extends BaseView{

    void showFansList(List<FansListBean.DataBean> dataBeans);
}
