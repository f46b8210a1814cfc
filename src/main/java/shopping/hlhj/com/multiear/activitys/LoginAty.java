/*
 * Login screen that signs a user in by one of three routes: the password for the uid already
 * stored in SPUtils, QQ or WeChat through LoginHelper, or automatically with the device UUID when
 * no account is stored. Every route goes through LoginPresenter, which answers through the
 * LoginView callbacks login and autoLogin. Both callbacks copy the returned LoginBean data into
 * the SPUtils user record, open MainActivity and finish this screen. QQ and WeChat outcomes arrive
 * as EventBus strings handled by OtherTypeLogin, so the activity registers in onCreate and
 * unregisters in onDestroy.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.LoginHelper;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.presenter.LoginPresenter;
import shopping.hlhj.com.multiear.tools.DeviceUuidFactory;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.LoginView;

//登录
public class LoginAty extends BaseActivity<LoginView, LoginPresenter> implements LoginView {


    private EditText etPwd;
    private ImageView btLeft, img1;
    private ImageView btRight;
    private TextView tvTittle;
    private TextView btForget, login_phone, duoernum, btLogin;
    /**
     * Set when the login button sends a request and written into the stored user by login(). QQ
     * and WeChat logins leave it holding whatever was last typed here, or null if nothing was.
     */
    private String password;
    /**
     * Created and set up for QQ and WeChat in initData; the two third-party click handlers call
     * into it.
     */
    private LoginHelper loginHelper;
    private TextView tv_wx;

    private TextView tv_qq;
    private TextView bt_account_login_tv;

    /**
     * The activity is its own LoginView, so presenter results come back to login and autoLogin in
     * this class.
     */
    @Override
    @NotNull
    public LoginView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets OtherTypeLogin receive the QQ and WeChat result strings; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initView() {
        btLogin = (TextView) findViewById(R.id.btLogin);
        btLeft = (ImageView) findViewById(R.id.btLeft);
        btRight = (ImageView) findViewById(R.id.btRight);
        btForget = (TextView) findViewById(R.id.btForget);
        login_phone = (TextView) findViewById(R.id.login_phone);
        tvTittle = (TextView) findViewById(R.id.tvTittle);
        img1 = (ImageView) findViewById(R.id.img1);
        duoernum = (TextView) findViewById(R.id.duoernum);
        etPwd = (EditText) findViewById(R.id.etPwd);

        tv_qq = (TextView) findViewById(R.id.tv_qq);
        tv_wx = (TextView) findViewById(R.id.tv_wx);
        bt_account_login_tv = findViewById(R.id.bt_account_login_tv);
    }

    @Override
    public void setListener() {

        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//登录
                // An empty field only shows a toast. Otherwise the presenter gets login type 1
                // with the uid already stored on this device, so this form only logs in the
                // account whose number is shown in duoernum.
                if (!etPwd.getText().toString().isEmpty()) {
                    getPresenter().Login(LoginAty.this, 1, SPUtils.getUser(getApplication()).getUid(), etPwd.getText().toString(), null, null, null);
                    // Captured after the request is sent; login() stores it once the presenter
                    // reports back.
                    password = etPwd.getText().toString();
                } else {
                    Toast.makeText(LoginAty.this, "请输入密码", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user must
                // still place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        login_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//绑定手机号码


                Intent intent = new Intent(LoginAty.this, BindPhoneAty.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });


        //QQ接入api
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QQ result comes back through onActivityResult, which hands it to a
                // LoginHelper.
                loginHelper.loginQQ();
            }
        });
        //微信接入api
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginHelper.loginWx();

            }
        });
        bt_account_login_tv.setOnClickListener(new View.OnClickListener() {//找回账号
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginAty.this, RetrieveAty.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void logicStart() {
        //唯一设备ID
        DeviceUuidFactory instance = new DeviceUuidFactory(this);
        // String.valueOf turns the UUID into the text sent as the device code.
        String deviceUuid = String.valueOf(instance.getDeviceUuid());
        // Auto-login runs only when no usable account is stored (uid 0 with a null password, or an
        // empty password) and SPUtils.isMan is false. For example, a fresh state with uid 0 and a
        // null password sends the UUID to the presenter, while uid 5 with a null password shows
        // the manual form.
        if ((SPUtils.getUser(getApplication()).getUid() == 0 && SPUtils.getUser(getApplication()).getPassword() == null)
                || "".equals(SPUtils.getUser(getApplication()).getPassword())) {
            if (!SPUtils.isMan(this)) {
                getPresenter().autoLoginResult(this, deviceUuid);
            }
        }
    }

    @NotNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData() {
        tvTittle.setText("登陆");
        btLeft.setVisibility(View.GONE);
        // The avatar and uid shown come from the user record last saved by login or autoLogin.
        Glide.with(this)
                .load(SPUtils.getUser(getApplication()).getHeadPic())
                .into(img1);
        duoernum.setText(SPUtils.getUser(getApplication()).getUid() + "");

        // initQQ and initWechat prepare the helper used by the two third-party buttons.
        loginHelper = new LoginHelper(this);
        loginHelper.initQQ();
        loginHelper.initWechat();
    }

    /**
     * 设备码自动登录结果
     */
    @Override
    public void autoLogin(LoginBean loginBean) {
        // Code 0 is the only success. Any other code shows the server message and leaves the user
        // on this screen.
        if (loginBean.getCode() == 0) {//设备码登录成功的话
            SPUtils.getUser(getApplication()).setUid(loginBean.getData().getId());
            SPUtils.getUser(getApplication()).setIdentity(loginBean.getData().getIdentity());
            SPUtils.getUser(getApplication()).setUsername(loginBean.getData().getNick_name());
            SPUtils.getUser(getApplication()).setHeadPic(loginBean.getData().getHead_pic());
            SPUtils.getUser(getApplication()).setVisitor(loginBean.getData().getVisitor());
            SPUtils.getUser(getApplication()).setReceipt(loginBean.getData().getReceipt_status());
            SPUtils.getUser(getApplication()).setIsSetMob(loginBean.getData().getIs_set_mobile());
            SPUtils.getUser(getApplication()).setIsSetQQ(loginBean.getData().getIs_set_qq());
            SPUtils.getUser(getApplication()).setIsSetWX(loginBean.getData().getIs_set_wx());
            SPUtils.getUser(getApplication()).setIsSetPass(loginBean.getData().getIs_set_password());
            SPUtils.getUser(getApplication()).setPhone(loginBean.getData().getMobile());
            SPUtils.getUser(getApplication()).setContent(loginBean.getData().getProfile());
            SPUtils.getUser(getApplication()).setIdentity_status(loginBean.getData().getIdentity_status());
            SPUtils.getUser(getApplication()).setUpdata_status(loginBean.getData().getUpdatedata_status());
            SPUtils.getUser(getApplication()).setConern(loginBean.getData().getNumber_of_followers());
            SPUtils.getUser(getApplication()).setFans(loginBean.getData().getFollow_fans());
            SPUtils.getUser(getApplication()).setLoginBean(loginBean);
            // The device-code account is saved with the same fixed initial password the toast
            // announces. Because the password is then non-empty, a later logicStart does not
            // auto-login again.
            SPUtils.getUser(getApplication()).setPassword("123456");
            // Only identity 1 accounts have birthday, city, education, label count and score
            // stored.
            if (loginBean.getData().getIdentity() == 1) {
                SPUtils.getUser(getApplication()).setBirthday(loginBean.getData().getBirthday());
                SPUtils.getUser(getApplication()).setCity(loginBean.getData().getCity());
                SPUtils.getUser(getApplication()).setEducation(loginBean.getData().getEducation());
                SPUtils.getUser(getApplication()).setLabelNum(loginBean.getData().getLabel_num());
                SPUtils.getUser(getApplication()).setScore(loginBean.getData().getScore());
            }
            // A pid of 0 stores the account's own id as pid. For example, id 42 with pid 0 stores
            // 42, while pid 7 stores 7.
            if (loginBean.getData().getPid() == 0) {//上级id
                SPUtils.getUser(getApplication()).setPid(loginBean.getData().getId());
            } else {
                SPUtils.getUser(getApplication()).setPid(loginBean.getData().getPid());
            }
            Toast.makeText(this, "你的初始密码为123456，请尽快修改", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            Toast.makeText(this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void login(LoginBean loginBean) {
        // Stores the same fields as autoLogin, but with the password captured on this screen
        // instead of the fixed one.
        SPUtils.getUser(getApplication()).setIdentity(loginBean.getData().getIdentity());
        SPUtils.getUser(getApplication()).setUid(loginBean.getData().getId());
        SPUtils.getUser(getApplication()).setUsername(loginBean.getData().getNick_name());
        SPUtils.getUser(getApplication()).setHeadPic(loginBean.getData().getHead_pic());
        SPUtils.getUser(getApplication()).setVisitor(loginBean.getData().getVisitor());
        SPUtils.getUser(getApplication()).setReceipt(loginBean.getData().getReceipt_status());
        SPUtils.getUser(getApplication()).setIsSetMob(loginBean.getData().getIs_set_mobile());
        SPUtils.getUser(getApplication()).setIsSetQQ(loginBean.getData().getIs_set_qq());
        SPUtils.getUser(getApplication()).setIsSetWX(loginBean.getData().getIs_set_wx());
        SPUtils.getUser(getApplication()).setIsSetPass(loginBean.getData().getIs_set_password());
        SPUtils.getUser(getApplication()).setPhone(loginBean.getData().getMobile());
        SPUtils.getUser(getApplication()).setContent(loginBean.getData().getProfile());
        SPUtils.getUser(getApplication()).setIdentity_status(loginBean.getData().getIdentity_status());
        SPUtils.getUser(getApplication()).setUpdata_status(loginBean.getData().getUpdatedata_status());
        SPUtils.getUser(getApplication()).setConern(loginBean.getData().getNumber_of_followers());
        SPUtils.getUser(getApplication()).setFans(loginBean.getData().getFollow_fans());
        SPUtils.getUser(getApplication()).setPassword(password);
        SPUtils.getUser(getApplication()).setLoginBean(loginBean);
        // Same pid rule as in autoLogin: a pid of 0 falls back to the account's own id.
        if (loginBean.getData().getPid() == 0) {
            SPUtils.getUser(getApplication()).setPid(loginBean.getData().getId());
        } else {
            SPUtils.getUser(getApplication()).setPid(loginBean.getData().getPid());
        }
        if (loginBean.getData().getIdentity() == 1) {
            SPUtils.getUser(getApplication()).setBirthday(loginBean.getData().getBirthday());
            SPUtils.getUser(getApplication()).setCity(loginBean.getData().getCity());
            SPUtils.getUser(getApplication()).setEducation(loginBean.getData().getEducation());
            SPUtils.getUser(getApplication()).setLabelNum(loginBean.getData().getLabel_num());
            SPUtils.getUser(getApplication()).setScore(loginBean.getData().getScore());
        }
        SPUtils.getUser(getApplication()).setScore(loginBean.getData().getScore());
        Toast.makeText(this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events posted after destruction no longer
        // reach this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs the handler on the posting thread. "登陆" sends login type 4 with the QQ openId
     * from LoginHelper.mTencent, and "微信登陆" sends type 3 with the WeChat openId saved in SPUtils.
     * Both pass uid 0, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void OtherTypeLogin(String info) {
        if (info.equals("登陆")) {
            //QQ登陆
            getPresenter().Login(this, 4, 0, null, null, null, LoginHelper.mTencent.getOpenId());
        }
        if (info.equals("微信登陆")) {
            //微信登陆
            getPresenter().Login(this, 3, 0, null, null, null, SPUtils.getUser(getApplication()).getWxOpenId());
        }
    }


    /**
     * QQ登录分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A fresh LoginHelper receives the result here, not the instance created in initData.
        LoginHelper loginHelper = new LoginHelper(this);
        loginHelper.doOnQQActivityResultData(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
