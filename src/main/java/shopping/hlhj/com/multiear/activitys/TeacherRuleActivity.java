/*
 * Shows a fixed rules page with a title and two buttons, back and commit, and either one just
 * closes the activity. It loads no data, so its presenter is an anonymous BasePresenter whose
 * module is an anonymous BaseModule with no added behavior, and logicStart and setListener stay
 * empty.
 */
package shopping.hlhj.com.multiear.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mymvp.mvp.BaseModule;
import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.mvp.BaseView;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;

public class TeacherRuleActivity extends BaseActivity<BaseView, BasePresenter<BaseModule, BaseView>> implements BaseView {


    private ImageView btLeft;
    private TextView tvTittle, btCommit;

    @Override
    public void initView() {
        btLeft = findViewById(R.id.btLeft);
        tvTittle = findViewById(R.id.tvTittle);
        btCommit = findViewById(R.id.btCommit);
    }

    @Override
    protected void initData() {
        tvTittle.setText("导师设置");
        // Listeners are attached here rather than in the empty setListener; initView must run
        // first so the buttons are already found.
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Commit saves nothing and only closes the page, the same as the back button.
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.pop_rule_teacher;
    }

    @NotNull
    @Override
    public BasePresenter createPresenter() {
        // createModule fills the inherited module field with an empty BaseModule so the presenter
        // has a module to hold.
        return new BasePresenter() {
            @Override
            public void createModule() {
                module = new BaseModule() {
                    @Override
                    public int hashCode() {
                        return super.hashCode();
                    }
                };
            }
        };
    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public BaseView bindView() {
        return this;
    }

    @Override
    public void setListener() {

    }


}
