/*
 * Shows the screen after a payment. Its back button closes it, and its other button opens the
 * become-teacher screen and then closes this one. The title view and both click targets are bound
 * through PayResultActivity_ViewBinding.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.PayResultPresneter;
import shopping.hlhj.com.multiear.views.PayResultView;

public class PayResultActivity extends BaseActivity<PayResultView, PayResultPresneter> implements  PayResultView{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {

    }

    @Override
    protected void initData() {
        // Clears the title, and relies on the binding having set tvTitle before initData runs.
        tvTitle.setText("");
    }

    /**
     * Both ids are routed here by the binding and told apart by view id. finish after
     * startActivity takes this screen off the back stack.
     */
    @OnClick({R.id.bt_left ,R.id.see_book_tv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.bt_left:
                finish();
                break;
            case R.id.see_book_tv:
                //跳转
                Intent intent = new Intent(mContext,BeTeachersActivity.class);
                intent.putExtra("title","成为导师");
                startActivity(intent);
                finish();
                break;
        }
    }



    @NotNull
    @Override
    public PayResultPresneter createPresenter() {
        return new PayResultPresneter();
    }

    @NotNull
    @Override
    public PayResultView bindView() {
        return this;
    }
}
