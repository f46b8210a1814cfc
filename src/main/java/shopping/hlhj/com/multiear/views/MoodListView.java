/*
 * Callbacks delivering a list of comment entries and one detail record. Four string outcomes come
 * from showResult, MoodDel, showReport and showDelComment.
 */
package shopping.hlhj.com.multiear.views;

import com.example.mymvp.mvp.BaseView;

import java.util.List;

import shopping.hlhj.com.multiear.bean.CommentListBean;
import shopping.hlhj.com.multiear.bean.MoodDetailBean;

public interface MoodListView extends BaseView{

    void showMoodCommentListData(List<CommentListBean.DataBean> dataBeans);

    void showDetail(MoodDetailBean.DataBean bean);

    void showResult(String str);

    void MoodDel(String str);

    void showReport(String str);

    void showDelComment(String str);


}
