/*
 * Sits between a tag screen and TagModule: createModule creates the module and gives it this
 * presenter as listener, LoadTag and LoadResult forward their arguments to it, and getTag and
 * showResult pass what comes back to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import shopping.hlhj.com.multiear.bean.UserLabelInfoBean;
import shopping.hlhj.com.multiear.module.TagModule;
import shopping.hlhj.com.multiear.views.TagView;

public class TagPresenter extends BasePresenter<TagModule, TagView> implements TagModule.getTag {

    @Override
    public void createModule() {
        module = new TagModule();
        module.setLisenter(this);
    }

    public void LoadTag(Context context, int id) {
        module.LoadTAG(context, id);
    }
    /**
     * type and content go to the module unchanged, with no checks made here.
     */
    public void LoadResult(Context context ,int type ,String content){
        module.LoadResult(context,type,content);
    }
    @Override
    public void getTag(UserLabelInfoBean tag) {
        getView().showTag(tag);
    }

    @Override
    public void showResult(String msg) {
        getView().showResult(msg);
    }
}
