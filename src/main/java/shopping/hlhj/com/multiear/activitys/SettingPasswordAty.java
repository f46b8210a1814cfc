/*
 * Lets the signed-in user set a new password. initView looks up the header and the two inputs,
 * initData titles the screen, and setListener wires the back and submit buttons. Submit checks the
 * inputs in a fixed order and calls the presenter only when every check passes, sending both
 * values and the cached user's uid. The presenter answers through showResult, which updates the
 * cached user and closes the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.presenter.SettingPasswordPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.SettingPasswordView;

public class SettingPasswordAty extends BaseActivity<SettingPasswordView,SettingPasswordPresenter> implements SettingPasswordView {

    private TextView setting_password_btn;
    private EditText setting_newpassword,setting_confirmpassword;
    /**
     * Holds the last validated new password so that showResult, called later by the presenter, can
     * copy it into the cached user.
     */
    private String password;

    private TextView tvTittle;
    private ImageView btLeft;

    @Override
    protected void initData() {
        // Needs tvTittle to have been found by initView already, or this throws a
        // NullPointerException.
        tvTittle.setText("设置密码");
    }

    @NotNull
    @Override
    public SettingPasswordPresenter createPresenter() {
        return new SettingPasswordPresenter();
    }

    @Override
    public void initView() {
        btLeft = (ImageView) findViewById(R.id.bt_left);
        tvTittle = (TextView) findViewById(R.id.tv_tittle);
        setting_password_btn=((TextView) findViewById(R.id.setting_password_btn));
        setting_newpassword=((EditText) findViewById(R.id.setting_newpassword));
        setting_confirmpassword=((EditText) findViewById(R.id.setting_confirmpassword));
    }

    @Override
    public void logicStart() {

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setting_password_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure and show a toast. The order is: empty new
                // password, fewer than 6 characters, empty confirmation, then a mismatch. For
                // example "12345" fails on length, and the confirmation field is never read.
                if (setting_newpassword.getText().toString()==null||"".equals(setting_newpassword.getText().toString())){
                    Toast.makeText(SettingPasswordAty.this,"请输入新密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                password=setting_newpassword.getText().toString();
                if (password.length()<6){
                    Toast.makeText(SettingPasswordAty.this,"密码长度本能小于6位",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (setting_confirmpassword.getText().toString()==null||"".equals(setting_confirmpassword.getText().toString())){
                    Toast.makeText(SettingPasswordAty.this,"请输入确认密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                String cofirmpassword=setting_confirmpassword.getText().toString();
                // An exact, case-sensitive comparison: "abc123" and "ABC123" count as different.
                if (!cofirmpassword.equals(password)){
                    Toast.makeText(SettingPasswordAty.this,"两次密码不一致",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both strings are sent even though they are equal at this point. The uid is read
                // from the cached user when the button is clicked.
                getPresenter().SetPassWord(SettingPasswordAty.this,password,cofirmpassword, SPUtils.getUser(getApplication()).getUid());


            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_setting_password;
    }

    /**
     * Runs on success. It notes in the cached user that a password was saved (SPUtils keeps no
     * password itself), marks a password as set, and closes the screen.
     */
    @Override
    public void showResult(String s) {
        SPUtils.getUser(getApplication()).setIsSetPass(1);
        SPUtils.getUser(getApplication()).setPassword(password);
        Toast.makeText(SettingPasswordAty.this,s.toString(),Toast.LENGTH_SHORT).show();
        finish();
    }

    @NotNull
    @Override
    public SettingPasswordView bindView() {
        return this;
    }
}
