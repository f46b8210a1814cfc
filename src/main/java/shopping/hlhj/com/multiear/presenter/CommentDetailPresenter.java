/*
 * Links the comment detail view to a CommentDetailMoudle created in createModule; no listener is
 * registered, so no results return through it.
 */
package shopping.hlhj.com.multiear.presenter;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.module.CommentDetailMoudle;
import shopping.hlhj.com.multiear.views.CommentDetailView;

public class CommentDetailPresenter extends BasePresenter<CommentDetailMoudle, CommentDetailView> {

    @Override
    public void createModule() {
        module = new CommentDetailMoudle();
    }
}
