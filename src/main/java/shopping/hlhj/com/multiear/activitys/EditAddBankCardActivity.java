/*
 * Collects a bank card's holder, number and bank name and forwards them to CheckPhoneAty for a
 * phone check, closing itself once that step reports success. initView finds the three inputs,
 * initData labels the header and shows the commit button as 下一步, and setListener attaches the
 * commit handler that reads, validates and forwards the values. The back button reaches the
 * annotated OnClick through a separate binding, and onActivityResult ends this screen when the
 * started step returns RESULT_OK.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.EditAddBankCardPresenter;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.EditAddBankCardView;

public class EditAddBankCardActivity extends BaseActivity<EditAddBankCardView,EditAddBankCardPresenter> implements EditAddBankCardView{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Found by id in initView rather than bound by annotation, so they stay null until initView
     * has run.
     */
    EditText editUser;
    EditText editNum;
    EditText editName;
    /**
     * Hold the values read on the latest commit tap; each starts empty and is overwritten before
     * it is checked.
     */
    private String cardNum = "";
    private String cardName = "";
    private String cardUser = "";

    @Override
    public void initView() {
        editUser = (EditText) findViewById(R.id.card_user);
        editNum = (EditText) findViewById(R.id.card_number);
        editName = (EditText) findViewById(R.id.card_name);
    }

    @Override
    public void setListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardNum = editNum.getText().toString();
                cardName = editName.getText().toString();
                cardUser = editUser.getText().toString();
                // Checks run in the order holder, number, bank name, and the first empty one shows
                // its toast and returns. Whitespace-only text passes, because only isEmpty is
                // tested.
                if(cardUser.isEmpty()){
                    ToastUtil.showCenterTextToast(EditAddBankCardActivity.this , "请输入持卡人名称");
                    return;
                }
                if(cardNum.isEmpty()){
                    ToastUtil.showCenterTextToast(EditAddBankCardActivity.this , "请输入卡号");
                    return;
                }
                if(cardName.isEmpty()){
                    ToastUtil.showCenterTextToast(EditAddBankCardActivity.this , "请输入银行卡名称");
                    return;
                }
                // The three values travel as extras under the keys cardNum, cardName and cardUser,
                // with request code 99.
                startActivityForResult(new Intent(EditAddBankCardActivity.this , CheckPhoneAty.class)
                        .putExtra("cardNum" , cardNum)
                        .putExtra("cardName" , cardName)
                        .putExtra("cardUser" , cardUser) , 99);
            }
        });
    }

    @Override
    public void logicStart() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("添加/编辑银行卡");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("下一步");
    }

    @NotNull
    @Override
    public EditAddBankCardPresenter createPresenter() {
        return new EditAddBankCardPresenter();
    }

    @NotNull
    @Override
    public EditAddBankCardView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_edit_add_bank_card;
    }

    /**
     * Only publicBtBack has a case here; a tvCommit id passed to this method matches nothing.
     */
    @OnClick({R.id.publicBtBack , R.id.tvCommit})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.publicBtBack:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared, so RESULT_OK from any started screen closes this one, while
        // a cancel leaves the form open for editing.
        if(resultCode == RESULT_OK){
            finish();
        }
    }
}
