/*
 * Shows a fixed page whose header hides the usual title, shows a different text view in its place,
 * and has a back button that closes the screen. Views are found in initView, and initData and
 * setListener then use those fields, so initView has to run before both. The presenter is created,
 * but nothing here calls it.
 */
package shopping.hlhj.com.multiear.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.MyFabuOpenClassPresenter;
import shopping.hlhj.com.multiear.views.MyFabuOpenClassView;

public class MyFabuOpenClass extends BaseActivity<MyFabuOpenClassView, MyFabuOpenClassPresenter> implements MyFabuOpenClassView {


    private ImageView btLeft;
    private TextView tvTittle, tvfabu;

    @Override
    protected int getContentId() {
        return R.layout.aty_fabuopenclass;
    }

    @Override
    protected void initData() {
        // tvTittle and tvfabu sit in the same header spot, so exactly one of them is shown.
        tvTittle.setVisibility(View.GONE);
        tvfabu.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        tvTittle = (TextView) findViewById(R.id.tv_tittle);
        tvfabu = (TextView) findViewById(R.id.tvfabu);
        btLeft = (ImageView) findViewById(R.id.bt_left);

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFabuOpenClass.this.finish();
            }
        });
    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public MyFabuOpenClassView bindView() {
        return this;
    }

    @NotNull
    @Override
    public MyFabuOpenClassPresenter createPresenter() {
        return new MyFabuOpenClassPresenter();
    }

}
