/*
 * Drives a talk detail screen through TodayDetailModule. The public methods forward requests to
 * the module: liking a talk, liking a comment, posting a comment, and loading the talk detail or
 * its comment list. The module reports back through the TodayDetailListener callbacks, and each
 * one passes its string, detail bean or comment list to a single view method. createModule sets
 * and registers the module and must come before any request.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.TalkCommentBean;
import shopping.hlhj.com.multiear.bean.TalkDetailBean;
import shopping.hlhj.com.multiear.module.TodayDetailModule;
import shopping.hlhj.com.multiear.views.TodayDetailView;

public class TodayDetailPreSenter extends BasePresenter<TodayDetailModule, TodayDetailView> implements TodayDetailModule.TodayDetailListener {
    @Override
    public void createModule() {
        module = new TodayDetailModule();
        module.setListener(this);
    }

    /**
     * Despite its name this is a callback, not a request: the module calls it, and the string goes
     * to the view's loadDetailMsg.
     */
    @Override
    public void LoadResult(String result) {
        getView().loadDetailMsg(result);
    }

    @Override
    public void showGoodsMsg(String result) {
        getView().showGoodsMsg(result);
    }

    public void talkGood(Context mContext ,int talkId ,int uid,int type){
        module.talkGood(mContext,talkId,uid,type);
    }
    public void TalkCommentList(Context mContext,int uid ,int talkId ,int type){
        module.TalkCommentList(mContext,uid,talkId,type);
    }

    public void talkCommentGood(Context mContext ,int commentId ,int uid,int type){
        module.talkCommentGood(mContext,commentId,uid,type);
    }
    /**
     * receptor_uid and parentId are passed through unchanged along with the comment content.
     */
    public void TalkComment(Context mContext ,int talkId ,int receptor_uid,int parentId,String content){
        module.TalkComment(mContext,talkId,receptor_uid,parentId,content);
    }
    public void LoadDetail(Context context,int talkId){
        module.LoadDetail(context,talkId);
    }
    @Override
    public void showDetail(TalkDetailBean.DataBean detailBean) {
        getView().showDetail(detailBean);
    }

    @Override
    public void showCommentList(List<TalkCommentBean.DataBean> commentList) {
        getView().showCommentList(commentList);
    }
}
