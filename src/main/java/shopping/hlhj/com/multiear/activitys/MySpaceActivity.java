/*
 * Shows a user's profile space: the viewed user's details, labels, publications and a paged list
 * of dynamics, plus follow, private chat, share and voice-intro playback. Views are bound in
 * initView, adapters and helpers are built in initData, and logicStart asks MySpacePersenter for
 * the profile and the first page of dynamics. Results return through the MySpaceView callbacks
 * getSomeInfo and showDynamicList, which fill the shared lists, notify the adapters and dismiss
 * the wait dialog. Some label updates go through a Handler keyed by message codes 1 to 3, and
 * Tencent share results come back through IUiListener via onActivityResult.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper;
import shopping.hlhj.com.multiear.activitys.adapter.SpaceActMultiAdp;
import shopping.hlhj.com.multiear.activitys.adapter.SpacePubAdp;
import shopping.hlhj.com.multiear.activitys.adapter.ZoneTypeAdp;
import shopping.hlhj.com.multiear.bean.DynamicBean;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.dialog.ShareDialog;
import shopping.hlhj.com.multiear.presenter.MySpacePersenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.MySpaceView;

/**
 * Acts as its own presenter view, its own Tencent share listener and its own share-dialog item
 * listener, so every callback lands on this one instance.
 */
public class MySpaceActivity extends BaseActivity<MySpaceView, MySpacePersenter> implements MySpaceView, IUiListener, ShareDialog.OnItemclickListener {

    private TextView expendTextView;
    private WaitDialog dialog;
    private SpringView springview;
    private RecyclerView pubListView;
    private RecyclerView actListView;
    /**
     * Publication items shown in the horizontal list; replaced wholesale on each profile load and
     * counted into the tv0 title.
     */
    private ArrayList<UserZoneBean.DataBean.OtherInfoBean.MoodDataBean> pubDatas = new ArrayList<>();
    /**
     * Dynamics for the vertical list; page 1 replaces the contents and later pages append, so this
     * list grows across load-more calls.
     */
    private ArrayList<DynamicBean.DataBean> actDatas = new ArrayList<>();
    private SpacePubAdp spacePubAdp;
    private SpaceActMultiAdp actMultiAdp;
    private View actEmpty;
    private View pubEmpty;
    private ImageView space_img_back;
    private TextView ds_zoom_comment;
    private TextView ds_zoom_comment_num;
    private ZoneTypeAdp zoneTypeAdp;
    /**
     * Profile text copied from the last profile load; handler message 3 reads it and turns a null
     * or empty value into an empty string before display.
     */
    private String content;
    private TextView tv0;
    /**
     * Page number sent with each dynamics request; showDynamicList reads it when the reply arrives
     * to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Id of the signed-in user, read from SPUtils in initData.
     */
    private int uid;
    private TextView concern;
    private CircleImageView userIcon;
    private TextView tvLocation;
    private TextView voice_time_tv;
    private TextView tvjianjie;
    private TextView usernum;
    private TextView userName;
    private TextView tv_help_num;
    private TextView tv_service_time;
    private TextView tv_rank;
    private TextView tv_guanzhu;
    private TextView tv_fensi;
    private List<UserZoneBean.DataBean.OtherInfoBean.LabelDataBean> labelData;
    private TextView tv_dongtai;
    private TextView tv_dontai;
    private String sex;
    private LinearLayout ll_guanzhu;
    private LinearLayout ll_dongtai;
    private LinearLayout ll_fensi;
    private TextView tv_userinfo;
    private TextView tv_talk;
    /**
     * Identity of the viewed user from the profile reply; it stays 0 until getSomeInfo runs, so
     * early clicks behave as for identity 0.
     */
    private int identity;
    private RelativeLayout ds_title;
    private LinearLayout ll_dsinfo;
    /**
     * Id of the viewed user, taken from the "to_uid" extra in initView; 0 when the extra is
     * absent.
     */
    private int to_uid;
    private RecyclerView gridView;
    private ShardHelper shardHelper;
    private TextView btShare;
    private ShareDialog shareDialog;
    private TextView tv_talkuser;
    private ImageView yy_iv;
    private ImageView img_pubmore;
    private View userLine;
    /**
     * Runs label updates on the main thread. Code 1 flips the follow label between its two texts,
     * code 2 writes the publication count into tv0, and code 3 writes the profile text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The label itself is the follow state: whatever it reads now is swapped, so
                    // each successful follow or unfollow reply flips it once.
                    if (concern.getText().equals("已关注")) {
                        concern.setText("+ 关注");
                    } else {
                        concern.setText("已关注");
                    }
                    break;
                case 2:
                    // With 4 publications the title becomes the prefix text followed by "(4)".
                    tv0.setText("TA的发布(" + pubDatas.size() + ")");
                    break;
                case 3:
                    if (TextUtils.isEmpty(content)) {
                        content = "";
                    }
                    expendTextView.setText(content);
                    break;
            }
        }
    };

    @NotNull
    @Override
    public MySpacePersenter createPresenter() {
        return new MySpacePersenter();
    }

    @NotNull
    @Override
    public MySpaceView bindView() {
        return this;
    }

    @Override
    protected void initData() {
        dialog = new WaitDialog(this);
        // Must run before the to_uid comparison below, which decides whether this is the user's
        // own space.
        uid = Integer.valueOf(SPUtils.getUser(getApplication()).getUid());
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
        shardHelper = new ShardHelper(this);
        shareDialog = new ShareDialog(this);
        // Both share channels are set up here so the share dialog can use any of them later.
        shardHelper.initWx();
        shardHelper.initShardQQ(this);
        // Viewing one's own space hides the follow button, chat entry, title and info blocks and
        // renames the publication title, since those apply only to other users.
        if (to_uid == uid) {
            concern.setVisibility(View.GONE);
            tv_talk.setVisibility(View.GONE);
            ds_title.setVisibility(View.GONE);
            ll_dsinfo.setVisibility(View.GONE);
            userLine.setVisibility(View.GONE);
            tv0.setText("我的发布");

        }
        labelData = new ArrayList<>();
        // The label grid shares labelData with this adapter, so getSomeInfo only has to add to the
        // list and notify.
        zoneTypeAdp = new ZoneTypeAdp(labelData);
        gridView.setLayoutManager(new GridLayoutManager(this, 3));
        gridView.setAdapter(zoneTypeAdp);

        // The publication adapter gets to_uid as well as the data.
        spacePubAdp = new SpacePubAdp(pubDatas, to_uid);
        LinearLayoutManager mLinearlayoutManager = new LinearLayoutManager(this);
        mLinearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pubListView.setLayoutManager(mLinearlayoutManager);
        pubListView.setAdapter(spacePubAdp);
        // The empty views were inflated in initView without a parent, so they must exist before
        // these calls.
        spacePubAdp.setEmptyView(pubEmpty);

        actMultiAdp = new SpaceActMultiAdp(actDatas);
        LinearLayoutManager mLinearlayoutManager1 = new LinearLayoutManager(this);
        mLinearlayoutManager1.setOrientation(mLinearlayoutManager1.VERTICAL);
        actListView.setLayoutManager(mLinearlayoutManager1);
        actListView.setAdapter(actMultiAdp);
        actMultiAdp.setEmptyView(actEmpty);
        actListView.setNestedScrollingEnabled(false); //不回弹不滚动
        actListView.setHasFixedSize(true); // 增加适配器效率

        actMultiAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {        // 点击跳转
                // Only dynamics of type 10 or 11 open the detail screen, passing their event id as
                // "talk_id" and their good id; any other type ignores the tap.
                if (actDatas.get(position).getType() == 10 || actDatas.get(position).getType() == 11) {
                    Intent intent = new Intent(mContext, TodayDetailActivity.class);
                    intent.putExtra("talk_id",actDatas.get(position).getEvent_id());
                    intent.putExtra("good_id",actDatas.get(position).getGood_id());
                    startActivity(intent);
                }
            }
        });
        // Records the visit as soon as setup is done, before any profile data is loaded.
        addVisitor();

        // One player is reused for every voice playback and released in onDestroy.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_myspace;
    }


    @Override
    public void initView() {

        // Binds every view used later; initData and setListener dereference these fields, so this
        // method has to run before them.
        springview = (SpringView) this.findViewById(R.id.springview);
        expendTextView = (TextView) this.findViewById(R.id.expendTextView);

        pubListView = (RecyclerView) this.findViewById(R.id.pubList);
        actListView = (RecyclerView) this.findViewById(R.id.activeListView);
        space_img_back = (ImageView) this.findViewById(R.id.space_img_back);
        ds_zoom_comment = (TextView) this.findViewById(R.id.ds_zoom_comment);
        ds_zoom_comment_num = (TextView) this.findViewById(R.id.ds_zoom_comment_num);
        tv0 = (TextView) this.findViewById(R.id.tv0);
        actEmpty = LayoutInflater.from(this).inflate(R.layout.no_act_empty, null);
        pubEmpty = LayoutInflater.from(this).inflate(R.layout.no_pub_emptyview, null);
        concern = (TextView) this.findViewById(R.id.concern);
        userIcon = (CircleImageView) this.findViewById(R.id.userIcon);
        tvLocation = (TextView) this.findViewById(R.id.tvLocation);
        voice_time_tv = (TextView) this.findViewById(R.id.voice_time_tv);
        tvjianjie = (TextView) this.findViewById(R.id.tvjianjie);
        usernum = (TextView) this.findViewById(R.id.usernum);
        tv_help_num = (TextView) this.findViewById(R.id.tv_help_num);
        userName = (TextView) this.findViewById(R.id.userName);
        tv_service_time = (TextView) this.findViewById(R.id.tv_service_time);
        tv_rank = (TextView) this.findViewById(R.id.tv_rank);
        tv_guanzhu = (TextView) this.findViewById(R.id.tv_guanzhu);
        tv_fensi = (TextView) this.findViewById(R.id.tv_fensi);
        ll_guanzhu = (LinearLayout) this.findViewById(R.id.ll_guanzhu);
        tv_dongtai = (TextView) this.findViewById(R.id.tv_dongtai);
        ll_fensi = (LinearLayout) this.findViewById(R.id.ll_fensi);
        ll_dongtai = (LinearLayout) this.findViewById(R.id.ll_dongtai);
        tv_userinfo = (TextView) this.findViewById(R.id.tv_userinfo);
        tv_dontai = (TextView) this.findViewById(R.id.tv_dontai);
        tv_talk = (TextView) this.findViewById(R.id.tv_talk);
        ds_title = (RelativeLayout) this.findViewById(R.id.ds_title);
        ll_dsinfo = (LinearLayout) this.findViewById(R.id.ll_dsinfo);
        gridView = (RecyclerView) this.findViewById(R.id.gridView);
        btShare = (TextView) this.findViewById(R.id.btShare);
        img_pubmore = (ImageView) findViewById(R.id.img_pubmore);
        tv_talkuser = (TextView) findViewById(R.id.tv_talkuser);
        yy_iv = (ImageView) findViewById(R.id.yy_iv);
        userLine = (View) findViewById(R.id.userLine);
        // Read here rather than in initData because initData already compares it with uid.
        to_uid = getIntent().getIntExtra("to_uid", 0);
        Log.e("zy", "to_uid:" + to_uid);
        ll_dongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Identity 1 opens TutorDynamicsAty with to_uid as a String extra, identity 0
                // opens MyPubAty with it as an int; any other identity does nothing.
                if (identity == 1) {
                    Intent spi = new Intent(mActivity, TutorDynamicsAty.class);
                    spi.putExtra("type", "2");
                    spi.putExtra("fromType", 1);
                    spi.putExtra("to_uid", to_uid + "");
                    startActivity(spi);
                } else if (identity == 0) {
                    Intent spi = new Intent(mActivity, MyPubAty.class);
                    spi.putExtra("uid", to_uid);
                    spi.putExtra("fromType", 1);
                    startActivity(spi);
                }
            }
        });

        ll_fensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fans and followed lists open the same screen and differ only in the "type"
                // extra, 1 here and 2 for the followed list.
                Intent intent = new Intent(mActivity, FansListAty.class);
                intent.putExtra("uid", to_uid);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        ll_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, FansListAty.class);
                intent.putExtra("uid", to_uid);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void logicStart() {
        // The profile request sends both ids, and the dynamics request falls back to the signed-in
        // user when no to_uid was passed (to_uid 0).
        getPresenter().LoadSomeInfo(this, uid, to_uid);
        if (to_uid == 0) {
            getPresenter().LoadDynamicList(this, uid, page);
        } else {
            getPresenter().LoadDynamicList(this, to_uid, page);
        }
        // The wait dialog is closed by whichever reply arrives, getSomeInfo or showDynamicList.
        dialog.show();
        // Registering here lets the share dialog send item clicks to callbacklistener.
        shareDialog.setOnItemclickListener(this);
    }

    @Override
    public void setListener() {
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Reset to 1 so showDynamicList clears the old items instead of appending.
                page = 1;
                if (to_uid == 0) {
                    getPresenter().LoadDynamicList(MySpaceActivity.this, uid, page);
                } else {
                    getPresenter().LoadDynamicList(MySpaceActivity.this, to_uid, page);
                }
                // The spring animation is ended right after the request is sent, not when its
                // reply arrives.
                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request, so the reply is appended as the next page; page
                // 2 means the list keeps page 1 items and adds the new ones.
                page++;
                if (to_uid == 0) {
                    getPresenter().LoadDynamicList(MySpaceActivity.this, uid, page);
                } else {
                    getPresenter().LoadDynamicList(MySpaceActivity.this, to_uid, page);
                }
                springview.onFinishFreshAndLoad();
            }
        });
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ppas = new Intent(MySpaceActivity.this, PeoplesPubAty.class);
                startActivity(ppas);
            }
        });
        space_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ds_zoom_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MySpaceActivity.this, AboutCommentAty.class);
                intent.putExtra("to_uid", to_uid);
                startActivity(intent);
            }
        });
        ds_zoom_comment_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MySpaceActivity.this, AboutCommentAty.class);
                intent.putExtra("to_uid", to_uid);
                startActivity(intent);
            }
        });
        concern.setOnClickListener(new View.OnClickListener() {                                 //关注
            @Override
            public void onClick(View view) {
                // The current label text picks the request: the unfollowed text sends a follow,
                // the followed text sends an unfollow, and any other text sends nothing.
                if (concern.getText().equals("+ 关注")) {
                    getPresenter().ConcrenResult(MySpaceActivity.this, uid, to_uid);
                } else if (concern.getText().equals("已关注")) {
                    getPresenter().RemoveConern(MySpaceActivity.this, uid, to_uid);
                }
            }
        });
        tv_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This entry starts a chat only when the signed-in user has identity 0 and the
                // viewed user has identity 1; every other pair gets the toast.
                if ((SPUtils.getUser(getApplication()).getIdentity() == 0) && (identity == 1)) {
                    // The chat target is the viewed user's id as a string, titled with the name
                    // shown on screen.
                    RongIM.getInstance().startPrivateChat(MySpaceActivity.this, String.valueOf(to_uid), userName.getText().toString());
                } else {
                    Toast.makeText(MySpaceActivity.this, "导师之间不能聊天哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title and content are set on the helper before the dialog opens, so any channel
                // chosen in callbacklistener shares them.
                shardHelper.setShardtitle("多耳倾诉-智慧解忧");
                shardHelper.setShardContent("有烦心事上多耳倾诉，情感与心理困惑一对一匿名咨询。");
                shareDialog.showDialog();
            }
        });
        tv_talkuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat is allowed for either mixed pair of identities 0 and 1; two identity-1
                // users and all remaining pairs get different toasts.
                if ((SPUtils.getUser(getApplication()).getIdentity() == 1) && (identity == 0)) {
                    RongIM.getInstance().startPrivateChat(MySpaceActivity.this, String.valueOf(to_uid), userName.getText().toString());
                } else if ((SPUtils.getUser(getApplication()).getIdentity() == 0) && (identity == 1)) {
                    RongIM.getInstance().startPrivateChat(MySpaceActivity.this, String.valueOf(to_uid), userName.getText().toString());
                } else if ((SPUtils.getUser(getApplication()).getIdentity() == 1) && (identity == 1)) {
                    Toast.makeText(MySpaceActivity.this, "导师之间不能聊天哦", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MySpaceActivity.this, "用户之间不能聊天哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void concernResult(String result) {
        Toast.makeText(this, result.toString(), Toast.LENGTH_SHORT).show();
        // The label flip waits 500 ms, after the toast has been shown.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void removeConcern(String result) {
        Toast.makeText(this, result.toString(), Toast.LENGTH_SHORT).show();
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void getSomeInfo(final UserZoneBean.DataBean dataBeans) {
            // Loads the avatar first; the rest of the method fills the text fields from the same
            // reply.
            Glide.with(this).load(dataBeans.getUser_info().getHead_pic()).into(userIcon);
        identity = dataBeans.getUser_info().getIdentity();
        // Identity 0 hides the title and info blocks and sets the chat label; any other identity
        // shows the title block.
        if (identity == 0) {
            ds_title.setVisibility(View.GONE);
            ll_dsinfo.setVisibility(View.GONE);
            tv_talkuser.setText("私聊TA");
        } else {
            ds_title.setVisibility(View.VISIBLE);
        }
            // The chat entry is hidden when the profile belongs to the signed-in user.
            if (SPUtils.getUser(getApplication()).getUid() == dataBeans.getUser_info().getId()){
                tv_talkuser.setVisibility(View.GONE);
        }else {
                tv_talkuser.setVisibility(View.VISIBLE);
            }
        userName.setText(dataBeans.getUser_info().getNick_name());
        usernum.setText(dataBeans.getUser_info().getId() + "");
        tvLocation.setText(dataBeans.getUser_info().getCity());
        // A null or empty profile shows the placeholder sentence instead.
        tvjianjie.setText((TextUtils.isEmpty(dataBeans.getUser_info().getProfile())) ? "TA什么也没留下，想了解就去关注他吧" : dataBeans.getUser_info().getProfile());
        tv_help_num.setText("" + dataBeans.getUser_info().getHelp_num());
        content = dataBeans.getUser_info().getProfile();
        // The profile text also goes to expendTextView, through message 3.
        handler.sendEmptyMessage(3);
        DecimalFormat fnum = new DecimalFormat("#0.00");
        // Total time is divided by 3600 and formatted with two decimals, so 5400 gives "1.50" and
        // 0 gives "0.00".
        tv_service_time.setText(fnum.format(dataBeans.getUser_info().getTotal_time() / (double) 3600) + "");
        tv_fensi.setText(dataBeans.getUser_info().getFollow_fans() + "");
        tv_guanzhu.setText(dataBeans.getUser_info().getNumber_of_followers() + "");
        tv_rank.setText(dataBeans.getOther_info().getRank() + "");
        ds_zoom_comment.setText(dataBeans.getOther_info().getFeedback() + "好评率");
        ds_zoom_comment_num.setText(dataBeans.getOther_info().getReceive_comment_num() + "条评论 >");
        tv_dongtai.setText(dataBeans.getOther_info().getArticle_num() + "");
        tv_dontai.setText("TA的动态（" + dataBeans.getOther_info().getDynamic_num() + "）");

        // Sex 1 maps to the first text and every other value to the second.
        if (dataBeans.getUser_info().getSex() == 1) {
            sex = "男";
        } else {
            sex = "女";
        }
        // The label is only set to the followed text here; when is_attention is not 1 the label
        // keeps its current text.
        if (dataBeans.getOther_info().getIs_attention() == 1) {
            concern.setText("已关注");
        }
        String s = dataBeans.getUser_info().getEducation();
        String s1 = dataBeans.getUser_info().getZodiac();
        // Education and zodiac get a trailing "|" when present and become empty when null, ahead
        // of the join below.
        if (s == null) {
            s = "";
        } else {
            s = dataBeans.getUser_info().getEducation() + "|";
        }
        if (s1 == null) {
            s1 = "";
        } else {
            s1 = dataBeans.getUser_info().getZodiac() + "|";
        }
        // Identity 1 shows the city line and hides the profile line; every other identity does the
        // reverse.
        if (identity == 1){
            tvLocation.setVisibility(View.VISIBLE);
            tvjianjie.setVisibility(View.GONE);
        }else {
            tvLocation.setVisibility(View.GONE);
            tvjianjie.setVisibility(View.VISIBLE);
        }
        // With education "A", zodiac "B", sex 2 and age 30 this yields "A| | B| | " followed by
        // the second sex text, a space and 30.
        tv_userinfo.setText(s + " | " + s1 + " | " + sex + " " + dataBeans.getUser_info().getAge());
        // Labels are appended to the current list, while publications below are cleared first and
        // then replaced.
        labelData.addAll(dataBeans.getOther_info().getLabel_data());
        pubDatas.clear();
        pubDatas.addAll(dataBeans.getOther_info().getMood_data());
        zoneTypeAdp.notifyDataSetChanged();
        spacePubAdp.notifyDataSetChanged();
        // Posted after the publication list is refilled so the count in tv0 matches it.
        handler.sendEmptyMessage(2);
        voice_time_tv.setText(dataBeans.getUser_info().getVoice_time()+"");
        // The listener captures this reply, so a tap plays the voice URL from the latest profile
        // load.
        yy_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the reply has no voice URL.
                if(!TextUtils.isEmpty(dataBeans.getUser_info().getVoice())){
                    try {
                        // back to the idle state so the voice can be played again
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(dataBeans.getUser_info().getVoice());
                        mediaPlayer.prepareAsync();
                        // Playback starts only once asynchronous preparation finishes; an
                        // IOException from setDataSource is printed and the tap has no effect.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Closes the wait dialog shown in logicStart.
        dialog.dismiss();
    }
    /**
     * Created in initData and set back to null after release, so the guard in onDestroy skips a
     * second release.
     */
    private MediaPlayer mediaPlayer = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void showDynamicList(List<DynamicBean.DataBean> dataBeans) {
        // Page 1 replaces the list and every later page is appended; an empty reply on page 1
        // leaves the list empty, so the empty view shows.
        if (page == 1) {
            actDatas.clear();
            actDatas.addAll(dataBeans);
        } else {
            actDatas.addAll(dataBeans);
        }
        actMultiAdp.notifyDataSetChanged();
        dialog.dismiss();
    }
    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onComplete(Object o) {
        // Tencent share callbacks arrive here through the listener passed in onActivityResult.
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void callbacklistener(int position) {
        // The share URL is set from MainActivity.share_url before every share, after the title and
        // content set by the share button.
        shardHelper.setShardurl(MainActivity.share_url);
        // Positions 0 and 1 both call shareWeixinFriend and differ only in the flag, 2 calls
        // shardzone and 3 calls shareToQQ; any other position sends nothing.
        switch (position) {
            case 0:
                shardHelper.shareWeixinFriend(true);
                break;
            case 1:
                shardHelper.shareWeixinFriend(false);
                break;
            case 2:
                shardHelper.shardzone();
                break;
            case 3:
                shardHelper.shareToQQ();
                break;
        }
    }

    public void addVisitor() {
        // Posts the signed-in user's id and the viewed user's id to the visitor endpoint.
        OkGo.<String>post(Constans.addVisitor)
                .params("uid", SPUtils.getUser(getApplication()).getUid())
                .params("to_uid", to_uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Reads the reply's code field as an int.
                        JSON.parseObject(response.body()).getInteger("code").intValue();
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Tencent SDK with this activity as listener, so share outcomes
        // reach onComplete or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        if (requestCode == 10100) {
            // For request code 10100, only result codes 10103, 10104 and 11103 have their data
            // handed to Tencent.handleResultData as well.
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, this);
            }
        }
    }
}
