/*
 * Screen for a forgotten password that only inflates aty_forget, finds the title bar views and
 * closes itself when the back button is tapped; initData and logicStart do nothing, and the
 * presenter is created but never called here.
 */
package shopping.hlhj.com.multiear.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.ForgetPresenter;
import shopping.hlhj.com.multiear.views.ForgetVIew;

public class ForgetAty extends BaseActivity<ForgetVIew,ForgetPresenter>
        implements ForgetVIew{
    private ImageView btLeft;
    private TextView tvTittle;
    /**
     * Only the back button and title are looked up; the title text is left as the layout sets it.
     */
    @Override
    public void initView() {
        btLeft = (ImageView) findViewById(R.id.btLeft);
        tvTittle = (TextView) findViewById(R.id.tvTittle);
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @NotNull
    @Override
    public ForgetPresenter createPresenter() {
        return new ForgetPresenter();
    }

    @Override
    protected void initData() {

    }

    @NotNull
    @Override
    public ForgetVIew bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_forget;
    }

    @Override
    public void logicStart() {

    }
}
