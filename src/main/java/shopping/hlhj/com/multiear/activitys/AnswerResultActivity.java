/*
 * Shows the outcome of a test from three intent extras: an int code, a score string and a money
 * string. initData fills the score and the pay button text from them. When code is 4 it switches
 * the screen to a failed state in red with a retry button. OnClick then does one of three things:
 * it opens ToPayActivity with the money, reports a retake to the caller with result code 123, or
 * opens the bond page in WebViewActivity.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.AnswerResultPresneter;
import shopping.hlhj.com.multiear.views.AnswerResultView;

public class AnswerResultActivity extends BaseActivity<AnswerResultView, AnswerResultPresneter> implements AnswerResultView {
    @BindView(R.id.bt_left)
    ImageView btLeft;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.score_tv)
    TextView score_tv;
    @BindView(R.id.unit_tv)
    TextView unit_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.to_pay_tv)
    TextView to_pay_tv;
    @BindView(R.id.service_tv)
    TextView service_tv;

    private String money;
    private String score;
    private int code;//答题结果


    @Override
    public void initView() {

    }

    @Override
    public void logicStart() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void initData() {
        tvTittle.setText("答题结果");

        // A missing code defaults to 0, which is neither 1 nor 4: the pass layout is shown, but
        // to_pay_tv then takes the retake branch.
        code = getIntent().getIntExtra("code", 0);
        score = getIntent().getStringExtra("score");
        money = getIntent().getStringExtra("money");

        score_tv.setText(score);
        // Set before the code check so that the failed branch can overwrite it.
        to_pay_tv.setText("缴纳" + money + "元保证金成为导师");

        // Only 4 changes the layout; any other code keeps the defaults from the layout file.
        if (code == 4) {
            score_tv.setTextColor(Color.parseColor("#FF3B30"));
            unit_tv.setTextColor(Color.parseColor("#FF3B30"));
            type_tv.setTextColor(Color.parseColor("#FF3B30"));
            type_tv.setText("未通过");
            content_tv.setText("很遗憾没有通过考核哦\n下次继续努力");
            to_pay_tv.setText("重新考试");
            service_tv.setVisibility(View.GONE);

        }
    }


    @OnClick({R.id.bt_left, R.id.to_pay_tv, R.id.service_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_left:
                finish();
                break;

            case R.id.service_tv:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "关于保证金");
                intent.putExtra("type", 1);
                intent.putExtra("intro", "bond");
                startActivity(intent);
                break;

            case R.id.to_pay_tv:
                // Only code 1 goes to payment; every other value, including 0 and 4, takes the
                // retake branch. For example, code 4 leads to setResult(123) and then finish.
                if (code == 1) {
                    //去缴纳保证金
                    Intent goIntent = new Intent(mContext, ToPayActivity.class);
                    goIntent.putExtra("money", money);
                    goIntent.putExtra("type", 1);
                    startActivity(goIntent);
                    // Finishing after starting payment means going back from the payment screen
                    // skips this one.
                    finish();
                } else {
                    // 重新考试
                    setResult(123);
                    finish();
                }
                break;
        }
    }

    @NotNull
    @Override
    public AnswerResultPresneter createPresenter() {
        return new AnswerResultPresneter();
    }

    @NotNull
    @Override
    public AnswerResultView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_answer_result;
    }
}
