/*
 * Lets a user get back into an account by signing in with a numeric account number and a password,
 * then opens a Rong IM session. The commit click sends the login through RetrievePresenter and
 * shows a wait dialog; a delayed Handler message closes that dialog after five seconds if nothing
 * else has. showResult saves the returned profile and the typed password to SPUtils storage and
 * requests a Rong token. showRongToken connects with that token, and on success initUserInfo
 * registers the profile provider, opens MainActivity and finishes. A token or connect error closes
 * the dialog and shows a retry toast.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.javabeans.RefreshEvent3;
import shopping.hlhj.com.multiear.presenter.RetrievePresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.RetrieveView;

public class RetrieveAty extends BaseActivity<RetrieveView, RetrievePresenter> implements RetrieveView {


    private TextView tvTittle,qq,wx,duoernum,btForget,btCommit,telephone;
    private ImageView btLeft;
    private ImageView img1;
    private EditText etUser, etPwd;

    @Override
    protected void initData() {
        tvTittle.setText("找回账号");
        // The dialog must exist before the commit click or any Rong callback uses it.
        dialog = new WaitDialog(this);
    }



    @NotNull
    @Override
    public RetrievePresenter createPresenter() {
        return new RetrievePresenter();
    }

    @Override
    public void initView() {
        tvTittle = (TextView) findViewById(R.id.tvTittle);
        btCommit = (TextView) findViewById(R.id.btCommit);
        btLeft = (ImageView) findViewById(R.id.btLeft);
        telephone=(TextView)findViewById(R.id.telephone);
        etUser = (EditText) findViewById(R.id.etCount);
        etPwd = (EditText) findViewById(R.id.etPwd);
        qq = (TextView) findViewById(R.id.qq);
        wx = (TextView) findViewById(R.id.wx);

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the plain string "1" on EventBus before closing, which reaches subscribers
                // of String events.
                EventBus.getDefault().post("1");
                finish();
            }
        });

        telephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetrieveAty.this, BindPhoneAty.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });

        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etUser.getText().toString() != null && etPwd.getText().toString() != null &&
                        !"".equals(etPwd.getText().toString()) &&
                        !"".equals(etUser.getText().toString())) {
                    int account;
                    try {
                        // The account must parse as an int. Letters, or a number beyond int range,
                        // land here and show the same toast as empty input.
                        account = Integer.parseInt(etUser.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(RetrieveAty.this, "请输入多耳账号或密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Kept so that showResult can store the typed password once the request
                    // answers.
                    password = etPwd.getText().toString();
                    getPresenter().LoadResult(RetrieveAty.this, 1, account,
                            etPwd.getText().toString(), "", "", "");

                    dialog.show();
                    // Fallback: after 5000 ms the handler closes the dialog if it is still open,
                    // for example when no answer came back.
                    handler.sendEmptyMessageDelayed(1, 5000);
                } else {
                    Toast.makeText(RetrieveAty.this, "请输入多耳账号或密码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private String password;



    @Override
    public void showResult(LoginBean result) {
        Toast.makeText(this, result.getMsg().toString(), Toast.LENGTH_SHORT).show();
        RongIM.getInstance().logout();
        // Each profile value is written to the stored user. setContent is called twice, and the
        // later call, with the profile text, is the value that remains.
        SPUtils.getUser(getApplication()).setUid(result.getData().getId());
        MainActivity.uid = result.getData().getId();
        SPUtils.getUser(getApplication()).setIdentity(result.getData().getIdentity());
        SPUtils.getUser(getApplication()).setUsername(result.getData().getNick_name());
        SPUtils.getUser(getApplication()).setHeadPic(result.getData().getHead_pic());
        SPUtils.getUser(getApplication()).setVisitor(result.getData().getVisitor());
        SPUtils.getUser(getApplication()).setReceipt(result.getData().getReceipt_status());
        SPUtils.getUser(getApplication()).setIsSetMob(result.getData().getIs_set_mobile());
        SPUtils.getUser(getApplication()).setIsSetQQ(result.getData().getIs_set_qq());
        SPUtils.getUser(getApplication()).setIsSetWX(result.getData().getIs_set_wx());
        SPUtils.getUser(getApplication()).setIsSetPass(result.getData().getIs_set_password());
        SPUtils.getUser(getApplication()).setPhone(result.getData().getMobile());
        SPUtils.getUser(getApplication()).setContent(result.getData().getMobile());
        SPUtils.getUser(getApplication()).setContent(result.getData().getProfile());
        SPUtils.getUser(getApplication()).setIdentity_status(result.getData().getIdentity_status());
        SPUtils.getUser(getApplication()).setUpdata_status(result.getData().getUpdatedata_status());
        SPUtils.getUser(getApplication()).setConern(result.getData().getNumber_of_followers());
        SPUtils.getUser(getApplication()).setFans(result.getData().getFollow_fans());
        SPUtils.getUser(getApplication()).setLoginBean(result);
        SPUtils.getUser(getApplication()).setPassword(password);
        // Only accounts with identity 1 get birthday, city, education, label count and score
        // written here.
        if (result.getData().getIdentity() == 1) {
            SPUtils.getUser(getApplication()).setBirthday(result.getData().getBirthday());
            SPUtils.getUser(getApplication()).setCity(result.getData().getCity());
            SPUtils.getUser(getApplication()).setEducation(result.getData().getEducation());
            SPUtils.getUser(getApplication()).setLabelNum(result.getData().getLabel_num());
            SPUtils.getUser(getApplication()).setScore(result.getData().getScore());
        }
        // A pid of 0 is replaced by the user's own id, so the stored pid is 0 only if the id is.
        if (result.getData().getPid() == 0) {
            SPUtils.getUser(getApplication()).setPid(result.getData().getId());
        } else {
            SPUtils.getUser(getApplication()).setPid(result.getData().getPid());
        }
        // The token request starts only after the profile is stored, because initUserInfo later
        // reads the uid, name and head picture from storage.
        getPresenter().LoadRongToken(this, result.getData().getId());

    }

    @Override
    public void showRongToken(RongTokenBean result) {
        connect(result.getData().getToken());
    }

    private WaitDialog dialog;

    public void connect(String token) {
        // Connects only when running in the app's main process, that is, when the process name
        // equals the package name. Otherwise nothing happens, and the dialog waits for the
        // five-second Handler message.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {

            /**
             * 建立与融云服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    dialog.dismiss();
                    Toast.makeText(RetrieveAty.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                }

                /**
                 * 连接融云成功
                 *
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    initUserInfo();
                }

                /**
                 * 连接融云失败
                 *
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    dialog.dismiss();
                    Toast.makeText(RetrieveAty.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) { //在Handler下修改UI
            switch (msg.what) {
                case 1:
                    // A Rong callback may already have closed the dialog, so it is checked before
                    // dismissing.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    private void initUserInfo() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String userId) {
                Log.e("RongIMUserInfo", userId + "---" + SPUtils.getUser(getApplication()).getUid());
                // Answers only for the signed-in user's id, compared as strings; any other id gets
                // null.
                if (!String.valueOf(SPUtils.getUser(getApplication()).getUid()).equals(userId)) {
                    return null;
                }
                return new UserInfo(userId, SPUtils.getUser(getApplication()).getUsername(),
                        Uri.parse(SPUtils.getUser(getApplication()).getHeadPic()));
            }

        }, true);
        // Other screens get RefreshEvent3 before this one closes the dialog and is replaced by
        // MainActivity.
        EventBus.getDefault().post(new RefreshEvent3());
        dialog.dismiss();
        startActivity(new Intent(RetrieveAty.this, MainActivity.class));
        finish();
    }

    @NotNull
    @Override
    public RetrieveView bindView() {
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
