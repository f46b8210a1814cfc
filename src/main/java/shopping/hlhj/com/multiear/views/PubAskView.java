/*
 * Extends BaseView; showPublishType and showPubMoney have the same signatures as in
 * PubTodayActivityView, taking HelpTypeBean and PubBbwMoneyBean data, while the publish outcome
 * arrives as a String.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.HelpTypeBean;
import shopping.hlhj.com.multiear.bean.PubBbwMoneyBean;

public interface PubAskView extends BaseView {

    void showPublishType(List<HelpTypeBean.DataBean> beanList);
    void showPublishResult(String str);

    void showPubMoney(PubBbwMoneyBean.DataBean dataBean);
}
