/*
 * Serves the help-post screen that shows one post and its comments. Requests cover loading the
 * comment list and detail, replying, adopting, opening, liking, reporting and deleting posts or
 * comments; each forwards its arguments to BangWenListModule unchanged. Results return through the
 * OnClick callbacks, mostly as Strings, and each callback hands its value to one view method. The
 * presenter registers as OnClick listener in createModule, which must precede any request.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.BBWDetailBean;
import shopping.hlhj.com.multiear.bean.BBWListBean;
import shopping.hlhj.com.multiear.module.BangWenListModule;
import shopping.hlhj.com.multiear.views.BangWenListView;

public class BangWenListPresenter extends BasePresenter<BangWenListModule, BangWenListView>
        implements BangWenListModule.OnClick {
    @Override
    public void createModule() {
        module = new BangWenListModule();
        module.setOnClick(this);
    }

    /**
     * status is passed to the module as given; no filtering happens here.
     */
    public void loadBBWCommentList(Context context, int id, int page, int status) {
        module.LoadBBWListData(context, id, page, status);
    }

    /**
     * id, helpId and userId accompany the reply text; the module's answer arrives in showResult.
     */
    public void getResult(Context context, int id, int helpId, int userId, String content){
        module.LoadResult(context, id, helpId, userId, content);
    }

    public void reportHelp(Context context, int id, int userId, int typeId) {
        module.reportHelp(context, id, userId, typeId);
    }

    /**
     * Reports a comment: id and helpId are forwarded together with typeId and userId, and success
     * arrives in reportSuccess.
     */
    public void reportHelpComment(Context context, int id, int typeId, int helpId,
                                  int userId) {
        module.reportHelpComment(context, id, typeId, helpId, userId);
    }

    public void LoadAdoptResult(Context context, int id, int helpId, int userId) {
        module.LoadAdoptResult(context, id, helpId, userId);
    }

    public void helpOpen(Context context, int id, int helpId, int userId) {
        module.helpOpen(context, id, helpId, userId);
    }

    public void LoadDelCommentResult(Context context, int id, int helpId, int userId) {
        module.LoadDelComment(context, id, helpId, userId);
    }

    public void LoadBBWDetail(Context context, int id) {
        module.LoadBBWDetail(context, id);
    }

    public void goodHelpComment(Context context, int userId, int helpId, int commentId) {
        module.goodHelpComment(context, userId, helpId, commentId);
    }

    public void helpDel(Context context, int id, int userId) {
        module.helpDel(context, id, userId);
    }

    /**
     * Though named onclick, this callback carries the loaded comment list, which the view receives
     * through showThisList.
     */
    @Override
    public void onclick(List<BBWListBean.DataBean.CommentBean> bbwlist) {
        getView().showThisList(bbwlist);
    }

    @Override
    public void showResult(String result) {
        getView().showResult(result);
    }

    @Override
    public void showAdoptResult(String result) {
        getView().showAdopt(result);
    }

    @Override
    public void showDetail(BBWDetailBean.DataBean dataBean) {
        getView().showDetail(dataBean);
    }

    @Override
    public void showDelResult(String result) {
        getView().showDelResult(result);
    }

    @Override
    public void reportSuccess(String result) {
        getView().reportSuccess(result);
    }

    @Override
    public void goodSuccess(String result) {
        getView().goodSuccess(result);
    }

    @Override
    public void showDelCommentResult(String result) {
        getView().showDelCommentResult(result);
    }

    /**
     * Both the request and this callback are named helpDel; the overload taking a String is the
     * module's reply.
     */
    @Override
    public void helpDel(String result) {
        getView().helpDel(result);
    }
}
