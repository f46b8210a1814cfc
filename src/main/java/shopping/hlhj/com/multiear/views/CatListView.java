/*
 * Delivers two separate lists to the implementer: ZiXunTypeBean.DataBeanX entries and level
 * entries.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.bean.ZiXunTypeBean;

public interface CatListView extends BaseView{

    void showZiXunType(List<ZiXunTypeBean.DataBeanX> dataBeanXES);

    void showLevel(List<LevelBean.DataBean> dataBeans);
}
