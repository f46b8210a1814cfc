/*
 * Screen that only shows the activity_info_examine layout, and every lifecycle hook is empty. It
 * plugs into BaseActivity with the generic BaseView and a BasePresenter built on the spot. That
 * presenter's createModule assigns an anonymous BaseModule that adds nothing, since its hashCode
 * just defers to super.
 */
package shopping.hlhj.com.multiear.activitys;

import com.example.mymvp.mvp.BaseModule;
import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.mvp.BaseView;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;

public class InfoExamineActivity extends BaseActivity<BaseView,BasePresenter<BaseModule,BaseView>>
    implements BaseView{

    @NotNull
    @Override
    public BasePresenter<BaseModule, BaseView> createPresenter() {
        // No method in this class calls the presenter, so it only has to satisfy BaseActivity's
        // type parameters.
        return new BasePresenter<BaseModule, BaseView>() {
            @Override
            public void createModule() {
                module=new BaseModule() {
                    @Override
                    public int hashCode() {
                        return super.hashCode();
                    }
                };
            }

        };
    }

    @Override
    protected void initData() {

    }

    @NotNull
    @Override
    public BaseView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_info_examine;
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

}
