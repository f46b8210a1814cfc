/*
 * Gives BaseActivity only a presenter, the activity itself as the view and the layout
 * aty_commentdetail. Every setup hook is empty, so the screen shows the layout with no data loaded
 * and no listeners set.
 */
package shopping.hlhj.com.multiear.activitys;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.CommentDetailPresenter;
import shopping.hlhj.com.multiear.views.CommentDetailView;

public class CommentDetailAty extends BaseActivity<CommentDetailView, CommentDetailPresenter> implements CommentDetailView{

    @Override
    protected void initData() {

    }

    @NotNull
    @Override
    public CommentDetailPresenter createPresenter() {
        return new CommentDetailPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void logicStart() {

    }

    @Override
    public void setListener() {

    }

    @NotNull
    @Override
    public CommentDetailView bindView() {
        // The activity implements CommentDetailView itself, so it returns itself as the view.
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_commentdetail;
    }
}
