/*
 * Extends BaseView with a detail callback taking one TalkDetailBean.DataBean, a comment-list
 * callback taking TalkCommentBean.DataBean items, and two String callbacks.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.TalkCommentBean;
import shopping.hlhj.com.multiear.bean.TalkDetailBean;

public interface TodayDetailView extends BaseView {

    void showDetail(TalkDetailBean.DataBean dataBean);
    void loadDetailMsg(String str);
    void showGoodsMsg(String str);

    void showCommentList(List<TalkCommentBean.DataBean> dataBeen);
}
