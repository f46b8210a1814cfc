/*
 * Nine callbacks: showDetail carries one detail record and showThisList a list of comment entries.
 * The seven other methods each report an action's outcome as a plain string.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BBWDetailBean;
import shopping.hlhj.com.multiear.bean.BBWListBean;

public interface BangWenListView extends BaseView{

    void showDetail(BBWDetailBean.DataBean dataBean);

    void showThisList(List<BBWListBean.DataBean.CommentBean> list);

    void showDelCommentResult(String str);

    void showResult(String str);

    void showDelResult(String str);

    void goodSuccess(String str);

    void reportSuccess(String str);

    void showAdopt(String str);

    void helpDel(String str);
}
