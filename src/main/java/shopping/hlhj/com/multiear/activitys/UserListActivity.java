/*
 * Role list screen for a main account and its sub-accounts: it loads the roles for the stored pid,
 * creates a role from the nickname box, deletes a role and switches the active account. The
 * presenter answers each request through the UserlistView callbacks here. A switch runs in order:
 * checkUser shows the wait dialog, then showSwitchResult stores the new account in SPUtils and
 * MainActivity.uid and asks for a RongIM token. getRongToken then reloads the list and connects,
 * and the connect callback closes the dialog. Leaving by the title back button or the back key
 * posts RefreshEvent3.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.UserListAdapter;
import shopping.hlhj.com.multiear.bean.AccountListBean;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.NameBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.javabeans.RefreshEvent3;
import shopping.hlhj.com.multiear.presenter.UserPersenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.UserlistView;

public class UserListActivity extends BaseActivity<UserlistView,UserPersenter>implements UserlistView{

    private ImageView mine_info_back,btLeft;//返回
    private TextView tv_mine_cjjs,tvTittle;//创建角色
    private ImageView img_mine_nc;//获取昵称
    private EditText et_mine_nc;//昵称
    private ListView list_mine_jsxz;
    private UserListAdapter userListAdapter;
    /**
     * The same list object is handed to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private List<AccountListBean.DataBean> stringList;
    /**
     * Read once in onCreate. Every list reload below uses this value, even after a switch writes a
     * new pid to the stored user.
     */
    private int pid;
    private WaitDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so pid is set before anything the base class runs during
        // creation.
        pid = SPUtils.getUser(getApplication()).getPid();
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens over the
        // nickname box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initData() {
        // tvTittle and list_mine_jsxz come from initView, so initView must run first; setListener
        // in turn needs the adapter made here.
        tvTittle.setText("角色列表");
        stringList = new ArrayList<>();
        userListAdapter = new UserListAdapter(this, stringList);
        list_mine_jsxz.setAdapter(userListAdapter);
    }

    @NotNull
    @Override
    public UserPersenter createPresenter() {
        return new UserPersenter();
    }

    @Override
    public void initView() {
        tv_mine_cjjs = (TextView) findViewById(R.id.tv_mine_cjjs);//创建角色
        img_mine_nc = (ImageView) findViewById(R.id.img_mine_nc);//获取昵称
        et_mine_nc = (EditText) findViewById(R.id.et_mine_nc);//昵称
        list_mine_jsxz = (ListView) findViewById(R.id.list_mine_jsxz);
        mine_info_back = (ImageView) findViewById(R.id.mine_info_back);
        tvTittle =findViewById(R.id.tv_tittle);
        btLeft=findViewById(R.id.button_left);
    }

    @Override
    public void logicStart() {
        getPresenter().LoadAccountList(UserListActivity.this, pid);
        // checkUser shows this dialog, and the RongIM connect's answer dismisses it.
        dialog=new WaitDialog(this);
    }

    @Override
    public void setListener() {
        //获取角色昵称
        img_mine_nc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().LoadName(UserListActivity.this);
            }
        });

        //创建角色
        tv_mine_cjjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty nickname returns with no message.
                if (et_mine_nc.getText().toString() == null || "".equals(et_mine_nc.getText().toString())) {
                    return;
                } else {
                    // The limit counts the roles last loaded: with 6 entries a toast blocks
                    // creation, and with 5 it goes on.
                    if(stringList.size() >= 6) {
                        Toast.makeText(UserListActivity.this, "不能创建多于6个角色哦", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the main account may create roles, which is when the stored pid
                        // equals the stored uid as strings. For example, pid 12 with uid 12
                        // passes, while pid 12 with uid 15 shows the switch-to-main toast.
                        if (String.valueOf(SPUtils.getUser(getApplication()).getPid()).equals(String.valueOf(SPUtils.getUser(getApplication()).getUid()))) {
                            AlertDialog dialog = new AlertDialog.Builder(UserListActivity.this).setMessage("确定添加角色吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Creation uses the pid read in onCreate and the
                                            // nickname text as it is when the positive button is
                                            // pressed.
                                            getPresenter().LoadCreatResult(UserListActivity.this, pid, et_mine_nc.getText().toString());
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .create();
                            dialog.show();
                            // getButton is called after show(), once the dialog has built its
                            // buttons.
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
                        } else {
                            Toast.makeText(UserListActivity.this, "请切换到主账号才能创建子角色", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RefreshEvent3 goes out before finish so that subscribers can refresh after roles
                // changed here.
                EventBus.getDefault().post(new RefreshEvent3());
                finish();
            }
        });

        //删除和切换角色
        userListAdapter.setLisenter(new UserListAdapter.OnClick() {
            // Both callbacks hand only the row position to the presenter.
            @Override
            public void delItem(int position) {
                //删除
                getPresenter().LoadDelResult(UserListActivity.this,position);
            }

            @Override
            public void checkUser(int position) {
                //切换角色
                dialog.show();
                // dialog is created in logicStart, so this relies on logicStart having run before
                // a row is tapped.
                getPresenter().SwitchAccount(UserListActivity.this,position);
            }
        });
    }

    @NotNull
    @Override
    public UserlistView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_userlist;
    }

    @Override
    public void showAccountList(List<AccountListBean.DataBean> list) {
        // Clear then addAll keeps the adapter's list reference valid before it is notified.
        stringList.clear();
        stringList.addAll(list);
        userListAdapter.notifyDataSetChanged();
    }

    @Override
    public void CreatUserItemResult(String msg) {
        // After a create, the nickname box is emptied and the list reloaded so the new role
        // appears and the 6-role count is current.
        Toast.makeText(this,msg.toString(),Toast.LENGTH_SHORT).show();
        et_mine_nc.setText("");
        getPresenter().LoadAccountList(UserListActivity.this, pid);
    }

    @Override
    public void showSwitchResult(LoginBean body) {
        Toast.makeText(this,body.getMsg().toString(),Toast.LENGTH_SHORT).show();
        SPUtils.getUser(getApplication()).setUid(body.getData().getId());
        // MainActivity.uid is a static copy kept alongside the stored uid.
        MainActivity.uid = body.getData().getId();
        SPUtils.getUser(getApplication()).setIdentity(body.getData().getIdentity());
        SPUtils.getUser(getApplication()).setUid(body.getData().getId());
        SPUtils.getUser(getApplication()).setIdentity(body.getData().getIdentity());
        SPUtils.getUser(getApplication()).setUsername(body.getData().getNick_name());
        SPUtils.getUser(getApplication()).setHeadPic(body.getData().getHead_pic());
        SPUtils.getUser(getApplication()).setVisitor(body.getData().getVisitor());
        SPUtils.getUser(getApplication()).setReceipt(body.getData().getReceipt_status());
        SPUtils.getUser(getApplication()).setIsSetMob(body.getData().getIs_set_mobile());
        SPUtils.getUser(getApplication()).setIsSetQQ(body.getData().getIs_set_qq());
        SPUtils.getUser(getApplication()).setIsSetWX(body.getData().getIs_set_wx());
        SPUtils.getUser(getApplication()).setIsSetPass(body.getData().getIs_set_password());
        SPUtils.getUser(getApplication()).setPhone(body.getData().getMobile());
        SPUtils.getUser(getApplication()).setContent(body.getData().getProfile());
        SPUtils.getUser(getApplication()).setIdentity_status(body.getData().getIdentity_status());
        SPUtils.getUser(getApplication()).setUpdata_status(body.getData().getUpdatedata_status());
        SPUtils.getUser(getApplication()).setConern(body.getData().getNumber_of_followers());
        SPUtils.getUser(getApplication()).setFans(body.getData().getFollow_fans());
        SPUtils.getUser(getApplication()).setLoginBean(body);
        // Profile fields such as birthday and score are stored only for identity 1; for other
        // identities the previously stored values stay.
        if(body.getData().getIdentity() == 1) {
            SPUtils.getUser(getApplication()).setBirthday(body.getData().getBirthday());
            SPUtils.getUser(getApplication()).setCity(body.getData().getCity());
            SPUtils.getUser(getApplication()).setEducation(body.getData().getEducation());
            SPUtils.getUser(getApplication()).setLabelNum(body.getData().getLabel_num());
            SPUtils.getUser(getApplication()).setScore(body.getData().getScore());
        }
        // A pid of 0 marks the returned account as a main account, so its own id becomes the
        // stored pid. For example, id 12 with pid 0 stores 12, and id 15 with pid 12 also stores
        // 12. This keeps the pid-equals-uid test in the create handler true only on the main
        // account.
        if(body.getData().getPid() == 0) {
            SPUtils.getUser(getApplication()).setPid(body.getData().getId());
        } else {
            SPUtils.getUser(getApplication()).setPid(body.getData().getPid());
        }
        // The token is requested for the new account id, and the wait dialog stays open through
        // this step.
        getPresenter().LoadRongToken(this,body.getData().getId());
    }

    @Override
    public void getName(NameBean.DataBean name) {
        // Fills the nickname box with the fetched name, which the user can still edit before
        // creating.
        et_mine_nc.setText(name.getNickname());
    }

    @Override
    public void getRongToken(RongTokenBean token) {
        getPresenter().LoadAccountList(UserListActivity.this, pid);
        // The list reload and the connect start together. The wait dialog closes when the connect
        // answers.
        connect(token.getData().getToken());
    }

    @Override
    public void getDelResult(String msg) {
        Toast.makeText(this,msg.toString(),Toast.LENGTH_SHORT).show();
        // After a delete, the list is reloaded with the pid read in onCreate.
        getPresenter().LoadAccountList(UserListActivity.this, pid);
    }


    public void connect(String token) {
        // Connects only when the current process name equals the package name, that is, in the
        // app's main process; otherwise nothing is done.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    // On success, the user info provider is set up before the wait dialog closes.
                    Log.d("LoginActivity", "--onSuccess" + userId);
                    initUserInfo();//初始化信息
                    dialog.dismiss();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // An error closes the wait dialog without retrying.
                    dialog.dismiss();
                }

                @Override
                public void onTokenIncorrect() {
                    // A rejected token also just closes the dialog.
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * 初始化信息
     */
    private void initUserInfo() {//初始化融云信息
        // The provider reads SPUtils on each call, so it reflects whichever account was stored
        // last.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // 设置会话界面要显示的用户信息
                Log.e("RongIMUserInfo", userId+"---" + SPUtils.getUser(getApplication()).getUid());
                // Only the current account's userId gets its stored name and avatar.
                if (!String.valueOf(SPUtils.getUser(getApplication()).getUid()).equals(userId)) {
                    return null;
                }
                // Example: with stored uid 15, userId "15" gets the stored nickname and head
                // picture, while "20" gets null.
                return new UserInfo(userId, SPUtils.getUser(getApplication()).getUsername(), Uri.parse(SPUtils.getUser(getApplication()).getHeadPic()));
            }
        }, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; the event is posted, and super then does the normal back
        // handling.
        if (keyCode ==4)
        {
            EventBus.getDefault().post(new RefreshEvent3());
        }
        return super.onKeyDown(keyCode, event);
    }
}
