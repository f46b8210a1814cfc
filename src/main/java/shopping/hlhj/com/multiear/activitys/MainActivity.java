package shopping.hlhj.com.multiear.activitys;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mymvp.okrx.BaseBean;
import com.tencent.bugly.Bugly;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.fragment.CommunityFgm;
import shopping.hlhj.com.multiear.activitys.fragment.HomeFragment;
import shopping.hlhj.com.multiear.activitys.fragment.MineFragment;
import shopping.hlhj.com.multiear.activitys.fragment.MoodFgm;
import shopping.hlhj.com.multiear.activitys.fragment.MsgFragment;
import shopping.hlhj.com.multiear.bean.CloseBean;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.ReportListBean;
import shopping.hlhj.com.multiear.bean.RongTokenBean;
import shopping.hlhj.com.multiear.bean.SensitiveBean;
import shopping.hlhj.com.multiear.javabeans.RefreshEvent3;
import shopping.hlhj.com.multiear.presenter.MainPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToolsUtils;
import shopping.hlhj.com.multiear.views.IMain;

public class MainActivity extends BaseActivity<IMain, MainPresenter> implements IMain, IUnReadMessageObserver, View.OnClickListener {
    private FragmentManager fm;
    private ImageView sy_iv, xq_iv, zt_iv, xx_iv, wd_iv;
    private LinearLayout sy_ll, xq_ll, zt_ll, xx_ll, wd_ll, ll_num;
    private TextView sy_tv, xq_tv, xx_tv, wd_tv, msg_num;
    private FragmentTransaction transaction;
    private Fragment fragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private int index = 0;
    public static String portraitUri, targetId,version,share_url,register_url;
    public static String titleName;
    public static int uid;
    public static List<SensitiveBean.DataBean> sensitives = new ArrayList<>();
     public static List<ReportListBean.DataBean> reportsLists = new ArrayList<>();
    public static boolean isCallPhone,isZhiz;
    private long time;
    private String token = "";

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        SPUtils.saveIsMaual(false, MainActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ll_num = findViewById(R.id.ll_num);
        msg_num = findViewById(R.id.msg_num);
        sy_ll = findViewById(R.id.sy_ll);
        xq_ll = findViewById(R.id.xq_ll);
        zt_ll = findViewById(R.id.zt_ll);
        xx_ll = findViewById(R.id.xx_ll);
        wd_ll = findViewById(R.id.wd_ll);
        sy_iv = findViewById(R.id.sy_iv);
        xq_iv = findViewById(R.id.xq_iv);
        zt_iv = findViewById(R.id.zt_iv);
        xx_iv = findViewById(R.id.xx_iv);
        wd_iv = findViewById(R.id.wd_iv);
        sy_tv = findViewById(R.id.sy_tv);
        xq_tv = findViewById(R.id.xq_tv);
        xx_tv = findViewById(R.id.xx_tv);
        wd_tv = findViewById(R.id.wd_tv);
        uid = SPUtils.getUser(getApplication()).getUid();
    }

    @Override
    protected void initData() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        fragmentList = getFragment();
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        fragment = fragmentList.get(0);
        transaction.replace(R.id.main_frag, fragment);
        transaction.commit();
    }

    public List<Fragment> getFragment() {
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MoodFgm());
        fragmentList.add(new CommunityFgm());
        fragmentList.add(new MsgFragment());
        fragmentList.add(new MineFragment());
        return fragmentList;
    }


    @NotNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @NotNull
    @Override
    public IMain bindView() {
        return this;
    }

    @Override
    public void setSensitive(SensitiveBean bean) {
        sensitives = bean.getData();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cloase(CloseBean bus) {
        this.finish();
    }

    @Override
    public void sendSmsResp(BaseBean bean) {

    }




    @Override
    public void loadRongToken(RongTokenBean bean) {
        Log.e("zy", "token loaded");
        token = bean.getData().getToken();
        connect(bean.getData().getToken());
    }

    @Override
    public void LoadReportListResult(final List<ReportListBean.DataBean> reportsLists) {
        this.reportsLists = reportsLists;
        if (SPUtils.getUser(getApplication()).getIsFirst()) {
            final View view = LayoutInflater.from(this).inflate(R.layout.pop_private, null);
            final PopupWindow privatePop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView contentTv = view.findViewById(R.id.content_tv);
            TextView cancelTv = view.findViewById(R.id.cancel_tv);
            TextView confirmTv = view.findViewById(R.id.confirm_tv);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onClick(View v) {
                    privatePop.dismiss();
                    MainActivity.exitApp(mContext);
                }
            });
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onClick(View v) {
                    privatePop.dismiss();
                    SPUtils.getUser(getApplication()).setIsFirst(false);
                }
            });
            String privateContent = "         欢迎您使用星语树洞，为了更好地为您提供产品服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息。您可通过阅读《用户协议》和《隐私政策》了解我们收集、使用、存储、分享个人信息的情况，以及对您个人隐私的保护措施。如您同意，请点击“同意”开始接受我们的服务。";
            SpannableString spannedString = new SpannableString(privateContent);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //响应点击事件
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);    //去除超链接的下划线
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //响应点击事件
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);    //去除超链接的下划线
                }
            };


            spannedString.setSpan(new ForegroundColorSpan(Color.parseColor("#318DE8")), 67, 73, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannedString.setSpan(new ForegroundColorSpan(Color.parseColor("#318DE8")), 74, 80, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            spannedString.setSpan(clickableSpan, 67, 73, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannedString.setSpan(clickableSpan2, 75, 79, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            contentTv.setText(spannedString);
            privatePop.setOutsideTouchable(true);
            privatePop.setFocusable(true);
            privatePop.setContentView(view);
            privatePop.showAtLocation(sy_tv, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.5f);
            privatePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1);
                }
            });
        }
    }


    // 设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void exitApp(Context context) {
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = null;
        appTaskList = activityManager.getAppTasks();
        for (ActivityManager.AppTask appTask : appTaskList) {
            appTask.finishAndRemoveTask();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void showUserStatus(LoginBean bean) {
        if (bean.getData().getIs_frost() == 1) {
            dialog("尊敬的用户:您的账号经举报，核实后确有违规行为，现对该账号冻结三天处理，如您有任何疑问，请联系星语客服");
            Toast.makeText(this, "尊敬的用户:您的账号经举报，核实后确有违规行为，现对该账号冻结三天处理，如您有任何疑问，请联系星语客服", Toast.LENGTH_SHORT).show();
           RongIM.getInstance().logout();
            SPUtils.getUser(getApplication()).setPassword("");
            SPUtils. saveIsMaual(true, MainActivity.this);
            EventBus.getDefault().post(new CloseBean());
            startActivity(new Intent(MainActivity.this, LoginAty.class));
            MainActivity.this.finish();
        } else if (bean.getData().getIs_frost() == 2) {
            dialog("尊敬的用户:您的账号经举报，核实后确有违规行为，现对该账号冻结七天处理，如您有任何疑问，请联系星语客服");
            Toast.makeText(this, "尊敬的用户:您的账号经举报，核实后确有违规行为，现对该账号冻结七天处理，如您有任何疑问，请联系星语客服", Toast.LENGTH_SHORT).show();
           RongIM.getInstance().logout();
            SPUtils.getUser(getApplication()).setPassword("");
            SPUtils. saveIsMaual(true, MainActivity.this);
            EventBus.getDefault().post(new CloseBean());
            startActivity(new Intent(MainActivity.this, LoginAty.class));
            MainActivity.this.finish();

        } else if (bean.getData().getIs_frost() == 3) {
            dialog("您的账号已被冻结，将会强制退出");
            RongIM.getInstance().logout();
            SPUtils.getUser(getApplication()).setPassword("");
            SPUtils. saveIsMaual(true, MainActivity.this);
            EventBus.getDefault().post(new CloseBean());
            startActivity(new Intent(MainActivity.this, LoginAty.class));
            Toast.makeText(this, "您的账号已被冻结，将会强制退出", Toast.LENGTH_SHORT).show();
            MainActivity.this.finish();
        }
        share_url=bean.getData().getShare_url();
        register_url = bean.getData().getRegister_url();

    }

    public void dialog(String message) {
        new AlertDialog.Builder(this).setTitle("提示您:").setMessage(message)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                }).setCancelable(false).show();
    }

    @Override
    public void logicStart() {
        getPresenter().getUserInfo(MainActivity.this, SPUtils.getUser(getApplication()).getUid(), "");
        getPresenter().getSensitive(this);
        getPresenter().LoadRongToken(this, SPUtils.getUser(getApplication()).getUid());
        getPresenter().LoadReportList(this);
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE};
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, conversationTypes);
        version = ToolsUtils.getVerName(this);
    }

    /**
     * 设置用户信息的提供者。
     */
    private void initUserInfo() {
        // 供 RongIM 获取用户名称和头像信息，第二个参数表示由 IMKit 缓存用户信息。
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                Log.e("RongIMUserInfo", userId + "---" + SPUtils.getUser(getApplication()).getUid());
                // 返回本地保存的当前用户名称和头像
                if (!String.valueOf(SPUtils.getUser(getApplication()).getUid()).equals(userId)) {
                    return null;
                }
                return new UserInfo(userId, SPUtils.getUser(getApplication()).getUsername(), Uri.parse(SPUtils.getUser(getApplication()).getHeadPic()));

            }
        }, true);
    }

    @Override
    public void setListener() {
        sy_ll.setOnClickListener(this);
        xq_ll.setOnClickListener(this);
        zt_ll.setOnClickListener(this);
        xx_ll.setOnClickListener(this);
        wd_ll.setOnClickListener(this);
    }

    private void changeUi(int i) {
        if (index == i) return;
        switch (i) {
            case 0:
                sy_iv.setImageResource(R.mipmap.icon_sy);
                xq_iv.setImageResource(R.mipmap.icon_xq);
                xx_iv.setImageResource(R.mipmap.icon_xiaoxi);
                wd_iv.setImageResource(R.mipmap.icon_wd);
                sy_tv.setTextColor(Color.parseColor("#222222"));
                xq_tv.setTextColor(Color.parseColor("#999999"));
                xx_tv.setTextColor(Color.parseColor("#999999"));
                wd_tv.setTextColor(Color.parseColor("#999999"));
                break;
            case 1:
                sy_iv.setImageResource(R.mipmap.icon_sy_hs);
                xq_iv.setImageResource(R.mipmap.icon_xq_xz);
                xx_iv.setImageResource(R.mipmap.icon_xiaoxi);
                wd_iv.setImageResource(R.mipmap.icon_wd);
                sy_tv.setTextColor(Color.parseColor("#999999"));
                xq_tv.setTextColor(Color.parseColor("#222222"));
                xx_tv.setTextColor(Color.parseColor("#999999"));
                wd_tv.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                sy_iv.setImageResource(R.mipmap.icon_sy_hs);
                xq_iv.setImageResource(R.mipmap.icon_xq);
                xx_iv.setImageResource(R.mipmap.icon_xiaoxi);
                wd_iv.setImageResource(R.mipmap.icon_wd);
                sy_tv.setTextColor(Color.parseColor("#999999"));
                xq_tv.setTextColor(Color.parseColor("#999999"));
                xx_tv.setTextColor(Color.parseColor("#999999"));
                wd_tv.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                sy_iv.setImageResource(R.mipmap.icon_sy_hs);
                xq_iv.setImageResource(R.mipmap.icon_xq);
                xx_iv.setImageResource(R.mipmap.icon_xiaoxi_xz);
                wd_iv.setImageResource(R.mipmap.icon_wd);
                sy_tv.setTextColor(Color.parseColor("#999999"));
                xq_tv.setTextColor(Color.parseColor("#999999"));
                xx_tv.setTextColor(Color.parseColor("#222222"));
                wd_tv.setTextColor(Color.parseColor("#999999"));
                break;
            case 4:
                sy_iv.setImageResource(R.mipmap.icon_sy_hs);
                xq_iv.setImageResource(R.mipmap.icon_xq);
                xx_iv.setImageResource(R.mipmap.icon_xiaoxi);
                wd_iv.setImageResource(R.mipmap.icon_wd_xz);
                sy_tv.setTextColor(Color.parseColor("#999999"));
                xq_tv.setTextColor(Color.parseColor("#999999"));
                xx_tv.setTextColor(Color.parseColor("#999999"));
                wd_tv.setTextColor(Color.parseColor("#222222"));
                EventBus.getDefault().post(new RefreshEvent3());
                break;
        }
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        transaction.hide(fragmentList.get(index));
        if (!fragmentList.get(i).isAdded()) {
            transaction.add(R.id.main_frag, fragmentList.get(i)).show(fragmentList.get(i));
        } else {
            transaction.show(fragmentList.get(i));
        }
        transaction.commit();
        index = i;

    }


    public void connect(String token) {

        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            /**
             * 建立与服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {

                }

                /**
                 * 连接融云成功
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    initUserInfo();

                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().LoadRongToken(this, SPUtils.getUser(getApplication()).getUid());

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void exit(String exit) {
        if (exit.equals("已在其他设备登录")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(MainActivity.this).setTitle("警告").setMessage("您的账号已在其他设备登录,请重新登录!").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MainActivity.this, LoginAty.class));
                            SPUtils.getUser(getApplication()).setPassword("");
                            RongIM.getInstance().logout();
                            MainActivity.this.finish();
                        }
                    }).show();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        uid = 0;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - time) > 2000) {
                Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT).show();
                time = System.currentTimeMillis();
                return true;
            } else {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onCountChanged(int i) {
        if (i == 0) {
            ll_num.setVisibility(View.GONE);
        } else if (i >= 1 && i < 100) {
            ll_num.setVisibility(View.VISIBLE);
            msg_num.setText(String.valueOf(i));
        } else if (i >= 100) {
            ll_num.setVisibility(View.VISIBLE);
            msg_num.setText("...");
        }
        EventBus.getDefault().postSticky("刷新会话列表");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sy_ll:
                changeUi(0);
                break;
            case R.id.xq_ll:
                changeUi(1);
                break;
            case R.id.zt_ll:
                changeUi(2);
                break;
            case R.id.xx_ll:
                changeUi(3);
                break;
            case R.id.wd_ll:
                changeUi(4);
                break;
        }
    }
}
