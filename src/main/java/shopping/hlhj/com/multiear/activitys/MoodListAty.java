/*
 * Shows one mood post with its comments, and lets the viewer comment, reply, like, delete, chat
 * with the author, share and report. The presenter loads the post for the intent's id through
 * loadDetail. Its showDetail callback fills the header, keeps the post's id in commentId along
 * with the author's uid, identity and name, and requests a comment page. Comment pages arrive in
 * showMoodCommentListData, which replaces or appends depending on page, while showResult and
 * showDelComment reset to page 1 and reload. Top-level comments and replies share one send button,
 * which works by swapping its listener and the parent id held in mPid.
 */
package shopping.hlhj.com.multiear.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.utils.DensityUtil;
import com.liaoinstan.springview.widget.SpringView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper;
import shopping.hlhj.com.multiear.activitys.adapter.ArticleDetailAdapter;
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter;
import shopping.hlhj.com.multiear.bean.CommentListBean;
import shopping.hlhj.com.multiear.bean.MoodDetailBean;
import shopping.hlhj.com.multiear.dialog.ShareDialog;
import shopping.hlhj.com.multiear.presenter.MoodListPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.MoodListView;

/**
 * Acts both as the presenter's view and as the Tencent IUiListener, so QQ share outcomes come back
 * through onComplete, onError and onCancel.
 */
public class MoodListAty extends BaseActivity<MoodListView, MoodListPresenter> implements MoodListView, IUiListener {
    private ImageView btLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // uid is read from the stored user before super.onCreate, so it is already set for any
        // setup the base class runs during creation; getUid() is unboxed here and must not be
        // null.
        uid = SPUtils.getUser(getApplication()).getUid();
        super.onCreate(savedInstanceState);
    }

    private ArticleDetailAdapter articleDetailAdapter;
    private RecyclerView commentRecy;
    private TextView comment_tv;
    private LinearLayout ll_comment_et;
    private EditText edit_comment;
    private TextView edit_send;
    private ImageView itemImg;
    private TextView itemDes;
    private TextView look_num;
    private SuperTextView loSend;
    private LinearLayout loShare;
    private TextView tvTittle;
    /**
     * Post id taken from the intent extra, 0 when absent; it drives loadDetail and reportMood.
     */
    private int id;
    /**
     * Despite its name, this holds the mood post's id from showDetail and stays 0 until then.
     * Comment list loads, top-level comments and mood deletion all use it.
     */
    private int commentId;
    private List<CommentListBean.DataBean> moodCommentlist = new ArrayList<>();
    /**
     * One-based comment page; 1 means the next result replaces the list, anything higher means it
     * is appended.
     */
    private int page = 1;
    private SpringView mood_spring;
    private int uid;
    /**
     * Parent comment id for the next send; 0 marks a top-level comment.
     */
    private int mPid = 0;
    /**
     * Kept so comment_tv can put the top-level send handler back after a reply handler has
     * replaced it.
     */
    private View.OnClickListener sendClickListener;
    private ShareDialog shareDialog;
    private ShardHelper shardHelper;
    private ImageView more_iv;
    private PopupWindow leftPopupWindow;
    /**
     * Popup offsets for more_iv, filled in initLeftPopwindow as negated measured sizes.
     */
    private int mShowMorePopupWindowWidth = 0;
    private int mShowMorePopupWindowHeight = 0;
    private PopupWindow reportPopupWindow;
    private RecyclerView listview;
    private MyPopAdapter myPopAdapter;
    /**
     * Author's identity from showDetail, compared with the viewer's in the chat button (0 user, 1
     * tutor).
     */
    private int identity;
    /**
     * Author's uid from showDetail, used to block chatting with oneself.
     */
    private int thiUid;
    /**
     * Report reason names, rebuilt from MainActivity.reportsLists each time the report popup
     * opens, in the same order so positions match.
     */
    private List<String> catstr = new ArrayList<>();
    private ImageView mood_img_back;
    private TextView time_tv;
    private TextView nick_name_tv;
    private CircleImageView head_icon_iv;
    private String nick_name;
    private ImageView delect_img;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inisss(String mssage){
        finish();
    }



    @Override
    protected void initData() {
        // mood_spring and commentRecy are assigned in initView, so that method has to run before
        // this one.
        mood_spring.setHeader(new DefaultHeader(this));
        mood_spring.setFooter(new DefaultFooter(this));

        shardHelper = new ShardHelper(this);
        // shareDialog is created here and setListener attaches its item listener, so this must run
        // before setListener.
        shareDialog = new ShareDialog(this);
        shardHelper.initWx();
        shardHelper.initShardQQ(this);
        // The adapter is bound to the moodCommentlist instance itself, so showMoodCommentListData
        // changes that list in place and only has to notify.
        articleDetailAdapter = new ArticleDetailAdapter(moodCommentlist);
        commentRecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentRecy.setAdapter(articleDetailAdapter);
        // Read after the views are set up, and only used later by logicStart and the report popup.
        id = getIntent().getIntExtra("id", 0);

    }

    @NotNull
    @Override
    public MoodListPresenter createPresenter() {
        return new MoodListPresenter();
    }

    @Override
    public void initView() {
        mood_img_back = findViewById(R.id.mood_img_back);
        btLeft = findViewById(R.id.bt_left);
        mood_spring = findViewById(R.id.mood_spring);
        commentRecy = findViewById(R.id.commentRecy);
        comment_tv = findViewById(R.id.comment_tv);
        ll_comment_et = findViewById(R.id.ll_comment_et);
        edit_comment = findViewById(R.id.edit_comment);
        edit_send = findViewById(R.id.edit_send);
        itemImg = findViewById(R.id.itemImg);
        itemDes = findViewById(R.id.itemDes);
        look_num = findViewById(R.id.look_num);
        loSend = findViewById(R.id.loSend);
        loShare = findViewById(R.id.loShare);
        tvTittle = findViewById(R.id.tv_tittle);
        more_iv = findViewById(R.id.more_iv);
        time_tv = findViewById(R.id.time_tv);
        nick_name_tv = findViewById(R.id.nick_name_tv);
        head_icon_iv = findViewById(R.id.head_icon_iv);
        delect_img = findViewById(R.id.delect_img);

        tvTittle.setText("详情");

        initLeftPopwindow();

    }

    @Override
    public void logicStart() {
        // Starts the load chain: the detail result lands in showDetail, which then requests the
        // comment list.
        getPresenter().loadDetail(this, id);
        articleDetailAdapter.setcLickListener(new ArticleDetailAdapter.CLick() {
            @Override
            public void clickItem(int mood_id, int pid, String content) {
                // mPid is set here for replies and reset to 0 when the comment button opens the
                // box for a top-level comment.
                mPid = pid;
                ll_comment_et.setVisibility(View.VISIBLE);
                edit_comment.setHint("回复：" + content);

                // This replaces the send listener set in setListener. Until the comment button opens
                // the box again, sends go to this item's mood_id with pid as the parent, and the text is cleared by
                // showResult rather than here.
                edit_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideSoftInput(mActivity);
                        if (!edit_comment.getText().toString().isEmpty()) {
                            getPresenter().loadCommentResult(MoodListAty.this, mood_id, uid, mPid, edit_comment.getText().toString());
                            ll_comment_et.setVisibility(View.GONE);

                        } else {
                            Toast.makeText(MoodListAty.this, "请输入内容", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }

            @Override
            public void DelComment(final int position, final int id, final int mood_id) {
                AlertDialog mLodingDialog = new AlertDialog.Builder(mContext)
                        .setTitle("提示")//设置对话框标题
                        .setMessage("确认删除？")//设置显示的内容
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                getPresenter().LoadDelCommnet(MoodListAty.this, SPUtils.getUser(getApplication()).getUid(), id, mood_id);

                            }
                        }).setNegativeButton("取消", null).create();
                mLodingDialog.show();
                // AlertDialog.getButton returns null until the dialog has been shown, so the
                // buttons can only be recolored after show().
                mLodingDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                mLodingDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }

            @Override
            public void doLike(int position, int moodId, int status) {
                // Only the request is sent; this method does not touch the local list.
                getPresenter().loadDoLikeResult(MoodListAty.this, moodId,SPUtils.getUser(getApplication()).getUid(),status);
            }


        });
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The String event is posted before finish() so the previous screen's subscribers
                // get it while this screen is still closing.
                EventBus.getDefault().post("返回心情列表");
                finish();
            }
        });
        mood_spring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes showMoodCommentListData replace the list rather than add to
                // it.
                page = 1;
                getPresenter().loadMoodCommentList(MoodListAty.this, SPUtils.getUser(getApplication()).getUid(), commentId, page);

                // The refresh indicator is closed right after the request is issued, not when the
                // data arrives.
                mood_spring.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Example: after the first page has loaded, page becomes 2 and the reply is
                // appended. page advances before the request whatever comes back.
                page++;
                getPresenter().loadMoodCommentList(MoodListAty.this, SPUtils.getUser(getApplication()).getUid(), commentId, page);
                mood_spring.onFinishFreshAndLoad();
            }
        });
        comment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box toggles. Opening it always resets to a top-level comment: mPid goes to 0
                // and the shared send handler is restored, undoing any reply handler.
                if (ll_comment_et.getVisibility() == View.GONE) {
                    mPid = 0;
                    edit_send.setOnClickListener(sendClickListener);
                    ll_comment_et.setVisibility(View.VISIBLE);
                    edit_comment.setHint("写评论");
                } else {
                    ll_comment_et.setVisibility(View.GONE);
                }
            }
        });
        // The assignment stores the handler in sendClickListener while installing it, so
        // comment_tv can reinstall it later.
        edit_send.setOnClickListener(sendClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edit_comment.getText().toString().isEmpty()) {
                    KeyboardUtils.hideSoftInput(mActivity);
                    // Posts against commentId, the post id from showDetail, with mPid as the
                    // parent, which comment_tv sets to 0.
                    getPresenter().loadCommentResult(MoodListAty.this, commentId, uid, mPid, edit_comment.getText().toString());
                    ll_comment_et.setVisibility(View.GONE);
                    edit_comment.setText("");

                } else {
                    Toast.makeText(MoodListAty.this, "请输入内容", Toast.LENGTH_SHORT).show();
                }
            }


        });
        loSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getUid() is unboxed for the comparison with the author's uid from showDetail;
                // before showDetail runs thiUid is 0.
                if (SPUtils.getUser(getApplication()).getUid() == thiUid) {
                    Toast.makeText(MoodListAty.this, "不能和自己聊天哦", Toast.LENGTH_SHORT).show();
                } else {
                    //0用户，1导师
                    if (SPUtils.getUser(getApplication()).getIdentity() == 1 && identity == 1) {
                        Toast.makeText(MoodListAty.this, "导师之间不能聊天哦", Toast.LENGTH_SHORT).show();
                    } else if (SPUtils.getUser(getApplication()).getIdentity() == 0 && identity == 0) {
                        Toast.makeText(MoodListAty.this, "用户之间不能聊天哦", Toast.LENGTH_SHORT).show();
                    } else {
                        // The chat target id is the author's uid as a string, and nick_name is
                        // passed as its title.
                        RongIM.getInstance().startPrivateChat(MoodListAty.this, String.valueOf(thiUid), nick_name);

                    }
                }


            }
        });
        loShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.showDialog();
            }
        });

        shareDialog.setOnItemclickListener(new ShareDialog.OnItemclickListener() {
            @Override
            public void callbacklistener(int position) {
                // The share URL is read from MainActivity.share_url on each click, while title and
                // content were set in showDetail.
                shardHelper.setShardurl(MainActivity.share_url);
                // Positions map to WeChat friend (true), WeChat with false, Qzone and QQ; any
                // other position does nothing.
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
        });
        more_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the negative offsets the popup ends up beside the anchor rather than below
                // it.
                leftPopupWindow.showAsDropDown(v, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight);

            }
        });
        //删除心情
        delect_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog mLodingDialog = new AlertDialog.Builder(mContext)
                        .setTitle("提示")//设置对话框标题
                        .setMessage("确认删除？")//设置显示的内容
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                // Deletes the post by commentId. The icon is only visible when the
                                // viewer is the author, and success comes back through MoodDel,
                                // which closes the screen.
                                getPresenter().MoodDel(MoodListAty.this, SPUtils.getUser(getApplication()).getUid(),commentId);

                            }
                        }).setNegativeButton("取消", null).create();
                mLodingDialog.show();
                mLodingDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                mLodingDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });


    }

    private void initLeftPopwindow() {
        // Built once from initView, so the share item's handler reads shareDialog only when
        // clicked, after initData has created it.
        View view = LayoutInflater.from(this).inflate(R.layout.left_pop, null);

        leftPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftPopupWindow.setOutsideTouchable(true);
        leftPopupWindow.setFocusable(true);
        leftPopupWindow.setContentView(view);
        // Negative offsets place the popup up and to the left of the anchor
        view.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so the view takes its content size. Example:
        // 120x80 px gives offsets -120 and -80, so showAsDropDown puts the popup's right edge at
        // the anchor's left and lifts it by its own height.
        mShowMorePopupWindowWidth = -view.getMeasuredWidth();
        mShowMorePopupWindowHeight = -view.getMeasuredHeight();

        RelativeLayout shareRel = view.findViewById(R.id.share_rel);
        RelativeLayout reportRel = view.findViewById(R.id.report_rel);

        shareRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.showDialog();
                leftPopupWindow.dismiss();
            }
        });

        reportRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftPopupWindow.dismiss();
                //显示举报列表
                initReportPop();
            }
        });
    }

    public void closekeyboard() {
        // Despite the name, this shows the soft keyboard for edit_comment about 998 ms after the
        // call. Each call makes a new Timer whose task runs on the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) edit_comment.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit_comment, 0);
            }
        }, 998);
    }

    @Override
    public void showMoodCommentListData(List<CommentListBean.DataBean> data) {

        // Example: page 1 with 10 items leaves 10; a later page 2 with 10 more makes 20. data must
        // not be null, since addAll would throw.
        if (page == 1) {
            moodCommentlist.clear();
            moodCommentlist.addAll(data);
        } else {
            moodCommentlist.addAll(data);
        }
        articleDetailAdapter.notifyDataSetChanged();

    }


    @Override
    public void showResult(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        // Resets to the first page and reloads so the new entry shows. It also clears the input,
        // which the reply handler leaves filled.
        page = 1;
        getPresenter().loadMoodCommentList(MoodListAty.this, SPUtils.getUser(getApplication()).getUid(), commentId, page);
        edit_comment.setText("");
    }

    @Override
    @NotNull
    public MoodListView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_moodlist;
    }

    @Override
    public void showDetail(MoodDetailBean.DataBean data) {
        // Uses data.getId() directly because commentId is only assigned further down, and page,
        // usually 1 at this point, picks the page.
        getPresenter().loadMoodCommentList(this, SPUtils.getUser(getApplication()).getUid(), data.getId(), page);
        Glide.with(this).load(data.getBack_pic()).apply(new RequestOptions()
                .error(R.drawable.test)).into(itemImg);
        itemDes.setText(data.getContent());
        look_num.setText("浏览" + data.getPage_view() + "次");
        // From here on the comment, refresh and delete handlers work against this id rather than
        // the intent's id.
        commentId = data.getId();
        identity = data.getIdentity();
        thiUid = data.getUid();
        nick_name = data.getNick_name();
        nick_name_tv.setText(nick_name);
        time_tv.setText(data.getCreate_time());
        Glide.with(mContext).load(data.getHead_pic()).into(head_icon_iv);
        // Title is cleared and the post text becomes the share content for later share clicks.
        shardHelper.setShardtitle("");
        shardHelper.setShardContent(data.getContent());

        // getUid() is unboxed with intValue(); only the post's author sees the delete icon.
        if (SPUtils.getUser(getApplication()).getUid().intValue() == data.getUid()) {
            delect_img.setVisibility(View.VISIBLE);
        }else {
            delect_img.setVisibility(View.GONE);

        }

    }

    @Override
    public void showDelComment(String msg) {
        Toast.makeText(this, "评论删除成功", Toast.LENGTH_SHORT).show();
        // The list is reloaded from the first page.
        page = 1;
        getPresenter().loadMoodCommentList(this, SPUtils.getUser(getApplication()).getUid(), commentId, page);
    }

    @Override
    public void MoodDel(String msg) {
        ToastUtil.showCenterTextToast(mContext,"删除成功");
        // The event object is the ThreadMode.MAIN enum constant, so only subscribers taking
        // ThreadMode or a supertype get it, not String handlers like inisss.
        EventBus.getDefault().post(ThreadMode.MAIN);
        finish();
    }

    @Override
    public void showReport(String msg) {
        ToastUtil.showCenterTextToast(mContext, "举报成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the event is added here; returning super's result keeps the default back handling,
        // which finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("返回心情列表");
        }
        return super.onKeyDown(keyCode, event);
    }
    //接口的回调
    @Override
    public void onComplete(Object o) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {
        Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Tencent SDK with this as listener, so share outcomes reach
        // onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        // For the API request code with a share result code, the data is also handed to
        // handleResultData with this listener.
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_API) {
            if (resultCode == com.tencent.connect.common.Constants.REQUEST_QQ_SHARE ||
                    resultCode == com.tencent.connect.common.Constants.REQUEST_QZONE_SHARE ||
                    resultCode == com.tencent.connect.common.Constants.REQUEST_OLD_SHARE) {
                Tencent.handleResultData(data, this);
            }
        }
    }
    private void initReportPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.im_report_pop, null);
        catstr.clear();
        for (int i = 0; i < MainActivity.reportsLists.size(); i++) {

            catstr.add(MainActivity.reportsLists.get(i).getName());           }
        myPopAdapter = new MyPopAdapter(catstr);
        listview = view.findViewById(R.id.pop_listview);
        listview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listview.setAdapter(myPopAdapter);
        ViewGroup.LayoutParams layoutParams = listview.getLayoutParams();
        // More than 4 reasons get a fixed 300 dp list that scrolls. Otherwise each row gets 60 dp;
        // example: 3 reasons give 180 dp and none gives 0.
        if (catstr.size() > 4) {
            layoutParams.height = DensityUtil.dip2px(this, 300);
        } else {
            layoutParams.height = DensityUtil.dip2px(this, catstr.size() * 60);
        }
        listview.setLayoutParams(layoutParams);
        TextView dismiss_tv = view.findViewById(R.id.dismiss_tv);
        dismiss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
            }
        });
        myPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reportPopupWindow.dismiss();
                // The clicked position indexes reportsLists directly, which holds because catstr
                // was filled in the same order. The report targets id from the intent, not
                // commentId.
                getPresenter().reportMood(mContext, SPUtils.getUser(getApplication()).getUid(),id, MainActivity.reportsLists.get(position).getCat_id());
            }
        });
        reportPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable goes with setOutsideTouchable, since on some Android releases a
        // PopupWindow only dismisses on outside touch when it has one.
        reportPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        reportPopupWindow.setOutsideTouchable(true);
        reportPopupWindow.setFocusable(true);
        reportPopupWindow.setContentView(view);
        reportPopupWindow.getContentView().measure(0, 0);
        reportPopupWindow.getContentView().getMeasuredWidth();
        // The full-screen window is anchored below the title view.
        reportPopupWindow.showAsDropDown(tvTittle);

    }
}
