/*
 * Loads class articles page by page: showClassList forwards page, page size and category to
 * ClassMoreModule, and the module's LoadClassLsit callback passes the list to the view.
 */
package shopping.hlhj.com.multiear.presenter;

import android.content.Context;

import com.example.mymvp.mvp.BasePresenter;

import java.util.List;

import shopping.hlhj.com.multiear.bean.ArticleListBean;
import shopping.hlhj.com.multiear.module.ClassMoreModule;
import shopping.hlhj.com.multiear.views.ClassMoreView;

public class ClassMorePresenter extends BasePresenter<ClassMoreModule, ClassMoreView>
        implements ClassMoreModule.getList {
    @Override
    public void createModule() {
        module = new ClassMoreModule();
        module.setListener(this);
    }

    /**
     * Although named show, this method only issues the request; the view is updated from
     * LoadClassLsit.
     */
    public void showClassList(Context context, int page, int pageSize, int categoryId) {
        module.LoadClassList(context, page, pageSize, categoryId);
    }

    @Override
    public void LoadClassLsit(List<ArticleListBean.DataBean> classlist) {
        getView().showMoreClass(classlist);
    }
}
