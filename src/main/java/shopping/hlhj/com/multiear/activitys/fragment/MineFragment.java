package shopping.hlhj.com.multiear.activitys.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.SettingsAty;
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper;
import shopping.hlhj.com.multiear.activitys.AboutMeAty;
import shopping.hlhj.com.multiear.activitys.BeTeachersActivity;
import shopping.hlhj.com.multiear.activitys.EncourageAty;
import shopping.hlhj.com.multiear.activitys.FansListAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MineInfoActivity;
import shopping.hlhj.com.multiear.activitys.MyAccountActivity;
import shopping.hlhj.com.multiear.activitys.MyPubAty;
import shopping.hlhj.com.multiear.activitys.MySpaceActivity;
import shopping.hlhj.com.multiear.activitys.MyWalletAty;
import shopping.hlhj.com.multiear.activitys.OrderAty;
import shopping.hlhj.com.multiear.activitys.PrepareAnswersActivity;
import shopping.hlhj.com.multiear.activitys.TeacherSettingsAty;
import shopping.hlhj.com.multiear.activitys.ToPayActivity;
import shopping.hlhj.com.multiear.activitys.TutorDynamicsAty;
import shopping.hlhj.com.multiear.activitys.UserListActivity;
import shopping.hlhj.com.multiear.activitys.VisitorListAty;
import shopping.hlhj.com.multiear.bean.LoginBean;
import shopping.hlhj.com.multiear.bean.TestListBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.dialog.ShareDialog;
import shopping.hlhj.com.multiear.javabeans.RefreshEvent3;
import shopping.hlhj.com.multiear.presenter.MineFragmentPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.MineFragmentView;

/**
 * Profile tab. It shows the stored user's avatar, counts and teacher state, routes the menu taps,
 * and receives QQ share results as IUiListener.
 */
public class MineFragment extends MyBaseFgm<MineFragmentView, MineFragmentPresenter> implements MineFragmentView, View.OnClickListener, IUiListener {


    private ImageView mineImgSz;
    private TextView person_data_tv;
    private CircleImageView mineImgTx;
    private TextView mineTvUsername;
    private TextView mineTvUsernum;
    private TextView mineTvCheckuser;
    private TextView mineTvFansnum;

    private LinearLayout mine_ll_fans;
    private LinearLayout mine_ll_fangke;
    private TextView mineTvGuanzhunum;
    private LinearLayout mine_ll_guanzhu;
    private TextView mine_tv_cancel_user;
    private TextView mineTvFangkenum;
    private RelativeLayout mine_rl_item;
    private RelativeLayout mine_rl_item1;
    private RelativeLayout mine_rl_item2;
    private RelativeLayout mine_rl_item3;
    private RelativeLayout mine_rl_item4;
    private RelativeLayout mine_rl_item5;
    private RelativeLayout mine_rl_item6;
    private RelativeLayout mine_rl_item7;
    private RelativeLayout mine_rl_item8;
    private String head_pic;
    private String username;
    private TextView mine_tv1;
    private String uid, pid;
    private String identity;
    /**
     * Review status of the identity application. 0 and 2 get review labels, and any other value
     * clears the label.
     */
    private int status;
    private TextView mine_tv_item1;
    private ScrollView scrollView;
    private TextView msg_num;
    private TextView zh_line;
    private SpringView springview;

    private ShareDialog shareDialog;
    private ShardHelper shardHelper;
    /**
     * This holds the code from the latest showTestList. 0 means no result yet.
     */
    private int teacherStatus = 0;
    /**
     * This is filled only when the test-list code is 3, and is passed to the payment screen.
     */
    private String money = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy, so no events reach a destroyed
        // fragment. refresh() is the subscriber method that makes registration valid.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {

        scrollView = rootView.findViewById(R.id.mine_scroller);
        mineImgSz = (ImageView) rootView.findViewById(R.id.mine_img_sz);
        person_data_tv = rootView.findViewById(R.id.person_data_tv);
        msg_num = rootView.findViewById(R.id.msg_num);
        mineImgTx = (CircleImageView) rootView.findViewById(R.id.mine_img_tx);
        mineTvUsername = (TextView) rootView.findViewById(R.id.mine_tv_username);
        mineTvUsernum = (TextView) rootView.findViewById(R.id.mine_tv_usernum);
        mineTvCheckuser = (TextView) rootView.findViewById(R.id.mine_tv_checkuser);
        mineTvFansnum = (TextView) rootView.findViewById(R.id.mine_tv_fansnum);
        mine_ll_fans = (LinearLayout) rootView.findViewById(R.id.mine_ll_fans);
        mine_ll_fangke = (LinearLayout) rootView.findViewById(R.id.mine_ll_fangke);
        mineTvGuanzhunum = (TextView) rootView.findViewById(R.id.mine_tv_guanzhunum);
        mine_ll_guanzhu = (LinearLayout) rootView.findViewById(R.id.mine_ll_guanzhu);
        mine_tv_cancel_user = (TextView) rootView.findViewById(R.id.mine_tv_cancel_user);
        mineTvFangkenum = (TextView) rootView.findViewById(R.id.mine_tv_fangkenum);
        mine_tv_item1 = (TextView) rootView.findViewById(R.id.mine_tv_item1);
        mine_tv1 = (TextView) rootView.findViewById(R.id.mine_tv1);
        mine_rl_item = (RelativeLayout) rootView.findViewById(R.id.mine_rl_item);
        mine_rl_item1 = (RelativeLayout) rootView.findViewById(R.id.mine_rl_item1);
        mine_rl_item2 = (RelativeLayout) rootView.findViewById(R.id.mine_rl_item2);
        mine_rl_item3 = (RelativeLayout) rootView.findViewById(R.id.mine_rl_item3);
        mine_rl_item4 = (RelativeLayout) rootView.findViewById(R.id.mine_rl_item4);
        mine_rl_item5 = (RelativeLayout) rootView.findViewById(R.id.mine_rl_item5);
        mine_rl_item6 = (RelativeLayout) rootView.findViewById(R.id.mine_rl_item6);
        mine_rl_item7 = (RelativeLayout) rootView.findViewById(R.id.mine_rl_item7);
        mine_rl_item8 = (RelativeLayout) rootView.findViewById(R.id.mine_rl_item8);
        zh_line = rootView.findViewById(R.id.zh_line);
        springview = rootView.findViewById(R.id.springview);
        // head_pic and username are read only once, here. logicStart() shows these cached values,
        // while refresh() and showUserstatus() read the store again, so a later change shows up
        // only through those two.
        head_pic = SPUtils.getUser(getActivity().getApplication()).getHeadPic();
        username = SPUtils.getUser(getActivity().getApplication()).getUsername();
        mine_rl_item.setOnClickListener(this);
        mine_rl_item1.setOnClickListener(this);
        mine_rl_item2.setOnClickListener(this);
        mine_rl_item3.setOnClickListener(this);
        mine_rl_item4.setOnClickListener(this);
        mine_rl_item5.setOnClickListener(this);
        mine_rl_item6.setOnClickListener(this);
        mine_rl_item7.setOnClickListener(this);
        mine_rl_item8.setOnClickListener(this);
        mineTvFansnum.setOnClickListener(this);
        mineTvGuanzhunum.setOnClickListener(this);
        mine_ll_guanzhu.setOnClickListener(this);
        mine_tv_cancel_user.setOnClickListener(this);
        mine_ll_fans.setOnClickListener(this);
        mine_ll_fangke.setOnClickListener(this);
        shareDialog = new ShareDialog(getContext());
        shardHelper = new ShardHelper(getActivity());
        // The fragment itself is passed in, because it implements IUiListener and receives the QQ
        // share results.
        shardHelper.initShardQQ(this);
        shardHelper.initWx();

    }


    /**
     * POSTING runs this handler on the thread that posts the event. Because it changes views,
     * RefreshEvent3 must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(RefreshEvent3 event3) {

        identity = String.valueOf(SPUtils.getUser(getActivity().getApplication()).getIdentity());
        status = SPUtils.getUser(getActivity().getApplication()).getIdentity_status();
        Log.e("zy", "当前状态：" + status);

        // Identity "0" shows the apply entry with its review label. Any other identity shows
        // teacher settings and reveals cancel, the account item and its divider line.
        if (identity.equals("0")) {
            mine_tv_item1.setText("成为导师");
            if (status == 0) {
                mine_tv1.setVisibility(View.VISIBLE);
                mine_tv1.setText("审核中");
            } else if (status == 2) {
                mine_tv1.setText("失败");
            } else {
                mine_tv1.setText("");
            }
            mine_tv_cancel_user.setVisibility(View.GONE);
            mine_rl_item8.setVisibility(View.GONE);
            zh_line.setVisibility(View.GONE);
        } else {
            mine_tv_item1.setText("导师设置");
            mine_tv1.setVisibility(View.GONE);
            mine_tv_cancel_user.setVisibility(View.VISIBLE);
            mine_rl_item8.setVisibility(View.VISIBLE);
            zh_line.setVisibility(View.VISIBLE);
        }

        uid = String.valueOf(SPUtils.getUser(getActivity().getApplication()).getUid());
        pid = String.valueOf(SPUtils.getUser(getActivity().getApplication()).getPid());
        // The entry in mine_rl_item1 is shown only when the stored uid and pid are equal. They are
        // compared as Strings, so both values pass through String.valueOf first.
        if (uid.equals(pid)) {
            mine_rl_item1.setVisibility(View.VISIBLE);
        } else {
            mine_rl_item1.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(SPUtils.getUser(getActivity().getApplication()).getHeadPic()).into(mineImgTx);
        mineTvUsername.setText(SPUtils.getUser(getActivity().getApplication()).getUsername());
        mineTvUsernum.setText("多耳号：" + SPUtils.getUser(getActivity().getApplication()).getUid());
        mineTvFangkenum.setText(SPUtils.getUser(getActivity().getApplication()).getVisitor() + "");
        mineTvFansnum.setText(SPUtils.getUser(getActivity().getApplication()).getFans() + "");
        mineTvGuanzhunum.setText(SPUtils.getUser(getActivity().getApplication()).getConern() + "");
        getPresenter().getUserInfo(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(), MainActivity.version);
    }

    @Override
    public void onResume() {
        // Returning to the tab always scrolls back to the top.
        scrollView.smoothScrollTo(0, 0);
        // The stored user is shown at once and the server request is started. getTestList fills
        // teacherStatus for the apply flow.
        refresh(new RefreshEvent3());
        super.onResume();
        getPresenter().getTestList(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid());
        getPresenter().getUserInfo(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(),MainActivity.version);
        aboutMsgNum();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager-hosted fragments get this when they become visible, so user info and the message
        // badge are reloaded on each switch to this tab, not only in onResume.
        if (isVisibleToUser) {

            getPresenter().getUserInfo(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid(),MainActivity.version);
            aboutMsgNum();
        }
    }


    @NotNull
    @Override
    public MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter();
    }

    @Override
    public void logicStart() {
        uid = String.valueOf(SPUtils.getUser(getActivity().getApplication()).getUid());
        pid = String.valueOf(SPUtils.getUser(getActivity().getApplication()).getPid());
        status = SPUtils.getUser(getActivity().getApplication()).getIdentity_status();
        identity = String.valueOf(SPUtils.getUser(getActivity().getApplication()).getIdentity());
        scrollView.smoothScrollTo(0, 0);
        Log.e("fhp", "现在的状态是" + status + "---" + identity);
        // Only identity "0" is handled here. The teacher-side labels and the cancel, item8 and
        // line views are set in refresh() and showUserstatus().
        if (identity.equals("0")) {
            mine_tv_item1.setText("成为导师");

            mine_tv1.setVisibility(View.VISIBLE);
            if (status == 2) {
                mine_tv1.setVisibility(View.VISIBLE);
                mine_tv1.setText("审核失败");
            } else if (status == 0) {
                mine_tv1.setVisibility(View.VISIBLE);
                mine_tv1.setText("审核中");
            } else {
                mine_tv1.setText("");
            }
        }

        if (uid.equals(pid)) {
            mine_rl_item1.setVisibility(View.VISIBLE);
        } else {
            mine_rl_item1.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(head_pic).into(mineImgTx);
        mineTvUsername.setText(username);
        mineTvUsernum.setText("多耳号：" + SPUtils.getUser(getActivity().getApplication()).getUid());
        mineTvFansnum.setText(SPUtils.getUser(getActivity().getApplication()).getFans() + "");
        mineTvGuanzhunum.setText(SPUtils.getUser(getActivity().getApplication()).getConern() + "");
        mineTvFangkenum.setText(SPUtils.getUser(getActivity().getApplication()).getVisitor() + "");
    }


    @Override
    public void setListener() {
        mineImgTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MySpaceActivity.class);
                intent.putExtra("to_uid", SPUtils.getUser(getActivity().getApplication()).getUid());
                startActivity(intent);
            }
        });
        person_data_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MineInfoActivity.class);
                intent.putExtra("title", "基本资料");
                startActivity(intent);
            }
        });
        mineImgSz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SettingsAty.class);
                intent.putExtra("title", "基本资料");
                startActivity(intent);
            }
        });
        mineTvCheckuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserListActivity.class);
                startActivity(intent);
            }
        });

        shareDialog.setOnItemclickListener(new ShareDialog.OnItemclickListener() {
            @Override
            public void callbacklistener(int i) {
                // The same share URL is set for every index. Indices 0 and 1 both go to WeChat and
                // differ only in the flag. Index 2 goes to QZone, index 3 to QQ, and any other
                // index shares nothing.
                shardHelper.setShardurl(MainActivity.register_url);
                if (i == 0) {
                    shardHelper.setShardtitle("多耳倾诉-智慧解忧");
                    shardHelper.setShardContent("有烦心事上多耳倾诉，情感与心理困惑一对一匿名咨询。");
                    shardHelper.shareWeixinFriend(true);

                } else if (i == 1) {
                    shardHelper.setShardtitle("多耳倾诉-智慧解忧");
                    shardHelper.setShardContent("有烦心事上多耳倾诉，情感与心理困惑一对一匿名咨询。");
                    shardHelper.shareWeixinFriend(false);

                } else if (i == 2) {
                    shardHelper.setShardtitle("多耳倾诉-智慧解忧");
                    shardHelper.setShardContent("有烦心事上多耳倾诉，情感与心理困惑一对一匿名咨询。");
                    shardHelper.shardzone();

                } else if (i == 3) {
                    shardHelper.setShardtitle("多耳倾诉-智慧解忧");
                    shardHelper.setShardContent("有烦心事上多耳倾诉，情感与心理困惑一对一匿名咨询。");
                    shardHelper.shareToQQ();
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        // The intent stays null for taps that only show a dialog or toast or call the presenter,
        // and the check at the end then skips startActivity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.mine_ll_fangke:
                intent = new Intent(getActivity(), VisitorListAty.class);
                intent.putExtra("uid", SPUtils.getUser(getActivity().getApplication()).getUid());
                // FansListAty is reused for fans (type 1) and following (type 2). The int extra
                // must be read with getIntExtra, since a String under the same key would give the
                // default.
                intent.putExtra("type", 1);
                break;
            case R.id.mine_ll_fans:
                intent = new Intent(getActivity(), FansListAty.class);
                intent.putExtra("uid", SPUtils.getUser(getActivity().getApplication()).getUid());
                intent.putExtra("type", 1);
                break;
            case R.id.mine_ll_guanzhu:
                intent = new Intent(getActivity(), FansListAty.class);
                intent.putExtra("uid", SPUtils.getUser(getActivity().getApplication()).getUid());
                intent.putExtra("type", 2);
                break;
            case R.id.mine_rl_item:
                //推荐朋友
                shareDialog.showDialog();

                break;
            case R.id.mine_rl_item1:
                //成为导师
                if (identity.equals("0")) {
                    if (status == 0) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("温馨提示")
                                .setMessage("您当前账号正在审核中，请耐心等待!")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", null)
                                .show();
                        // This returns rather than breaks, so no intent is started while the
                        // account is in review (status 0).
                        return;
                    } else {
                        // teacherStatus stays 0 until showTestList has run, and 0 matches no case,
                        // so an early tap opens nothing. Code 1 needs a bound phone (getIsSetMob()
                        // == 1), or it shows a toast. Code 3 opens payment with the stored money.
                        // Codes 4 and 6 open the same screen. Code 5 only shows a toast.
                        switch (teacherStatus) {
                            case 1:
                                if (SPUtils.getUser(getActivity().getApplication()).getIsSetMob() == 1) {
                                    intent = new Intent(getContext(), PrepareAnswersActivity.class);
                                    intent.putExtra("title", "申请成为导师");
                                } else {
                                    ToastUtil.showCenterTextToast(getActivity(), "请前往系统设置绑定手机号");
                                }
                                break;
                            case 3:
                                intent = new Intent(getContext(), ToPayActivity.class);
                                intent.putExtra("money", money);
                                intent.putExtra("type", 1);
                                break;
                            case 4:
                                intent = new Intent(getContext(), BeTeachersActivity.class);
                                intent.putExtra("title", "成为导师");
                                break;
                            case 5:
                                ToastUtil.showCenterTextToast(getContext(), "资料审核中");
                                break;
                            case 6:
                                intent = new Intent(getContext(), BeTeachersActivity.class);
                                intent.putExtra("title", "成为导师");
                                break;
                        }
                    }
                } else {
                    intent = new Intent(getContext(), TeacherSettingsAty.class);
                }
                break;
            case R.id.mine_rl_item2:
                //我的钱包
                intent = new Intent(getContext(), MyWalletAty.class);
                break;
            case R.id.mine_rl_item3:
                //我的订单
                intent = new Intent(getContext(), OrderAty.class);
                break;
            case R.id.mine_rl_item4:
                intent = new Intent(getContext(), AboutMeAty.class);

                break;
            case R.id.mine_rl_item5:
                //动态
                if (SPUtils.getUser(getActivity().getApplication()).getIdentity() == 1) {
                    intent = new Intent(getContext(), TutorDynamicsAty.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("to_uid", String.valueOf(SPUtils.getUser(getActivity().getApplication()).getUid()));
                } else if (SPUtils.getUser(getActivity().getApplication()).getIdentity() == 0) {
                    intent = new Intent(getContext(), MyPubAty.class);
                    intent.putExtra("uid", SPUtils.getUser(getActivity().getApplication()).getUid());
                }
                break;
            case R.id.mine_rl_item6:
                intent = new Intent(getContext(), EncourageAty.class);
                break;
            case R.id.mine_rl_item7:
                intent = new Intent(getContext(), SettingsAty.class);
                break;
            case R.id.mine_rl_item8:
                intent = new Intent(getContext(), MyAccountActivity.class);
                break;
            case R.id.mine_tv_cancel_user:
                //取消导师
                getPresenter().cancelTeacher(getContext(), SPUtils.getUser(getActivity().getApplication()).getUid());
                break;

        }
        if (intent != null) {
            // Activities are started from the context and not through startActivityForResult, so
            // no result comes back to this fragment from them.
            getContext().startActivity(intent);
        }

    }


    @Override
    public void onComplete(Object o) {
        ToastUtil.showCenterTextToast(getContext(), "分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        Log.e("shareError", uiError.errorMessage + "*----------" + uiError.errorCode);
    }

    @Override
    public void onCancel() {
        ToastUtil.showCenterTextToast(getContext(), "分享取消");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This hands the result to the Tencent SDK with this fragment as the listener, so
        // onComplete, onError or onCancel can fire.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        // Tencent SDK API request whose result is a QQ, QZone or legacy share
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, this);
            }
        }
        shardHelper.doShardonActivityResultQQ(requestCode, resultCode, data); //QQ分享


    }


    @Override
    public void showUserstatus(LoginBean myinfo) {
        Log.e("fhp", "看一下获取的用户的状态" + myinfo.getData().getIdentity_status());
        // The server values are written into the SPUtils user before the views read them back
        // below, so the screen and the stored copy agree. refresh() and logicStart() later read
        // from that same store.
        SPUtils.getUser(getActivity().getApplication()).setIdentity_status(myinfo.getData().getIdentity_status());
        SPUtils.getUser(getActivity().getApplication()).setUsername(myinfo.getData().getNick_name());
        SPUtils.getUser(getActivity().getApplication()).setUid(myinfo.getData().getId());

        if (myinfo.getData().getIdentity_status() == 2) {
            mine_tv1.setVisibility(View.VISIBLE);
            mine_tv1.setText("审核失败");
        } else if (myinfo.getData().getIdentity_status() == 0) {
            mine_tv1.setVisibility(View.VISIBLE);
            mine_tv1.setText("审核中");
        } else {
            mine_tv1.setText("");
        }

        mineTvUsername.setText(myinfo.getData().getNick_name());
        mineTvUsernum.setText("多耳号：" + myinfo.getData().getId());

        // identity and status are taken from the server reply here, so the later onClick branches
        // use fresh values rather than the stored ones.
        identity = String.valueOf(myinfo.getData().getIdentity());
        status = myinfo.getData().getIdentity_status();
        Log.e("zy", "当前状态：" + status);

        if (identity.equals("0")) {
            mine_tv_item1.setText("成为导师");
            if (status == 0) {
                mine_tv1.setVisibility(View.VISIBLE);
                mine_tv1.setText("审核中");
            } else if (status == 2) {
                mine_tv1.setText("审核失败");
            } else {
                mine_tv1.setText("");
            }
            mine_tv_cancel_user.setVisibility(View.GONE);
            mine_rl_item8.setVisibility(View.GONE);
            zh_line.setVisibility(View.GONE);
        } else {
            mine_tv_item1.setText("导师设置");
            mine_tv1.setVisibility(View.GONE);
            mine_tv_cancel_user.setVisibility(View.VISIBLE);
            mine_rl_item8.setVisibility(View.VISIBLE);
            zh_line.setVisibility(View.VISIBLE);
        }

        uid = String.valueOf(SPUtils.getUser(getActivity().getApplication()).getUid());
        pid = String.valueOf(SPUtils.getUser(getActivity().getApplication()).getPid());
        if (uid.equals(pid)) {
            mine_rl_item1.setVisibility(View.VISIBLE);
        } else {
            mine_rl_item1.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(SPUtils.getUser(getActivity().getApplication()).getHeadPic()).into(mineImgTx);
        mineTvUsername.setText(SPUtils.getUser(getActivity().getApplication()).getUsername());
        mineTvUsernum.setText("多耳号：" + SPUtils.getUser(getActivity().getApplication()).getUid());


        // Visitor, fans and following counts are stored before they are shown, so refresh() after
        // a restart shows the last known numbers.
        SPUtils.getUser(getActivity().getApplication()).setVisitor(myinfo.getData().getVisitor());
        mineTvFangkenum.setText(myinfo.getData().getVisitor() + "");
        SPUtils.getUser(getActivity().getApplication()).setFans(myinfo.getData().getFollow_fans());
        SPUtils.getUser(getActivity().getApplication()).setLoginBean(myinfo);
        mineTvFansnum.setText(SPUtils.getUser(getActivity().getApplication()).getFans() + "");

        SPUtils.getUser(getActivity().getApplication()).setConern(myinfo.getData().getNumber_of_followers());
        mineTvGuanzhunum.setText(SPUtils.getUser(getActivity().getApplication()).getConern() + "");

        // These are stored only and not shown on this screen.
        SPUtils.getUser(getActivity().getApplication()).setBondMoney(myinfo.getData().getBond_money());
        SPUtils.getUser(getActivity().getApplication()).setSystemBond(myinfo.getData().getSystem_bond());
        SPUtils.getUser(getActivity().getApplication()).setReceipt(myinfo.getData().getReceipt_status());

    }

    @Override
    public void showCancelTeacher(LoginBean loginBean) {
        ToastUtil.showCenterTextToast(getActivity(), loginBean.getMsg());
    }

    @Override
    public void showTestList(TestListBean.DataBeanX testList) {
        // The code from the test list decides what a tap on mine_rl_item1 does in onClick.
        teacherStatus = testList.getCode();
        if (teacherStatus == 3) {
            // money changes only on code 3, the only case that passes it on to ToPayActivity. For
            // other codes it keeps its last value.
            money = testList.getMoney();
        }
    }

    public void aboutMsgNum(){
        OkGo.<String>post(Constans.ABOUT_ME_MSG)
                .params("uid", SPUtils.getUser(getActivity().getApplication()).getUid().intValue())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject obj = JSON.parseObject(response.body());
                        if (obj.getInteger("code") == 0) {
                            // The badge is hidden only when all three counts are 0. Otherwise it
                            // shows their sum; for example, zan 2, comment 1 and attention 0 show
                            // "3". A reply whose code is not 0 leaves the badge as it was.
                            if (obj.getJSONObject("data").getInteger("zan") == 0
                                    &&obj.getJSONObject("data").getInteger("comment") == 0
                                    &&obj.getJSONObject("data").getInteger("attention") == 0){
                                msg_num.setVisibility(View.GONE);
                            }else {
                                msg_num.setVisibility(View.VISIBLE);
                                msg_num.setText((obj.getJSONObject("data").getInteger("zan")+
                                        obj.getJSONObject("data").getInteger("comment")+
                                        obj.getJSONObject("data").getInteger("attention"))+"");
                            }
                        }
                    }
                });
    }

    @NotNull
    @Override
    public MineFragmentView bindView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_mine;
    }
}
