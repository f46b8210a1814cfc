/*
 * Collects an account and a real name on one screen, checks that neither is blank and hands both
 * to CheckPhoneAty for the next step. BaseActivity drives the hooks: initView finds the two inputs
 * that the commit listener later reads, and initData sets the title and shows the commit button as
 * "下一步". The screen closes itself when the started activity returns RESULT_OK.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.AddAliPayPresenter;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.AddAlipayView;

public class AddAliPayActivity extends BaseActivity<AddAlipayView, AddAliPayPresenter> implements AddAlipayView {

    @BindView(R.id.tv_tittle)
    TextView tvTitle;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    String aliAccount;
    String aliName;
    TextView textAccount, textName;

    @Override
    public void initView() {
        // Looked up by hand rather than bound, so initView must run before any tap on tvCommit
        // reads these.
        textAccount = findViewById(R.id.ali_account);//支付宝账号
        textName = findViewById(R.id.ali_name);//支付宝姓名
    }

    @Override
    public void logicStart() {


    }

    @Override
    public void setListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliAccount = textAccount.getText().toString();
                aliName = textName.getText().toString();
                // trim is used only for the check; the untrimmed text is what gets sent on. For
                // example, "  a " passes and is passed as "  a ".
                if (aliAccount.trim().isEmpty()) {
                    ToastUtil.showCenterTextToast(AddAliPayActivity.this, "请输入支付宝账号");
                } else if (aliName.trim().isEmpty()) {
                    ToastUtil.showCenterTextToast(AddAliPayActivity.this, "请输入真实姓名");
                } else {
                    // The extras carry state 1 and the request code is 99, but onActivityResult
                    // does not check the request code.
                    startActivityForResult(new Intent(AddAliPayActivity.this, CheckPhoneAty.class)
                            .putExtra("cardName", aliAccount)
                            .putExtra("cardUser", aliName)
                            .putExtra("state", 1), 99);
                }

            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("支付宝");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("下一步");
    }

    /**
     * tvCommit is listed here but has no case in the switch, so this method does nothing for it; a
     * View keeps one click listener, so whichever of this binding and setListener sets it later is
     * the one that runs.
     */
    @OnClick({R.id.bt_left, R.id.tvCommit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_left:
                finish();
                break;
        }
    }

    @NotNull
    @Override
    public AddAliPayPresenter createPresenter() {
        return new AddAliPayPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of RESULT_OK closes this screen, so after the phone check succeeds the user
        // returns past it.
        if (resultCode == RESULT_OK) finish();

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_add_alipay;
    }

    @NotNull
    @Override
    public AddAlipayView bindView() {
        return this;
    }
}
