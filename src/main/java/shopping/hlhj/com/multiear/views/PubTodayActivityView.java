/*
 * Extends BaseView with publishing callbacks: type and attribute lists, an ImgBean, one
 * PubBbwMoneyBean.DataBean, and two String outcomes.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HelpAttributeBean;
import shopping.hlhj.com.multiear.bean.HelpTypeBean;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.PubBbwMoneyBean;

public interface PubTodayActivityView extends BaseView {

    /**
     * Same signature as PubAskView.showPublishType, both taking HelpTypeBean.DataBean lists.
     */
    void showPublishType(List<HelpTypeBean.DataBean> beanList);
    void showPublishAttribute(List<HelpAttributeBean.DataBean> beanList);
    void showPublishResult(String str);
    /**
     * Shares its String parameter shape with showPublishResult, so implementers tell the two apart
     * only by which method is invoked.
     */
    void addFinish(String str);

    void showUpImgString(ImgBean imgBean);

    void showPubMoney(PubBbwMoneyBean.DataBean dataBean);
}
