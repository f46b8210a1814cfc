/*
 * Runs a one-to-one RongIM chat screen and only lets the user type or call while they have chat
 * time bought from the server. getTopInfo loads the peer's profile and order state, fills the
 * header, and sets the three countdowns (wordtime, wordpackgeTime, calltime) plus the free-message
 * count. initData, onResume and several server callbacks call it again. A single main-thread
 * handler acts as a state machine: messages 6, 7 and 13 tick the counters once a second, and the
 * other codes lock or unlock the input and buttons. EventBus strings and call events report sent
 * messages and call start and stop to the server; onDestroy clears the static conversation fields
 * on MainActivity and dataBean.
 */
package shopping.hlhj.com.multiear.activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.utils.DensityUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.callkit.BaseCallActivity;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.SendTalkVEvent;
import io.rong.callkit.StartTalkVEvent;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.InfoNotificationMsgItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter;
import shopping.hlhj.com.multiear.activitys.fragment.MsgFragment;
import shopping.hlhj.com.multiear.bean.ReportListBean;
import shopping.hlhj.com.multiear.bean.UserInfoBean;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.javabeans.TargeIdEvent;
import shopping.hlhj.com.multiear.sql.FriendDao;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.TimeUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.tools.WaitDialog;

/**
 * The role comes from SPUtils identity: 0 is what the code's own comments call the user side,
 * which pays and sees countdowns and start/pause; 1 is the tutor side, which sees remaining call
 * time. A conversation titled '在线客服' skips the order UI entirely.
 */
public class ConversationActivity extends FragmentActivity {
    /*
     * targetId 会话的id
     * titleName title
     * portraitUri 图标
     * */
    private TextView title;
    private TextView tvStatus;
    private ImageView btLeft, xinxi_iv;
    private ImageView btnmore;
    private PopupWindow popupWindow;
    private TextView black_list;
    /**
     * Set only from the server in getTopInfo. Values 1 and 3 mean this account has blocked the
     * peer, which sets blackType to 0 so the next blacklist tap removes the block.
     */
    private int blackStatus;      //0 不是黑名单 1.本人设置黑名单 2.主播设置黑名单  3.双方互相设置黑名单
    private int blackType = 1;//1 加入 0 移除
    private ImageView img_kf;
    private LinearLayout ll_title;
    private LinearLayout ll_phone;
    private TextView phone_tv;
    private LinearLayout ll_im_more;
    private TabLayout tabLayout;
    private CircleImageView im_img_tx, im_img_th;
    private TextView im_helpnum;
    private TextView im_fansnum;
    private TextView im_good;
    private TextView tv_comment;
    private ImageView okorder;
    private TextView tv_conern;
    /**
     * Last profile parsed by getTopInfo. It is public and static, so it outlives this instance
     * until onDestroy nulls it, and it is null before the first successful response.
     */
    public static UserZoneBean.DataBean dataBean;
    private WaitDialog waitDialog;
    private TextView tv_start, tv_pause, tv_payorder;
    private LinearLayout ll_teacher_head;
    private TabLayout tablayout_teacher;
    private ImageView img_phone;
    private RelativeLayout talk_phone_rel;
    private TextView tv_talkTime;
    private RelativeLayout load_rel;
    private ImageView img_teacher_phone, img_teacher_talk;
    private TextView tv_phonetime;
    /**
     * Set to 1 in onCreate and back to 2 in onDestroy, so it reads 1 only while this screen
     * exists.
     */
    public static int flag = 2;
    private FrameLayout rc_send_toggle;
    private EditText rc_edit_text;
    private RelativeLayout rl_startAdpause;
    private ImageView rc_emoticon_toggle, rc_plugin_toggle;
    private UserInfo userInfo;
    /**
     * Both switches are copied from the peer profile on each successful getTopInfo response.
     */
    public static int voice_switch;
    public static int words_switch;
    private FriendDao friendDao;
    private ImageView is_zhiz_iv;
    private TextView zzzs_tv;
    private View zzzs_view;

    /**
     * Remaining seconds of the plain text order and of the voice order. getTopInfo loads them,
     * handler messages 6 and 7 decrement them once per second, and the phone buttons test calltime
     * against zero.
     */
    private int wordtime, calltime;
    /**
     * Converts 'H:M:S' text to seconds by splitting on colons, e.g. '1:02:30' gives 3600 + 120 +
     * 30 = 3750. Fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric
     * part throws NumberFormatException.
     */
    public static int date2TimeStamp(String date_str, String format) {
        String[] times = date_str.split(":");
        int result = Integer.parseInt(times[0])*60*60+ Integer.parseInt(times[1])*60+ Integer.parseInt(times[2]);
        return result;
    }

    /**
     * Remaining package time as the server's 'H:M:S' text. '0:0:0' is the value meaning no package
     * time, and the handler, the click listeners and startTextTalk/stopTextTalk compare against
     * it.
     */
    private String wordpackge = "";  //文字套餐时间
    /**
     * Stays 0 until the first successful getTopInfo response. Only while it is 0 do refreshes show
     * the wait dialog.
     */
    private int isFirst = 0;
    /**
     * Set when message 11 finds no package time left. While set, getTopInfo keeps the start/pause
     * row visible, and message 4 hides the start button for identity 0.
     */
    private boolean isEnd = false;
    /**
     * Package seconds counted down by message 13. They are parsed from wordpackge with
     * date2TimeStamp, or reset to 0 when the server reports no package.
     */
    private int wordpackgeTime = 0;
    /**
     * Created with the activity on the main thread, so every handled message runs there. Callbacks
     * on other threads, such as the BACKGROUND EventBus subscribers, change views only by posting
     * these 'what' codes.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Flips the follow label. Follow and unfollow post it 200 ms after a successful
                // request, so the label changes without a refetch.
                case 1://关注或取消关注
                    if (tv_conern.getText().equals("+ 关注")) {
                        tv_conern.setText("已关注");
                    } else {
                        tv_conern.setText("+ 关注");
                    }
                    break;
                // Re-applies the title from MainActivity.titleName and pushes userInfo into
                // RongIM's user cache. getTopInfo posts this after replacing both.
                case 2://刷新title
                    title.setText(MainActivity.titleName);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    break;
                // Unlocks typing: the edit text can take focus again, and the emoji and plugin
                // toggles become clickable.
                case 3:
                    rc_edit_text.setFocusableInTouchMode(true);
                    rc_edit_text.requestFocus();
                    rc_emoticon_toggle.setClickable(true);
                    rc_edit_text.setFocusable(true);
                    rc_plugin_toggle.setClickable(true);
                    break;
                // Locks typing. tv_start is hidden only when identity is 0 and isEnd is set;
                // otherwise it is made visible. Pause is always hidden.
                case 4:
                    rc_edit_text.clearFocus();
                    rc_edit_text.setFocusable(false);
                    rc_emoticon_toggle.setClickable(false);
                    rc_plugin_toggle.setClickable(false);
                    tv_start.setVisibility(SPUtils.getUser(getApplication()).getIdentity() == 0 && isEnd ? View.GONE : View.VISIBLE);   //如果是因为用完停止接单则其余人员不能再操作
                    tv_pause.setVisibility(View.GONE);
                    break;
                // Order over: hides start and the start/pause row, shows the pay-order button to
                // identity 0 only, and disables both toggles.
                case 5:
                    tv_start.setVisibility(View.GONE);
                    rl_startAdpause.setVisibility(View.GONE);
                    tv_payorder.setVisibility(SPUtils.getUser(getApplication()).getIdentity() == 0 ?View.VISIBLE: View.GONE);
                    rc_emoticon_toggle.setClickable(false);
                    rc_plugin_toggle.setClickable(false);
                    // sendEmptyMessage leaves arg1 at 0, so most posts also refresh. getFreeNum
                    // posts this with arg1 1 because it runs inside a getTopInfo response and
                    // would otherwise start another one.
                    if (msg.arg1 == 0) {
                        getTopInfo(0);
                    }
                    break;
                // One tick of the plain text countdown. The zero check runs before decrementing,
                // so from 2 the ticks go 1, 0 and then hand off to 11. Removing pending 6s before
                // re-posting keeps one delayed chain even when getTopInfo posts 6 again.
                case 6:
                    if (wordtime <= 0) {
                        handler.sendEmptyMessage(11);
                    } else {
                        wordtime--;
                        Log.e("fhp", "有没有在计算普通剩余时间:" + TimeUtils.secToTime(wordtime));
                        handler.removeMessages(6);
                        handler.sendMessageDelayed(handler.obtainMessage(6), 1000);
                    }
                    break;
                // Voice countdown with the same re-post pattern, also showing the remaining time
                // in tv_phonetime. At zero it goes to 10, except while MsgFragment.isKf is set,
                // when it keeps ticking.
                case 7:
                    if (calltime <= 0 && !MsgFragment.isKf) {
                        handler.sendEmptyMessage(10);
                    } else {
                        calltime--;
                        Log.e("fhp", "有没有在计算剩余时间:" + TimeUtils.secToTime(calltime));
                        tv_phonetime.setText("订单时间:" + TimeUtils.secToTime(calltime));
                        handler.removeMessages(7);
                        handler.sendMessageDelayed(handler.obtainMessage(7), 1000);
                    }
                    break;
                // Marks a call as active and starts the voice countdown.
                case 8:
                    BaseCallActivity.isCall = true;
                    handler.sendEmptyMessage(7);
                    break;
                // Call ended or failed to start: hangs up and stops the voice tick. With voice
                // time left it shows the remainder and refetches. With none it clears the queue,
                // posts 5 to lock the UI, toasts and refetches.
                case 10:
                    //取消界面操作
                    handler.removeMessages(7);
                    Log.e("fhp", "取消界面操作");
                    RongCallClient.getInstance().hangUpCall(MainActivity.targetId);
                    handler.removeMessages(7);
                    if (calltime != 0) {
                        tv_phonetime.setText("订单时间" + TimeUtils.secToTime(calltime));
                        tv_phonetime.setVisibility(View.VISIBLE);
                        getTopInfo(0);
                    } else {
                        tv_talkTime.setText("订单已结束");
                        Log.e("handlerMsg", "4");
                        if (!BaseCallActivity.isComing) {
                            handler.removeMessages(10);
                        }
                        // Dropping every pending message also stops ticks 6 and 13, so no
                        // countdown restarts after the voice order ends.
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessage(5);
                        Toast.makeText(ConversationActivity.this, "语音聊天分钟数已用完，请重新下单", Toast.LENGTH_SHORT).show();
                        getTopInfo(0);
                    }
                    break;
                // Plain text time ran out. The server is told to stop the timer first. If package
                // time remains, its text is shown and input unlocked; otherwise the order is ended
                // through 5 and isEnd is set. Message 4 is queued in both branches.
                case 11:
                    //文字
                    stopTextTalk();
                    handler.removeMessages(6);
                    if (!wordpackge.equals("0:0:0")) {
                        tv_talkTime.setText("订单聊天时长：" + wordpackge);
                        handler.sendEmptyMessage(3);
                    } else {
                        tv_talkTime.setText("订单已结束");
                        handler.sendEmptyMessage(5);
                        Log.e("handlerMsg", "3");
                        if (!BaseCallActivity.isComing) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        Toast.makeText(ConversationActivity.this, "文字聊天分钟数已用完，请重新下单", Toast.LENGTH_SHORT).show();
                        getTopInfo(0);
                        isEnd = true;
                    }
                    handler.sendEmptyMessage(4); //时间都已经用完了 暂停按钮就不要显示出来了
                    break;
                // Refresh request posted by the order-window event and by the free-message checks.
                // The wait dialog appears only before the first successful load, and exceptions
                // from show() are dropped so the refetch still runs.
                case 12: //刷新顶部信息
                    try {
                        if (isFirst == 0) {
                            waitDialog.show();
                        }
                    } catch (Exception e) {
                    }
                    getTopInfo(0);
                    break;

                // Package countdown tick. At zero (outside kf chat) it resets wordpackge to
                // '0:0:0' so later checks see no package, hides both buttons, clears all pending
                // messages and posts 5. Otherwise it decrements, shows H:M:S, re-applies
                // start/pause visibility and re-posts itself after 1000 ms.
                case 13:
                    if (wordpackgeTime <= 0 && !MsgFragment.isKf) {
                        wordpackgeTime = 0;
                        wordpackge = "0:0:0";
                        tv_talkTime.setText("订单已结束");
                        Log.e("handlerMsg", "2");
                        tv_pause.setVisibility(View.GONE);
                        tv_start.setVisibility(View.GONE);
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessage(5);
                        Toast.makeText(ConversationActivity.this, "文字套餐聊天分钟数已用完，请重新下单", Toast.LENGTH_SHORT).show();
                        getTopInfo(0);
                    } else {
                        //如果有套餐
                        tv_start.setVisibility(View.GONE);
                        tv_pause.setVisibility(SPUtils.getUser(getApplication()).getIdentity() == 0 ? View.VISIBLE:View.GONE);
                        wordpackgeTime--;
                        Log.e("fhp", "有没有在计算剩余时间:" + TimeUtils.secToTime(wordpackgeTime));
                        tv_talkTime.setText("订单聊天时长:" + TimeUtils.secToTime(wordpackgeTime));
                        handler.removeMessages(13);
                        handler.sendMessageDelayed(handler.obtainMessage(13), 1000);
                    }
                    break;

                // Package paused: stops the 13 chain and shows start again for identity 0 only.
                case 14: // 暂停
                    tv_start.setVisibility(SPUtils.getUser(getApplication()).getIdentity() == 0 ? View.VISIBLE:View.GONE);
                    tv_pause.setVisibility(View.GONE);
                    handler.removeMessages(13);
                    break;
            }
        }
    };

    /**
     * EventBus registration happens before initData starts its requests, so String and call events
     * posted meanwhile are received. initView must run before initData, which writes to the views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        EventBus.getDefault().register(this);
        flag = 1;
        getWindow().setType(32);
        initView();
        initData();
    }

    /**
     * Refetches order state after '微信支付成功' or '关闭下单窗口'. EventBus dispatches by parameter type, so
     * this method, handReason, getCallTime(String) and sendingMsg all receive every String event
     * and filter it themselves.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshTime(String msg) {
        if (msg.equals("微信支付成功") || msg.equals("关闭下单窗口")) {
            getTopInfo(0);
        }
    }
    /**
     * Parameters for sendChatSuccess, overwritten by handReason just before each call.
     */
    private int teacher_id = 0;
    private int uid = 0;
    private int sendType = 0;
    private int send = 0;

    /**
     * Clears every queued handler message so no countdown tick touches views after destruction.
     * Resets isKf and flag, and nulls the static conversation fields on MainActivity and dataBean.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MsgFragment.isKf = false;
        flag = 2;
        handler.removeMessages(3);
        handler.removeMessages(7);
        handler.removeCallbacksAndMessages(null);
        MainActivity.targetId = null;
        MainActivity.titleName = null;
        MainActivity.portraitUri = null;
        dataBean = null;
    }

    /**
     * Runs on a background thread for each String event and acts only on '发送成功'. For identity 0
     * outside kf chat with no plain text time, it first asks getFreeNum(1) to count the message.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handReason(String msg) {
            Log.e("zy", "msg:" + msg.toString());
        if (msg.equals("发送成功")) {
            if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
                //现在是发出去的消息  并不是接受的消息
                if (!MsgFragment.isKf) {
                    // A running plain text order is paid time, so the free counter is not touched.
                    if (wordtime > 0) return;
                    getFreeNum(1);
                }
            }
        }
        // Fills the report by role, then sends it. Both ids are parsed from the intent's targetId
        // query parameter, so a non-numeric id throws NumberFormatException on this background
        // thread.
        if (!msg.equals("发送成功")) return;
        if (SPUtils.getUser(getApplication()).getIdentity() == 0) {   //这是普通用户
            uid = SPUtils.getUser(getApplication()).getUid();
            teacher_id = Integer.parseInt(getIntent().getData().getQueryParameter("targetId"));
            send = 1;
            // countTalk here still holds the value from before the getFreeNum request above, which
            // completes asynchronously. With 0 or more free messages left the type is 1, otherwise
            // 2.
            if (countTalk >= 0) {
                sendType = 1;
            } else {
                sendType = 2;
            }
        } else {
            teacher_id = SPUtils.getUser(getApplication()).getUid();
            uid = Integer.parseInt(getIntent().getData().getQueryParameter("targetId"));
            send = 2;
            sendType = 2;
        }
        sendChatSuccess();
    }

    /**
     * On a StartTalkVEvent, only when this side placed the call (isComing false), reports a voice
     * start. For identities 0 and 1, uid is the identity-0 side and to_uid the identity-1 side.
     * Code 0 opens the audio call and starts the countdown; any other code hangs up.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void startVoi(StartTalkVEvent event) {
        if (!BaseCallActivity.isComing) {
            Log.e("fhp", "uid" + SPUtils.getUser(getApplication()).getUid() + "----to_uid" + Integer.valueOf(MainActivity.targetId));
            OkGo.<String>post(Constans.VoiceTalkStart)
                    .params("uid", SPUtils.getUser(getApplication()).getIdentity() == 0 ?
                            SPUtils.getUser(getApplication()).getUid() : Integer.valueOf(MainActivity.targetId))
                    .params("to_uid", SPUtils.getUser(getApplication()).getIdentity() == 1 ?
                            SPUtils.getUser(getApplication()).getUid() : Integer.valueOf(MainActivity.targetId))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject object = JSON.parseObject(response.body());
                            int code = object.getInteger("code");
                            if (code == 0) {
                                handler.sendEmptyMessage(8);
                                RongCallKit.startSingleCall(ConversationActivity.this, MainActivity.targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                                BaseCallActivity.isCall = true;
                                Log.e("zy", "接通语音-------------------------");
                                handler.sendEmptyMessage(7);
                            } else {
                                Toast.makeText(ConversationActivity.this, "连接失败", Toast.LENGTH_SHORT).show();
                                RongCallClient.getInstance().hangUpCall(MainActivity.targetId);
                            }
                        }
                    });
        }
    }

    /**
     * Same start report as startVoi, except uid is always this account and to_uid the peer,
     * whatever the role.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void sendMsg(SendTalkVEvent event) {
        if (!BaseCallActivity.isComing) {
            Log.e("fhp", "uid" + SPUtils.getUser(getApplication()).getUid() + "----to_uid" + Integer.valueOf(MainActivity.targetId));
            OkGo.<String>post(Constans.VoiceTalkStart)
                    .params("uid", SPUtils.getUser(getApplication()).getUid())
                    .params("to_uid", Integer.valueOf(MainActivity.targetId))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject object = JSON.parseObject(response.body());
                            int code = object.getInteger("code");
                            if (code == 0) {
                                handler.sendEmptyMessage(8);
                                RongCallKit.startSingleCall(ConversationActivity.this, MainActivity.targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                                BaseCallActivity.isCall = true;
                                handler.sendEmptyMessage(7);
                                Log.e("zy", "接通语音-------------------------");
                            } else {
                                Toast.makeText(ConversationActivity.this, "连接失败", Toast.LENGTH_SHORT).show();
                                RongCallClient.getInstance().hangUpCall(MainActivity.targetId);
                            }
                        }
                    });
        }
    }

    /**
     * Among all String events only '关闭下单窗口' passes this test; it posts 12, which refetches.
     * refreshTime also receives the same event and calls getTopInfo directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getCallTime(String msg) {
        if (!msg.equals("刷新会话列表") && !msg.equals("发送成功") && msg.equals("关闭下单窗口")) {
            handler.sendEmptyMessage(12);
        }
    }

    /**
     * Duration of the last ended call in whole seconds, set by getCallTime(CallEvent).
     */
    private int time3;

    /**
     * Runs on a background thread when the call screen reports a finished call, so view changes
     * here go through the handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void getCallTime(BaseCallActivity.CallEvent event) {
        Log.e("fhp", "接收到取消的事件");
        // Event times are in milliseconds and the difference is cut to whole seconds, e.g.
        // 1,000,000 to 1,065,500 gives 65. The stop report gets both times in seconds. A call
        // shorter than one second is hung up and handled by message 10, not reported.
        time3 = (int) (event.getEndTime() - event.getStartTime()) / 1000;
        Log.e("fhp", "通话时间" + time3);
        if (time3 > 0) {
            Log.e("fhp", "开始访问取消接口");
            stopVoiceTalk(String.valueOf(event.getStartTime() / 1000), String.valueOf(event.getEndTime() / 1000), time3);
        } else {
            RongCallClient.getInstance().hangUpCall(MainActivity.targetId);
            handler.sendEmptyMessage(10);
        }
        // Cleared after either branch, so the back-arrow prompt and the img_phone tap no longer
        // treat a call as active.
        BaseCallActivity.isCall = false;
    }

    /**
     * Binds every view field. It must run before initData, initPop and setOnClick, which all use
     * these fields. img_kf starts hidden.
     */
    private void initView() {
        title = findViewById(R.id.tv_toolbar_title);
        tvStatus = findViewById(R.id.tvStatus);
        btLeft = findViewById(R.id.bt_left);
        xinxi_iv = findViewById(R.id.xinxi_iv);
        btnmore = findViewById(R.id.iv_toolbar_more);
        ll_title = findViewById(R.id.ll_title);    //非导师端的顶部信息
        ll_phone = findViewById(R.id.ll_phone);
        phone_tv = findViewById(R.id.phone_tv);
        ll_im_more = findViewById(R.id.ll_im_more);   //顶部信息
        tabLayout = findViewById(R.id.tablayout);
        im_img_tx = findViewById(R.id.im_img_tx);
        im_img_th = findViewById(R.id.im_img_th);
        im_helpnum = findViewById(R.id.im_helpnum);
        im_fansnum = findViewById(R.id.im_fansnum);
        im_good = findViewById(R.id.im_good);
        tv_comment = findViewById(R.id.tv_comment);
        okorder = findViewById(R.id.okorder);
        tv_conern = findViewById(R.id.tv_conern);
        ll_teacher_head = findViewById(R.id.ll_teacher_head);
        tablayout_teacher = findViewById(R.id.tablayout_teacher);
        img_phone = findViewById(R.id.img_phone);
        talk_phone_rel = findViewById(R.id.talk_phone_rel);
        load_rel = findViewById(R.id.load_rel);
        zzzs_view = findViewById(R.id.zzzs_view);
        img_teacher_phone = findViewById(R.id.img_teacher_phone);
        img_teacher_talk = findViewById(R.id.img_teacher_talk);
        tv_phonetime = findViewById(R.id.tv_phonetime);
        img_kf = findViewById(R.id.img_kf);
        //开始 暂停
        tv_start = findViewById(R.id.tv_start);
        tv_pause = findViewById(R.id.tv_pause);
        tv_payorder = findViewById(R.id.tv_payorder);
        tv_talkTime = findViewById(R.id.tv_talkTime);
        rc_send_toggle = findViewById(R.id.rc_send_toggle);
        rc_edit_text = findViewById(R.id.rc_edit_text);
        rl_startAdpause = findViewById(R.id.rl_startAdpause);
        rc_emoticon_toggle = findViewById(R.id.rc_emoticon_toggle); //表情按钮
        rc_plugin_toggle = findViewById(R.id.rc_plugin_toggle); //加号按钮
        is_zhiz_iv = findViewById(R.id.is_zhiz_iv);
        zzzs_tv = findViewById(R.id.zzzs_tv);
        img_kf.setVisibility(View.GONE);
    }

    /**
     * Reads the conversation's title and targetId from the intent's data Uri query parameters into
     * MainActivity statics. A pending MainActivity.isCallPhone is consumed once, to open with the
     * phone panel selected.
     */
    private void initData() {
        friendDao = FriendDao.getInstance(this, 1);
        waitDialog = new WaitDialog(getApplicationContext());
        waitDialog.setCancelable(false);
        // getData() must be non-null here; handReason and this method both dereference it.
        MainActivity.titleName = getIntent().getData().getQueryParameter("title");
        MainActivity.targetId = getIntent().getData().getQueryParameter("targetId");
        tvStatus.setVisibility(View.VISIBLE);

        if (MainActivity.isCallPhone) {
            MainActivity.isCallPhone = false;
            ll_phone.setVisibility(View.VISIBLE);
            img_teacher_phone.setImageResource(R.mipmap.icon_dianhua_select);
            img_teacher_talk.setImageResource(R.mipmap.icon_xinxi_not_select);
            img_phone.setImageResource(R.mipmap.icon_dianhua_select);
            xinxi_iv.setImageResource(R.mipmap.icon_xinxi_not_select);
        }
        //  在线客服/  用户分为在线客服 导师端用户  普通用户    导师需要显示单的时间
        //普通用户需要有倒计时
        if (!TextUtils.isEmpty(MainActivity.titleName)) {
            title.setText(MainActivity.titleName);
        }
        Log.e("zy", "initData: " + MsgFragment.isKf);
        // The customer-service title hides every order view and never calls getTopInfo from here.
        // Otherwise identity 0 and 1 get their header layouts and a first getTopInfo(1);
        // identities other than 0 and 1 get neither.
        if ("在线客服".equals(MainActivity.titleName)) {   //在线客服   直接隐藏顶部信息
            ll_title.setVisibility(View.GONE);
            ll_im_more.setVisibility(View.GONE);
            ll_teacher_head.setVisibility(View.GONE);
            rl_startAdpause.setVisibility(View.GONE);
            okorder.setVisibility(View.GONE);
            load_rel.setVisibility(View.GONE);
        } else {
            if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
                ll_title.setVisibility(View.VISIBLE);
                ll_im_more.setVisibility(View.VISIBLE);
                ll_teacher_head.setVisibility(View.GONE);
                tv_phonetime.setVisibility(View.VISIBLE);
                okorder.setVisibility(View.VISIBLE);
                getTopInfo(1);
            } else if (SPUtils.getUser(getApplication()).getIdentity() == 1) {
                ll_title.setVisibility(View.GONE);
                ll_im_more.setVisibility(View.VISIBLE);
                talk_phone_rel.setVisibility(View.VISIBLE);
                tv_phonetime.setVisibility(View.VISIBLE);
                okorder.setVisibility(View.GONE);
                tv_start.setVisibility(View.GONE);
                tv_pause.setVisibility(View.GONE);
                getTopInfo(1);
            }
        }
        // The report sheet is built only when this category request succeeds. Until then the
        // menu's report entry just closes the menu.
        getReportCateList();
        addVisitor();
        // initPop must run before setOnClick, which attaches a dismiss listener to popupWindow.
        initPop();
        setOnClick();
    }

    /**
     * Report sheet and its list, created by initReportPop after the categories load.
     */
    private PopupWindow reportPopupWindow;
    private MyPopAdapter myPopAdapter;
    private RecyclerView listview;

    /**
     * Builds the bottom report sheet from catstr. A tap reports the peer under the cat_id at the
     * same position in reportLists, which works because getReportCateList fills both lists in the
     * same order.
     */
    private void initReportPop() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.im_report_pop, null);
        myPopAdapter = new MyPopAdapter(catstr);
        listview = view1.findViewById(R.id.pop_listview);
        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview.setAdapter(myPopAdapter);
        //固定列表高度
        ViewGroup.LayoutParams layoutParams = listview.getLayoutParams();
        // 60 dp per item up to four items, and a fixed 300 dp beyond that: 3 items give 180 dp, 4
        // give 240 dp, 7 give 300 dp, 0 gives a zero-height list.
        if (catstr.size() > 4) {
            layoutParams.height = DensityUtil.dip2px(this, 300);
        } else {
            layoutParams.height = DensityUtil.dip2px(this, catstr.size() * 60);
        }
        listview.setLayoutParams(layoutParams);
        TextView dimiss = view1.findViewById(R.id.dismiss_tv);
        dimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
            }
        });
        // userInfo is the peer built in getTopInfo, so its user id is the reported account.
        myPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reportPopupWindow.dismiss();
                reportTeacher(SPUtils.getUser(getApplication()).getUid(), userInfo.getUserId(), reportLists.get(position).getCat_id());
            }
        });
        reportPopupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        reportPopupWindow.setBackgroundDrawable(new BitmapDrawable());   //设置背景图片，不能在布局中设置，要通过代码来设置
        reportPopupWindow.setOutsideTouchable(true);            //触摸PopupWindow外部区域，是否使其消失
        reportPopupWindow.setFocusable(true);                    //设置PopupWindow可获得焦点
        reportPopupWindow.setContentView(view1);                 //设置PopupWindow显示的内容
        // measure(0, 0) passes UNSPECIFIED specs, so the content view gets a measured size without
        // a parent.
        reportPopupWindow.getContentView().measure(0, 0);
        reportPopupWindow.getContentView().getMeasuredWidth();       //获取PopupWindow显示内容的宽度

    }

    /**
     * Refetches profile and counters every time the screen returns to the foreground, so the
     * countdowns match the server after other screens have run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTopInfo(0);
        if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
            boolean isCall = BaseCallActivity.isCall;
        }
    }

    /**
     * Wires every listener. The message template and conversation click listener at the end are
     * registered on RongIM itself, not on this activity's views.
     */
    public void setOnClick() {

        // Back arrow, also triggered by the hardware back key through onKeyDown. Each exit path
        // posts a TargeIdEvent with the current targetId, clears isKf and finishes.
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TargeIdEvent event = new TargeIdEvent();
                event.setTargeId(MainActivity.targetId);
                // && binds tighter than ||. The prompt appears when identity 0 has a running text
                // order (start/pause row and pause both visible), or when any call is active for
                // any identity.
                if (SPUtils.getUser(getApplication()).getIdentity() == 0 && rl_startAdpause.getVisibility() == View.VISIBLE && tv_pause.getVisibility() == View.VISIBLE || BaseCallActivity.isCall) {
                    //正在开始接单
                    new AlertDialog.Builder(ConversationActivity.this).setTitle("温馨提示")
                            .setMessage("正在聊天中,退出将会继续消耗聊天计时,是否退出?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    RongCallClient.getInstance().hangUpCall(MainActivity.targetId);
                                    MsgFragment.isKf = false;
                                    EventBus.getDefault().post(event);
                                    finish();
                                }
                            }).setNegativeButton("取消", null).show();
                } else {
                    MsgFragment.isKf = false;
                    EventBus.getDefault().post(event);
                    finish();
                }

            }
        });
        // The avatar opens the peer's space. targetId is parsed as an int here and in the other
        // screen launches, so a non-numeric id throws.
        im_img_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConversationActivity.this, MySpaceActivity.class);
                intent.putExtra("to_uid", Integer.valueOf(MainActivity.targetId));
                startActivity(intent);
            }
        });
        // Tab 0 hides the phone panel and tab 1 shows it; tab 2 changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        ll_phone.setVisibility(View.GONE);
                        break;
                    case 1:
                        //拨打电话
                        ll_phone.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Both role branches start a call when calltime is non-zero and differ only in the toast.
        // calltime comes from getTopInfo and is decremented by message 7 during a call.
        phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getUser(getApplication()).getIdentity() == 1) {     //  导师端
                    if (calltime != 0) {    //有套餐   直接打开语音
                        startVoiceTalk();
                    } else {
                        Toast.makeText(ConversationActivity.this, "该用户暂未购买通话服务", Toast.LENGTH_SHORT).show();

                    }
                } else {                //  用户端
                    if (calltime != 0) {
                        startVoiceTalk();
                    } else {
                        Toast.makeText(ConversationActivity.this, "请先购买语音聊天服务", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The phone and message icon pairs act as a two-way selector: the selected pair marks
        // which panel is open, and the phone panel is shown or hidden to match.
        img_teacher_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_phone.setVisibility(View.VISIBLE);
                img_teacher_phone.setImageResource(R.mipmap.icon_dianhua_select);
                img_teacher_talk.setImageResource(R.mipmap.icon_xinxi_not_select);
            }
        });
        img_teacher_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_phone.setVisibility(View.GONE);
                img_teacher_phone.setImageResource(R.mipmap.icon_dh);
                img_teacher_talk.setImageResource(R.mipmap.icon_xx_ct);
            }
        });

        // Same tab handling as tabLayout, for the second header's tab strip.
        tablayout_teacher.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        ll_phone.setVisibility(View.GONE);
                        break;
                    case 1:
                        //拨打电话
                        ll_phone.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //语音咨询
        img_phone.setOnClickListener(new View.OnClickListener() {
            // With no active call, identity 0 with voice time gets the phone panel and the phone
            // icons selected; identity 0 without time and every other identity get a toast. With a
            // call active, a tap hangs up and clears isCall immediately.
            @Override
            public void onClick(View v) {
                //语音  判断有没有购买语音咨询服务
                if (!BaseCallActivity.isCall) {
                    if (SPUtils.getUser(getApplication()).getIdentity() == 0) {    //用户端
                        if (calltime != 0) {   //订单有时间 直接显示通话栏
                            img_phone.setImageResource(R.mipmap.icon_dianhua_select);
                            xinxi_iv.setImageResource(R.mipmap.icon_xinxi_not_select);
                            img_teacher_phone.setImageResource(R.mipmap.icon_dianhua_select);
                            img_teacher_talk.setImageResource(R.mipmap.icon_xinxi_not_select);
                            ll_phone.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(ConversationActivity.this, "请先购买语音聊天服务", Toast.LENGTH_SHORT).show();
                        }
                    } else {                                                                    //导师端
                        Toast.makeText(ConversationActivity.this, "导师不能主动发起语音聊天", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    RongCallClient.getInstance().hangUpCall(MainActivity.targetId);
                    BaseCallActivity.isCall = false;
                }
            }
        });
        //消息
        xinxi_iv.setOnClickListener(new View.OnClickListener() {
            // Selects the message view: resets all four icons and hides the phone panel.
            @Override
            public void onClick(View v) {
                xinxi_iv.setImageResource(R.mipmap.icon_xx_ct);
                img_teacher_phone.setImageResource(R.mipmap.icon_dh);
                img_phone.setImageResource(R.mipmap.icon_dh);
                img_teacher_talk.setImageResource(R.mipmap.icon_xx_ct);
                ll_phone.setVisibility(View.GONE);
            }
        });


        // Toggles the overflow menu and dims the window to alpha 0.5 while it shows.
        btnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    int xoff = -popupWindow.getWidth() + btnmore.getWidth() + 20;//xoff是x轴的偏移量。由于popupWindow的宽度大于按钮的宽度，虽然设置了右对齐但是popupWindow的右侧会和button右侧有一段宽度的差距。
                    popupWindow.showAsDropDown(v, xoff, 0);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();       //弹出popupWindow，设置背景颜色
                    lp.alpha = 0.5f;
                    getWindow().setAttributes(lp);
                }
            }
        });

        // Restores full opacity on every dismissal, including outside touches and the dismisses
        // made by the menu items and addBlackList.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//popupWindow消失并撤销背景颜色
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ConversationActivity.this, AboutCommentAty.class);
                intent1.putExtra("to_uid", Integer.valueOf(MainActivity.targetId));
                startActivity(intent1);
            }
        });
        // Compares targetId as a string with this account's pid. Ordering from the parent account
        // is refused; any other peer opens MyDialogActivity.
        okorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //主账号id要与人员列表做比较 预防用子账号抢了主账号的人
                if (MainActivity.targetId.equals(String.valueOf(SPUtils.getUser(getApplication()).getPid()))) {
                    Toast.makeText(ConversationActivity.this, "无法给自己主账号下单", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(ConversationActivity.this, MyDialogActivity.class));
                }
            }
        });

        // The label text is the only follow state kept locally: '+ 关注' follows and '已关注'
        // unfollows. Message 1 flips the label after the request succeeds.
        tv_conern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_conern.getText().equals("+ 关注")) {
                    getConernResult();
                } else if (tv_conern.getText().equals("已关注")) {
                    getCancleConern();
                }
            }
        });
        img_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Starts a timed text session when a package has time (anything but '0:0:0') or plain time
        // remains. With neither, it hides the start, pause and pay-order buttons and unlocks input
        // via 3.
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wordpackge.equals("0:0:0")) {
                    startTextTalk();
                } else if (wordtime > 0) {
                    startTextTalk();
                } else {
                    //直接显示发送框框
                    tv_start.setVisibility(View.GONE);
                    tv_pause.setVisibility(View.GONE);
                    tv_payorder.setVisibility(View.GONE);
                    handler.sendEmptyMessage(3);
                }
            }
        });
        // Also reached from message 11 when plain time runs out, so pausing and expiry share the
        // same server call.
        tv_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击暂停
                stopTextTalk();
            }
        });
        // Tap guard for identity 0 outside kf chat; other identities are never blocked here.
        rc_edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MsgFragment.isKf) {
                    return;
                }

                if (SPUtils.getUser(getApplication()).getIdentity() == 0) {            //用户端
                    if (wordtime <= 0 && wordpackge.equals("0:0:0")) {        //没有普通套餐   和特定套餐都没有时间
                        // The inner test needs both counters at exactly 0 and no free messages.
                        // Then it locks the box with an order prompt and posts 12 to refetch the
                        // free count.
                        if (wordtime == 0 && wordpackgeTime == 0 && countTalk <= 0) {

                            Toast.makeText(ConversationActivity.this, "今日免费聊已用完", Toast.LENGTH_SHORT).show();
                            rc_edit_text.setHint("如需继续咨询,请下单");
                            rc_edit_text.setHintTextColor(getResources().getColor(R.color.text_sticker_yellow_easy_photos));
                            rc_edit_text.clearFocus();
                            rc_edit_text.setFocusable(false);
                            //更新免费消息剩余条数
                            handler.sendEmptyMessage(12);
                        }
                    } else {                                //有套餐

                        // Paid time exists but no session has started: the box is locked via 4
                        // until start is tapped.
                        if (tv_start.getVisibility() == View.VISIBLE) { //有套餐  未开始
                            Toast.makeText(ConversationActivity.this, "请点击开始进行聊天", Toast.LENGTH_SHORT).show();
                            rc_edit_text.setHint("");
                            handler.sendEmptyMessage(4);
                        }
                    }

                }

            }
        });

        // Replaces RongIM's renderer for information notifications with the provider below, on
        // every setOnClick run.
        RongIM.registerMessageTemplate(new MyInfoNotificationMsgItemProvider());
        RongIM.getInstance().setConversationClickListener(new MyConversationClickLisenter());
        load_rel.setOnClickListener(new View.OnClickListener() {   //防止透传
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Received text turns white on the qian_blue background; sent text only switches to black and
     * keeps its default background.
     */
    @ProviderTag(messageContent = TextMessage.class, showReadState = true)
    public class MyTextMessageItemProvider extends TextMessageItemProvider {
        @Override
        public void bindView(View v, int position, TextMessage content, UIMessage message) {
            super.bindView(v, position, content, message);
            TextView view = (TextView) v;
            if (message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.RECEIVE) {
                //接受的颜色
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(getResources().getColor(R.color.qian_blue));
            } else {
                view.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * On '发送中', identity 0 outside kf chat with no plain text time sees the wait dialog while the
     * send is counted against the free quota. A later response dismisses it, such as a successful
     * getTopInfo.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void sendingMsg(String s) {          //刚刚发出的消息
        if (s.equals("发送中")) {
            if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
                if (!MsgFragment.isKf) {
                    if (wordtime > 0) {
                        return;
                    }
                    try {
                        waitDialog.show();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Portrait and long-press hooks return false, which leaves those clicks to RongIM.
     * onMessageClick returns true for every message, marking each tap as handled here.
     */
    private class MyConversationClickLisenter implements RongIM.ConversationClickListener {

        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
            return false;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            return false;
        }

        /**
         * Image messages and information notifications are handled here; a tap on any other
         * message does nothing besides being logged.
         */
        @Override
        public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {      //点击消息事件
            MessageContent content = message.getContent();
            Log.e("fhp", "看一下消息的类型" + message.toString());
            // Opens the preview with the local Uri when one exists, otherwise the remote one.
            if (message.getObjectName().equals("RC:ImgMsg")) {
                ImageMessage imageMessage = (ImageMessage) message.getContent();
                Log.e("fhp", "打开预览图片" + imageMessage.getThumUri() + "--" + imageMessage.getLocalUri() + "---" + imageMessage.getRemoteUri());
                startActivity(new Intent(ConversationActivity.this, PreViewAty.class)
                        .putExtra("uri", imageMessage.getLocalUri() != null ? imageMessage.getLocalUri().toString() : imageMessage.getRemoteUri().toString())
                );
            }
            if (content instanceof InformationNotificationMessage) {
                InformationNotificationMessage inMessage = (InformationNotificationMessage) content;
                if (!TextUtils.isEmpty(inMessage.getMessage())) {
                    if (inMessage.getMessage().contains("发来一条鼓励语")) {
                        //获取e_id  和 order_id
                        String extra = inMessage.getExtra();
                        // e_id is the text from index 5 up to the first comma, and order_id
                        // everything from 10 characters past that comma. With the comma at index
                        // 7, e_id is characters 5–6 and order_id starts at index 17. An extra with
                        // no comma throws StringIndexOutOfBoundsException.
                        String e_id = extra.substring(5, extra.indexOf(","));
                        String order_id = extra.substring(extra.indexOf(",") + 10, extra.length());
                        Log.e("zy", "点击的消息内容：" + order_id);
                        // Either id empty opens the general EncourageAty; otherwise the evaluation
                        // list for that order opens, with e_id as an int and is_modify 0.
                        if (e_id.equals("") || order_id.equals("")) {
                            startActivity(new Intent(ConversationActivity.this, EncourageAty.class));
                        } else {
                            startActivity(new Intent(ConversationActivity.this, EvaluationListAty.class)
                                    .putExtra("to_uid", Integer.valueOf(MainActivity.targetId))
                                    .putExtra("order_id", order_id)
                                    .putExtra("e_id", Integer.valueOf(e_id))
                                    .putExtra("is_modify", 0)
                            );
                        }

                    } else if (inMessage.getMessage().contains("发送鼓励语")) {
                        String extra = inMessage.getExtra();
                        // The order id is everything after the first '='. An empty id consumes the
                        // tap without opening a screen.
                        String order_id = extra.substring(extra.indexOf("=") + 1, extra.length());
                        if (order_id.equals("")) return true;
                        startActivity(new Intent(ConversationActivity.this, EncourageForYouAty.class)
                                .putExtra("to_uid", MainActivity.targetId)
                                .putExtra("order_id", order_id)
                                .putExtra("head_pic", MainActivity.portraitUri)
                                .putExtra("nike_name", MainActivity.titleName)
                        );

                    } else if (inMessage.getMessage().contains("去晒单")) {
                        // Everything after the first '=' is passed on as the title of the share
                        // screen.
                        String extra = inMessage.getExtra();
                        String title = extra.substring(extra.indexOf("=") + 1, extra.length());
                        startActivity(new Intent(ConversationActivity.this, SunsheetActivity.class).putExtra("title", title));
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s, io.rong.imlib.model.Message message) {
            return false;
        }
    }


    /**
     * Renders centered information notifications with no portrait, progress, name prefix or
     * warning. RongIM reads these flags from the ProviderTag annotation.
     */
    @ProviderTag(centerInHorizontal = true, messageContent = InformationNotificationMessage.class, showPortrait = false, showProgress = false, showSummaryWithName = false, showWarning = false)
    public static class MyInfoNotificationMsgItemProvider extends InfoNotificationMsgItemProvider {

        private static class ViewHolder {
            TextView contentTextView;
        }

        /**
         * The ViewHolder set as the tag is read back by bindView. LinkMovementMethod lets spans in
         * the text receive touches.
         */
        @Override
        public View newView(Context context, ViewGroup group) {
            View view = LayoutInflater.from(context).inflate(R.layout.rc_item_information_notification_message, null);
            ViewHolder holder = new ViewHolder();
            holder.contentTextView = (TextView) view.findViewById(R.id.rc_msg);
            holder.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            view.setTag(holder);
            return view;
        }

        /**
         * Branches are tried in order and the first phrase found wins, so a message containing
         * both '去晒单' and '[' gets only the first styling.
         */
        @Override
        public void bindView(View v, int position, InformationNotificationMessage content, UIMessage message) {
            ViewHolder viewHolder = (ViewHolder) v.getTag();
            Log.e("xiaoxi", position + "---" + content.getMessage() + "---" + content.getExtra());
            if (content != null && !TextUtils.isEmpty(content.getMessage())) {
                SpannableString spannableString = new SpannableString(content.getMessage());
                ForegroundColorSpan firstSpan = new ForegroundColorSpan(Color.parseColor("#318DE8"));
                // The span covers four characters, ending one before the last: for a 20-character
                // message, indices 15 to 18. The '发送鼓励语' branch colors six characters the same
                // way, and the '发来一条鼓励语' branch the final three.
                if (content.getMessage().contains("去晒单")) {
                    spannableString.setSpan(firstSpan, spannableString.length() - 5, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.contentTextView.setText(spannableString);
                } else if (content.getMessage().contains("发送鼓励语")) {
                    spannableString.setSpan(firstSpan, spannableString.length() - 7, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.contentTextView.setText(spannableString);
                } else if (content.getMessage().contains("[")) {
                    SpannableString img = new SpannableString(content.getMessage());
                    ForegroundColorSpan thirdSpan = new ForegroundColorSpan(Color.parseColor("#222222"));
                    img.setSpan(thirdSpan, content.getMessage().indexOf("["), content.getMessage().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.contentTextView.setText(img);
                } else if (content.getMessage().contains("发来一条鼓励语")) {
                    SpannableString spannableString1 = new SpannableString(content.getMessage());
                    ForegroundColorSpan secondSpan = new ForegroundColorSpan(Color.parseColor("#318DE8"));
                    spannableString1.setSpan(secondSpan, spannableString1.length() - 3, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.contentTextView.setText(spannableString1);
                } else {
                    viewHolder.contentTextView.setText(content.getMessage());
                }
            }
        }

        @Override
        public Spannable getContentSummary(InformationNotificationMessage informationNotificationMessage) {
            return null;
        }

        @Override
        public void onItemClick(View view, int i, InformationNotificationMessage informationNotificationMessage, UIMessage uiMessage) {

        }

        @Override
        public void onItemLongClick(View view, int i, InformationNotificationMessage informationNotificationMessage, UIMessage uiMessage) {

        }

        /**
         * The Context overload returns the notification text as an unstyled SpannableString when
         * it is non-empty, and null otherwise.
         */
        @Override
        public Spannable getContentSummary(Context context, InformationNotificationMessage data) {
            if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                return new SpannableString(data.getMessage());
            }
            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds the overflow menu once. black_list is kept as a field so getTopInfo and addBlackList
     * can change its label later.
     */
    public void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.im_pop, null);
        //创建PopupWindow
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());   //设置背景图片，不能在布局中设置，要通过代码来设置
        popupWindow.setOutsideTouchable(true);            //触摸PopupWindow外部区域，是否使其消失
        popupWindow.setFocusable(true);                    //设置PopupWindow可获得焦点
        popupWindow.setContentView(view);                 //设置PopupWindow显示的内容
        //      获取控件

        TextView space = view.findViewById(R.id.space);     //主播空间
        TextView report_tv = view.findViewById(R.id.report_tv);   //投诉
        // A tap always calls addBlackList, which sends blackType to choose between adding and
        // removing.
        black_list = view.findViewById(R.id.blacklist);//加入黑名单

        black_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blackStatus == 1 || blackStatus == 3) {     //0 不是黑名单 1.我本人拉黑了   2.主播拉黑了本人  3.双方互相拉黑
                    addBlackList();
                } else {
                    addBlackList();
                }
            }
        });
        //       点击事件
        space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConversationActivity.this, MySpaceActivity.class);
                intent.putExtra("to_uid", Integer.valueOf(MainActivity.targetId));
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // Closes the menu first, then toggles the report sheet from the bottom. Before the
        // categories load, reportPopupWindow is null and the tap only closes the menu.
        report_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (reportPopupWindow == null) return;
                if (reportPopupWindow.isShowing()) {
                    reportPopupWindow.dismiss();
                } else {
                    reportPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        popupWindow.getContentView().measure(0, 0);
        popupWindow.getContentView().getMeasuredWidth();       //获取PopupWindow显示内容的宽度

    }

    /**
     * Central refresh of profile and order state. send is 1 from initData and 0 from every other
     * caller. The cache key is a fixed prefix plus targetId, so cached responses are kept per
     * peer.
     */
    public void getTopInfo(int send) {
        load_rel.setVisibility(MsgFragment.isKf ? View.GONE : View.VISIBLE);
        OkGo.<String>post(Constans.UserZone)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("to_uid", MainActivity.targetId)
                .params("type", 1)
                .params("send", send)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("http://api.host.example/api/Users/userZone" + MainActivity.targetId)
                .execute(new StringCallback() {
                    // Hides the loading cover and, only before the first successful load and
                    // outside kf chat, shows the wait dialog.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        load_rel.setVisibility(View.GONE);
                        if (isFirst == 0) {
                            Log.e("fhp", "是不是客服" + MsgFragment.isKf);
                            if (!MsgFragment.isKf) {
                                try {
                                    waitDialog.show();
                                } catch (Exception e) {
                                }
                            }
                        }


                    }

                    // isFirst becomes 1 on any response, so later refreshes never show the dialog
                    // from onStart.
                    @Override
                    public void onSuccess(Response<String> response) {
                        isFirst = 1;
                        load_rel.setVisibility(View.GONE);
                        JSONObject object = JSON.parseObject(response.body());
                        //当前时间戳
                        long currentTimeStamp = object.getLong("time");

                        // The server's 'time' field is read in seconds; it is multiplied by 1000
                        // below before formatting.
                        SimpleDateFormat format22 = new SimpleDateFormat("HH:mm");
                        if (object.getInteger("code") == 0) {
                            Gson gson = new Gson();
                            // The data object is re-serialized to text and parsed by Gson into the
                            // statically shared bean.
                            dataBean = gson.fromJson(object.getString("data").toString(), new TypeToken<UserZoneBean.DataBean>() {
                            }.getType());
                            MainActivity.portraitUri = dataBean.getUser_info().getHead_pic();
                            MainActivity.isZhiz = !TextUtils.isEmpty(dataBean.getUser_info().getCertifications());
                            MainActivity.titleName = dataBean.getUser_info().getNick_name();
                            try {
                                // Stores the peer's id, name and avatar in the local FriendDao.
                                // Any exception, including a non-numeric targetId, is dropped.
                                friendDao.add(new UserInfoBean(Integer.valueOf(MainActivity.targetId), MainActivity.titleName, MainActivity.portraitUri));
                            } catch (Exception e) {
                            }
                            // blackType is derived here on every refresh, so a block set elsewhere
                            // is reflected the next time the menu opens.
                            blackStatus = dataBean.getOther_info().getBlack();
                            words_switch = dataBean.getUser_info().getWords_switch();  //是否可以打字聊
                            voice_switch = dataBean.getUser_info().getVoice_switch();  //是否可以语音聊
                            if (blackStatus == 1 || blackStatus == 3) {   //  0 不是黑名单  1.我把别人加入黑名单  2.别人把我加入黑名单  3.双方互相加入黑名单
                                black_list.setText("   移除黑名单");
                                blackType = 0;
                            } else {
                                black_list.setText("   加入黑名单");
                                blackType = 1;
                            }
                            //头部信息
                            Glide.with(getApplicationContext()).load(MainActivity.portraitUri).into(im_img_tx);
                            Glide.with(getApplicationContext()).load(MainActivity.portraitUri).into(im_img_th);
                            im_helpnum.setText(dataBean.getUser_info().getHelp_num() + "");//帮助的人数
                            im_good.setText(dataBean.getOther_info().getFeedback());//好评率
                            tv_comment.setText("评价" + dataBean.getOther_info().getReceive_comment_num() + ">");

                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");

                            // Total time arrives in seconds and is shown in hours with two
                            // decimals, e.g. 5400 gives '1.50h'.
                            im_fansnum.setText(decimalFormat.format((double) dataBean.getUser_info().getTotal_time() / 3600.0) + "h");//总时长
                            // Status 1 shows online in green and 0 resting in amber; any other
                            // value leaves the previous text.
                            if (dataBean.getUser_info().getReceipt_status() == 1) {
                                tvStatus.setText("在线");//"在线"
                                tvStatus.setTextColor(Color.parseColor("#19BA92"));
                            } else if (dataBean.getUser_info().getReceipt_status() == 0) {
                                tvStatus.setText("休息中");//休息中
                                tvStatus.setTextColor(Color.parseColor("#F9B625"));
                            }


                            //  让头部信息关联跟上titleName  和 portraitUri
                            MainActivity.titleName = dataBean.getUser_info().getNick_name();  //刷新title
                            MainActivity.portraitUri = dataBean.getUser_info().getHead_pic();  //刷新头像


                            //第一步拿到套餐剩余时间
                            if (!dataBean.getOther_info().getOrder_info().getWord_package_left_time().equals("0")) {
                                wordpackge = dataBean.getOther_info().getOrder_info().getWord_package_left_time();
                            } else {
                                wordpackge = "0:0:0";
                                wordpackgeTime = 0;
                            }
                            // A non-empty order title means an order exists. A title containing
                            // '文字' takes the plain text path; any other title takes the package
                            // path below.
                            if (!TextUtils.isEmpty(dataBean.getOther_info().getOrder_info().getOrder_title())) { //如果现在处于有订单的时候
                                if (dataBean.getOther_info().getOrder_info().getOrder_title().contains("文字")) {
                                    //隐藏下单按钮
                                    rc_edit_text.setHint("");
                                    tv_payorder.setVisibility(View.GONE);
                                    rl_startAdpause.setVisibility(View.VISIBLE);
                                    // The end time printed below is server 'time' plus these
                                    // seconds, formatted as HH:mm in the device time zone. With
                                    // 600 seconds left it shows the server clock ten minutes
                                    // later.
                                    wordtime = dataBean.getOther_info().getOrder_info().getWord_left_time();
                                    long wordtimeStamp = currentTimeStamp + Long.parseLong(wordtime + "");
                                    // Paused order: start is offered to identity 0 only while
                                    // word_start_num is below 2; otherwise the buttons keep their
                                    // previous state.
                                    if (dataBean.getOther_info().getOrder_info().getWord_is_pause() == 1) {   //当前是暂停状态
                                        if (dataBean.getOther_info().getOrder_info().getWord_start_num() < 2) {
                                            //显示开始按钮
                                            long d = wordtimeStamp;
                                            if (d > 0) {
                                                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                                                String date1 = format1.format(d * 1000);
                                                tv_talkTime.setText("该订单于" + date1 + "结束");
                                            }
                                            tv_start.setVisibility(SPUtils.getUser(getApplication()).getIdentity() == 0 ? View.VISIBLE : View.GONE);
                                            tv_pause.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Running order: posting 6 restarts the tick, and 6 drops
                                        // pending copies, so it stays a single chain across
                                        // refreshes.
                                        if (dataBean.getOther_info().getOrder_info().getWord_left_time() > 0)
                                            handler.sendEmptyMessage(6);
                                        if (dataBean.getOther_info().getOrder_info().getWord_start_num() < 2) {
                                            tv_start.setVisibility(View.GONE);
                                            tv_pause.setVisibility(SPUtils.getUser(getApplication()).getIdentity() == 0 ? View.VISIBLE : View.GONE);
                                        } else {
                                            tv_start.setVisibility(View.GONE);
                                            tv_pause.setVisibility(View.GONE);
                                        }
                                        if (wordtimeStamp > 0) {
                                            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                                            String date1 = format1.format(wordtimeStamp * 1000);
                                            tv_talkTime.setText("该订单于" + date1 + "结束");
                                        }
                                    }
                                    // Text orders cap input at 120 characters.
                                    rc_edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
                                } else {
                                    // Not a text order: starts with 'no order' in the time label,
                                    // then the branches below decide between free messages and
                                    // package time.
                                    rl_startAdpause.setVisibility(View.VISIBLE);
                                    tv_talkTime.setText("暂无订单");
                                    if (wordpackge.equals("0:0:0") || TextUtils.isEmpty(dataBean.getOther_info().getOrder_info().getOrder_title())) {
                                        //处于有订单但是没有时间的状态
                                        rc_plugin_toggle.setClickable(true);
                                        if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
                                            // The free quota is 5 minus the server's scan count,
                                            // e.g. scan 2 leaves 3. Only when the non-tutor header
                                            // is visible does the box show the order prompt at 0
                                            // or below, or get a 150-character cap otherwise.
                                            countTalk = 5 - dataBean.getOther_info().getScan();
                                            if (ll_title.getVisibility() == View.VISIBLE) {  //非导师端的顶部信息显示 输入框才有计数的
                                                if (countTalk <= 0) {
                                                    rc_edit_text.setHint("如需继续咨询,请下单");
                                                    rc_edit_text.setHintTextColor(getResources().getColor(R.color.text_sticker_yellow_easy_photos));
                                                    rl_startAdpause.setVisibility(isEnd ? View.VISIBLE : View.GONE);
                                                    tv_start.setVisibility(View.GONE);
                                                    tv_pause.setVisibility(View.GONE);
                                                } else {
                                                    rc_edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                                                    rl_startAdpause.setVisibility(isEnd ? View.VISIBLE : View.GONE);
                                                    rc_plugin_toggle.setClickable(false);
                                                }
                                            }
                                        }
                                    } else {
                                        //有订单有时间
                                        tv_talkTime.setText("订单聊天时长:" + wordpackge);
                                        // Package seconds come from the H:M:S text, e.g. '0:30:0'
                                        // gives 1800, and are shown before any tick runs.
                                        wordpackgeTime = date2TimeStamp(wordpackge, "HH:mm:ss");
                                        tv_talkTime.setVisibility(View.VISIBLE);

                                        // A paused package only shows start to identity 0. A
                                        // running one posts 13 and offers pause, and both then cap
                                        // input at 120 characters and unlock it.
                                        if (dataBean.getOther_info().getOrder_info().getWord_is_pause() == 1) {   //当前是暂停状态
                                            tv_start.setVisibility(SPUtils.getUser(getApplication()).getIdentity() == 0 ? View.VISIBLE:View.GONE);
                                            tv_pause.setVisibility(View.GONE);
                                        } else {
                                            handler.sendEmptyMessage(13);
                                            tv_start.setVisibility(View.GONE);
                                            tv_pause.setVisibility(SPUtils.getUser(getApplication()).getIdentity() == 0 ? View.VISIBLE:View.GONE);
                                        }

                                        rc_edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
                                        handler.sendEmptyMessage(3);
                                        rc_plugin_toggle.setClickable(true);
                                    }
                                }
                            } else {
                                // No order at all: the plugin toggle is disabled here, and
                                // getFreeNum below decides the free-message state.
                                rc_plugin_toggle.setClickable(false);
                            }

                            // Saves the peer's profile id as the order partner; startTextTalk and
                            // stopTextTalk send it as to_uid.
                            SPUtils.getUser(getApplication()).setOrderUid(dataBean.getUser_info().getId());
                            // Only sets the followed label; a value of 0 leaves the current label
                            // unchanged.
                            if (dataBean.getOther_info().getIs_attention() == 1) {
                                tv_conern.setText("已关注");
                            }
                            // From the second start on, pause is hidden whatever the branches
                            // above set.
                            if (dataBean.getOther_info().getOrder_info().getWord_start_num() >= 2 ) {
                                tv_pause.setVisibility(View.GONE);
                            }
                            // Remaining voice seconds; 0 makes phone_tv and img_phone refuse to
                            // start a call.
                            if (dataBean.getOther_info().getOrder_info().getVoice_left_time() > 0) {   //显示通话剩余时间

                                calltime = dataBean.getOther_info().getOrder_info().getVoice_left_time();
                                tv_phonetime.setText("剩余时间:" + TimeUtils.secToTime(calltime));
                                tv_phonetime.setVisibility(View.VISIBLE);
                            } else {
                                calltime = 0;
                            }

                            // Peer identity used by the user-info provider below and pushed to
                            // RongIM's cache by message 2.
                            userInfo = new UserInfo(String.valueOf(dataBean.getUser_info().getId()), dataBean.getUser_info().getNick_name(), Uri.parse(dataBean.getUser_info().getHead_pic()));
                            // The provider is global to RongIM: the current account gets its stored
                            // name and avatar, every other userId the peer info built above. true
                            // lets RongIM cache the result.
                            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                @Override
                                public UserInfo getUserInfo(String userId) {      //会话内容展示时取头像与名字
                                    Log.e("RongIMUserInfo", userId + "---" + SPUtils.getUser(getApplication()).getUid());
                                    Log.e("RongIMUserInfo", userId);
                                    Log.e("RongIMUserInfo", userInfo.toString());
                                    if (userId.equals(String.valueOf(SPUtils.getUser(getApplication()).getUid()))) {
                                        return new UserInfo(userId, SPUtils.getUser(getApplication()).getUsername(),
                                                Uri.parse(SPUtils.getUser(getApplication()).getHeadPic()));
                                    }
                                    return userInfo;
                                }
                            }, true);

                            // Message 2 runs after this callback returns, so the title and cache
                            // update use the name and userInfo just stored.
                            handler.sendEmptyMessage(2);
                            try {
                                waitDialog.dismiss();
                                load_rel.setVisibility(View.GONE);
                            } catch (Exception e) {
                            }
                            // The certification badge, label and divider appear only when the
                            // certifications text is non-empty.
                            is_zhiz_iv.setVisibility(TextUtils.isEmpty(dataBean.getUser_info().getCertifications()) ? View.INVISIBLE : View.VISIBLE);
                            zzzs_tv.setVisibility(TextUtils.isEmpty(dataBean.getUser_info().getCertifications()) ? View.GONE : View.VISIBLE);
                            zzzs_view.setVisibility(TextUtils.isEmpty(dataBean.getUser_info().getCertifications()) ? View.GONE : View.VISIBLE);
                            zzzs_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // is_open 0 opens NotOpenZzActivity. Otherwise certifications
                                    // is parsed as a JSON string list and shown from the first
                                    // image.
                                    if (dataBean.getUser_info().getIs_open() == 0) {
                                        Intent intent = new Intent(ConversationActivity.this, NotOpenZzActivity.class);
                                        startActivity(intent);
                                    } else {
                                        List<String> list = new Gson().fromJson(dataBean.getUser_info().getCertifications(),
                                                new TypeToken<List<String>>() {
                                                }.getType());
                                        Intent intent = new Intent(ConversationActivity.this, ShowImageActivity.class);
                                        intent.putExtra("images", (Serializable) list);
                                        intent.putExtra("position", 0);
                                        startActivity(intent);
                                    }
                                }
                            });
                            try {
                                waitDialog.dismiss();
                            } catch (Exception e) {
                            }
                            // Runs after every successful load, so the free-count hint and input
                            // lock are recomputed from the counters set above.
                            getFreeNum(0);
                        } else if (object.getInteger("code") == 1) {
                            load_rel.setVisibility(View.GONE);
                            try {
                                waitDialog.dismiss();
                            } catch (Exception e) {
                            }
                            Toast.makeText(ConversationActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * 上报聊天消息发送成功
     */
    public void sendChatSuccess() {
        // Reports one sent message with the uid, teacher_id, type and send values handReason set
        // just before; the response is not inspected.
        OkGo.<String>post(Constans.TEACHER_CHAT)
                .params("uid", uid)
                .params("teacher_id", teacher_id)
                .params("type", sendType)
                .params("send", send)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    /**
     * 关注
     */
    public void getConernResult() {
        // Follows the peer. On code 0 the label flips through message 1 after 200 ms; both
        // outcomes toast the server's msg.
        OkGo.<String>post(Constans.Concern)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("to_uid", MainActivity.targetId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (object.getInteger("code") == 0) {
                            Toast.makeText(ConversationActivity.this, object.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            handler.sendEmptyMessageDelayed(1, 200);
                        } else {
                            Toast.makeText(ConversationActivity.this, object.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 增加访客
     */
    public void addVisitor() {
        // Records a visit to the peer each time initData runs; the response does not change the
        // screen.
        OkGo.<String>post(Constans.addVisitor)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("to_uid", MainActivity.targetId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        int code = object.getInteger("code");
                    }
                });
    }

    //用数组接受投诉的内容
    private List<ReportListBean.DataBean> reportLists = new ArrayList<>();
    /**
     * catstr and reportLists are kept index-aligned: catstr holds the names shown in the sheet,
     * reportLists the entries whose cat_id a tap sends.
     */
    private List<String> catstr = new ArrayList<>();

    /**
     * Clears both lists before refilling them, so a repeat call cannot append duplicates, then
     * rebuilds the report sheet from the new names.
     */
    public void getReportCateList() {
        OkGo.<String>post(Constans.REPORT_CATE_LIST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        int code = object.getInteger("code");
                        if (code == 0) {
                            Gson gson = new Gson();
                            List<ReportListBean.DataBean> zixun = gson.fromJson(object.getString("data"), new TypeToken<List<ReportListBean.DataBean>>() {
                            }.getType());
                            catstr.clear();
                            reportLists.clear();
                            for (int i = 0; i < zixun.size(); i++) {
                                catstr.add(zixun.get(i).getName());
                            }
                            reportLists.addAll(zixun);
                            initReportPop();
                        } else {
                            Toast.makeText(ConversationActivity.this, object.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Sends the report for the chosen category; both outcomes show the server's msg.
     */
    public void reportTeacher(int uid, String to_uid, int cat_id) {
        OkGo.<String>post(Constans.REPORT_TEACHER)
                .params("uid", uid)
                .params("to_uid", to_uid)
                .params("cat_id", cat_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (object.getInteger("code") == 0) {
                            Toast.makeText(ConversationActivity.this, object.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ConversationActivity.this, object.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 取消关注
     */
    public void getCancleConern() {
        // Unfollows the peer and, on code 0, flips the label through message 1 after 200 ms.
        OkGo.<String>post(Constans.removeConcern)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("to_uid", MainActivity.targetId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (object.getInteger("code") == 0) {
                            Toast.makeText(ConversationActivity.this, object.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            handler.sendEmptyMessageDelayed(1, 200);
                        } else {
                            Toast.makeText(ConversationActivity.this, object.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    /**
     * 加入或移除黑名单
     */
    public void addBlackList() {
        // Sends blackType (1 add, 0 remove). Only on code 0 does it apply the same change to
        // RongIM's blacklist, update the label and invert blackType so the next tap does the
        // opposite; the menu closes either way.
        OkGo.<String>post(Constans.BlackNoAdYes)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("to_uid", MainActivity.targetId)
                .params("is_black", blackType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (object.getInteger("code") == 0) {
                            Toast.makeText(ConversationActivity.this, object.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                            // The RongIM callbacks are empty, so the label and blackType change as
                            // soon as the server succeeds.
                            if (blackType == 1) {
                                black_list.setText("   移除黑名单");
                                RongIM.getInstance().addToBlacklist(MainActivity.targetId, new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                                blackType = 0;
                            } else {
                                RongIM.getInstance().removeFromBlacklist(MainActivity.targetId, new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                                black_list.setText("   加入黑名单");
                                blackType = 1;
                            }
                        } else {
                            Toast.makeText(ConversationActivity.this, object.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    }
                });
    }

    /**
     * Free messages left today: 5 minus a server count, computed both in getFreeNum and in
     * getTopInfo. It is negative when the count exceeds 5.
     */
    private int countTalk; //今日剩余免费聊天条数

    //免费聊天条数
    public void getFreeNum(int type) {
        //type 0刚刚进来 1发送消息后
        if (TextUtils.isEmpty(MainActivity.targetId)) {
            // An empty targetId becomes '0' so Integer.valueOf below does not throw. This also
            // changes MainActivity.targetId for the rest of the screen.
            MainActivity.targetId = "0";
        }
        // type 0 follows a profile load and 1 follows a sent message. Only identity 0 changes its
        // UI on success; a non-zero code dismisses the dialog and toasts a network error.
        OkGo.<String>post(Constans.DayFreeNum)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("to_uid", Integer.valueOf(MainActivity.targetId))
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        // Computed before the code check, so countTalk changes even when the
                        // server reports failure.
                        countTalk = 5 - object.getInteger("data");//剩余的免费聊天条数
                        if (object.getInteger("code") == 0) {
                            //先判断用户端还是导师端
                            if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
                                rc_edit_text.setHint("今日免费聊还剩" + countTalk + "句");
                                if (countTalk <= 0 && wordtime <= 0 && wordpackgeTime <= 0) {
                                    rc_edit_text.setHint("如需继续咨询,请下单");
                                    rc_edit_text.setHintTextColor(getResources().getColor(R.color.text_sticker_yellow_easy_photos));
                                    rc_edit_text.setFocusable(false);
                                    rc_edit_text.clearFocus();
                                    // No free messages and no plain or package time: the box is
                                    // locked and 5 is posted with arg1 1, so message 5 skips its
                                    // own refetch. After a send (type 1) message 12 refetches
                                    // instead.
                                    handler.sendMessage(handler.obtainMessage(5, 1, 0));
                                    Log.e("handlerMsg", "1");
                                    if (type == 1) {
                                        handler.sendEmptyMessage(12);
                                    }
                                } else {
                                    //有计时
                                    if (rl_startAdpause.getVisibility() == View.VISIBLE) {   //如果有套餐
                                        // With a paid order row visible, input is unlocked only
                                        // once start is hidden, meaning a session is already
                                        // running.
                                        if (tv_start.getVisibility() != View.VISIBLE) {
                                            handler.sendEmptyMessage(3);
                                        }
                                        try {
                                            waitDialog.dismiss();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }

                        } else {
                            try {
                                waitDialog.dismiss();
                            } catch (Exception e) {
                            }
                            Toast.makeText(ConversationActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Starts the server's text timer against the stored order uid. Success on the plain path
     * unlocks input and runs tick 6, while the package path runs tick 13. The getTopInfo call that
     * follows recomputes the button state either way.
     */
    public void startTextTalk() {
        try {
            waitDialog.show();
        } catch (Exception e) {
        }
        OkGo.<String>post(Constans.WordTalkStart)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("to_uid", SPUtils.getUser(getApplication()).getOrderUid())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        try {
                            waitDialog.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialog.dismiss();
                        } catch (Exception e) {
                        }
                        JSONObject object = JSON.parseObject(response.body());
                        int code = object.getInteger("code");
                        if (code == 0) {
                            //点击开始  才可以 输入框  然后直接走倒计时的时间
                            rc_edit_text.setHint("");
                            // A null or '0:0:0' package means the order being started is the plain
                            // text one.
                            if (wordpackge == null || wordpackge.equals("0:0:0")) {
                                //普通订单倒计时
                                handler.sendEmptyMessage(3);
                                handler.sendEmptyMessage(6);
                            } else {
                                //开始套餐    倒计时处理
                                handler.sendEmptyMessage(13);
                            }
                            getTopInfo(0);
                        } else {
                            try {
                                waitDialog.dismiss();
                            } catch (Exception e) {
                            }
                            ToastUtil.showCenterTextToast(ConversationActivity.this, object.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Pauses the server's text timer. Success without a package only shows the one-pause warning;
     * with a package, message 14 stops tick 13 and shows start. Both then refetch.
     */
    public void stopTextTalk() {
        //第一步发出暂停请求
        try {
            waitDialog.show();
        } catch (Exception e) {
        }
        OkGo.<String>post(Constans.WordTalkStop)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("to_uid", SPUtils.getUser(getApplication()).getOrderUid())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialog.dismiss();
                        } catch (Exception e) {
                        }
                        JSONObject object = JSON.parseObject(response.body());
                        int code = object.getInteger("code");
                        if (code == 0) {
                            // The plain path relies on the getTopInfo that follows to read
                            // word_is_pause and stop tick 6.
                            if (wordpackge == null || wordpackge.equals("0:0:0")) {
                                ToastUtil.showCenterTextToast(ConversationActivity.this, "你只有一次暂停机会哦，请珍惜");
                            } else {
                                handler.sendEmptyMessage(14);
                            }
                            getTopInfo(0);
                        } else {
                            try {
                                waitDialog.dismiss();
                            } catch (Exception e) {
                            }
                            ToastUtil.showCenterTextToast(ConversationActivity.this, object.getString("msg"));
                        }
                    }
                });
    }


    /**
     * Places an audio call to the peer and marks a call active, which makes the back arrow prompt
     * and img_phone hang up.
     */
    public void startVoiceTalk() {
        RongCallKit.startSingleCall(this, MainActivity.targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
        BaseCallActivity.isCall = true;
    }

    /**
     * Posts 10 first, which hangs up and stops the voice tick before the server replies.
     */
    public void stopVoiceTalk(String start, String end, int time3) {
        handler.sendEmptyMessage(10);
        // Only the side that placed the call reports start and stop times in epoch seconds plus
        // the duration, with uid and to_uid assigned by role as in startVoi. Code 0 refetches the
        // remaining time; any other code hangs up again.
        if (!BaseCallActivity.isComing) {
            //主动挂断电话    发送暂停请求
            OkGo.<String>post(Constans.VoiceTalkStop)
                    .params("uid", SPUtils.getUser(getApplication()).getIdentity() == 0 ?
                            SPUtils.getUser(getApplication()).getUid() : Integer.valueOf(MainActivity.targetId))
                    .params("to_uid", SPUtils.getUser(getApplication()).getIdentity() == 1 ?
                            SPUtils.getUser(getApplication()).getUid() : Integer.valueOf(MainActivity.targetId))
                    .params("start_time", start)
                    .params("stop_time", end)
                    .params("duration", time3)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject object = JSON.parseObject(response.body());
                            int code = object.getInteger("code");
                            if (code == 0) {
                                getTopInfo(0);
                                Log.e("fhp", "暂停成功-------------------------");
                            } else {
                                RongCallClient.getInstance().hangUpCall(MainActivity.targetId);
                                Log.e("zy", "暂停失败-------------------------");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }

    }

    /**
     * Finishes only when the conversation fragment's own onBackPressed returns false.
     */
    @Override
    public void onBackPressed() {
        if (!((ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation)).onBackPressed()) {
            ConversationActivity.this.finish();
        }
    }

    /**
     * The back key is sent to the back arrow's click handler, so it gets the same leave prompt and
     * TargeIdEvent; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //按下back键 退出
            btLeft.performClick();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
