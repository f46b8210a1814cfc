/*
 * Shows one help post as a header above a paged, pull-to-refresh list of its comments, and lets
 * the user reply, like, adopt, delete, report and share. The activity is the presenter's view:
 * user actions call BangWenListPresenter methods, and results come back through the
 * BangWenListView callbacks, which update the header or reload the list. help_id, status, pid and
 * page are shared state: every request reads help_id, status decides whether the comment box may
 * open, pid picks the reply target, and page drives paging in onRefresh and onLoadMore. Comments
 * live in stringList, which the adapter displays directly.
 */
package shopping.hlhj.com.multiear.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.CircleImageView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper;
import shopping.hlhj.com.multiear.activitys.adapter.CommentAdapter;
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter;
import shopping.hlhj.com.multiear.bean.BBWDetailBean;
import shopping.hlhj.com.multiear.bean.BBWListBean;
import shopping.hlhj.com.multiear.dialog.ShareDialog;
import shopping.hlhj.com.multiear.presenter.BangWenListPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.BangWenListView;

/**
 * Acts as the presenter's view, as the QQ share callback (onComplete/onCancel/onError), and as the
 * refresh and load-more listener registered on refresh_layout in setListener.
 */
public class BangWenDetailAty extends BaseActivity<BangWenListView, BangWenListPresenter> implements BangWenListView, IUiListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refresh_layout;
    private WaitDialog waitDialog;
    private TextView btRightText;
    /**
     * Value of the "id" extra (-1 if absent); compared with the logged-in uid only to decide
     * isPubUser.
     */
    private int dataBeanId;
    private RecyclerView recy_bangwen_detail;
    private View header;
    /**
     * Becomes true once any loaded comment has best > 0 and is not set back to false anywhere in
     * this class, so it persists across refreshes.
     */
    private boolean isadopt = false;
    private TextView item_comment_send;
    private boolean isPubUser = false;
    private EditText item_comment_ed;
    private ImageView btLeft;
    private Integer uid;
    /**
     * Starts as the "help_id" extra but is overwritten by showDetail with the server's value;
     * every presenter call for this post reads it.
     */
    private int help_id;
    /**
     * Position, within the most recently loaded page, of the last comment whose best value is
     * above zero.
     */
    private int index;
    private RelativeLayout item_comment_btm;
    private TextView tvTittle;
    /**
     * Backing list handed to commentAdapter, so changes here show after notifyDataSetChanged; page
     * 1 replaces its contents, later pages append.
     */
    private List<BBWListBean.DataBean.CommentBean> stringList = new ArrayList<>();
    private int page = 1;
    private CommentAdapter commentAdapter;
    /**
     * Parent id sent with the next comment: 0 for a reply to the post, otherwise the comment id
     * chosen through showComment.
     */
    private int pid = 0;
    /**
     * Negative measured size of the left popup, used as showAsDropDown offsets in more_iv's click
     * handler.
     */
    private int mShowMorePopupWindowWidth = 0;
    private int mShowMorePopupWindowHeight = 0;
    private RelativeLayout itemRl;
    private TextView itemName;
    private TextView itemTime;
    private TextView itemContent;
    private TextView itemType;
    private TextView itemXiangYing;
    private CircleImageView itemIcon;
    private TextView title_tv;
    private RelativeLayout rl_cnjd;
    private TextView itemCNName;
    private TextView itemCNTime;
    /**
     * Open state copied from the detail data; only the value 1 lets the comment box open. It stays
     * 1 until showDetail runs.
     */
    private int status = 1;
    private String targetId;
    private String title;
    private TextView btn_talk;
    private ShareDialog shareDialog;
    private ShardHelper shardHelper;
    private int comment_status;
    private ImageView more_iv;
    private PopupWindow leftPopupWindow;
    private TextView item_tv_comment_content;
    private TextView comment_tv;
    private ImageView icon_del;
    private PopupWindow reportPopupWindow;
    private RecyclerView listview;
    private MyPopAdapter myPopAdapter;
    /**
     * Report category names, rebuilt from MainActivity.reportsLists each time the report popup
     * opens, so list positions match that list's indices.
     */
    private List<String> catstr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // uid is read before super.onCreate so it is already set when the base class's setup runs.
        uid = SPUtils.getUser(getApplication()).getUid();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_bangwen;
    }

    @NotNull
    @Override
    public BangWenListPresenter createPresenter() {
        return new BangWenListPresenter();
    }

    @Override
    public void initView() {
        btRightText = (TextView) findViewById(R.id.bt_right_text);
        refresh_layout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recy_bangwen_detail = (RecyclerView) findViewById(R.id.recy_bangwen_detail);
        item_comment_send = (TextView) findViewById(R.id.item_comment_send);
        item_comment_ed = (EditText) findViewById(R.id.item_comment_ed);
        btLeft = (ImageView) findViewById(R.id.bt_left);
        item_comment_btm = (RelativeLayout) findViewById(R.id.item_comment_btm);
        tvTittle = (TextView) findViewById(R.id.tv_tittle);
        btRightText.setVisibility(View.VISIBLE);
        initLeftPopwindow();
    }

    @Override
    protected void initData() {
        waitDialog = new WaitDialog(this);
        initbefore();
    }

    private void initbefore() {
        // Missing extras fall back to -1.
        dataBeanId = getIntent().getIntExtra("id", -1);
        help_id = getIntent().getIntExtra("help_id", -1);
        comment_status = getIntent().getIntExtra("comment_status", -1);
        shardHelper = new ShardHelper(this);
        shareDialog = new ShareDialog(this);
        shardHelper.initWx();
        shardHelper.initShardQQ(this);
        // uid is an Integer and is unboxed here, so the comparison is by value.
        if (uid == dataBeanId) {
            isPubUser = true;
        }
        initHeadView();
        // Comment status, ownership flag and the user's identity are fixed when the adapter is
        // built; later changes to status are not passed to it.
        commentAdapter = new CommentAdapter(stringList, comment_status, isPubUser, SPUtils.getUser(getApplication()).getIdentity());
        recy_bangwen_detail.setAdapter(commentAdapter);
        recy_bangwen_detail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so the list does not pass its scrolls to a scrolling
        // parent.
        recy_bangwen_detail.setNestedScrollingEnabled(false);
        // The detail header is added as an adapter header, so it scrolls together with the
        // comments.
        commentAdapter.addHeaderView(header);
        tvTittle.setText("求助详情");
        // Share positions: 0 and 1 both go to WeChat with true and false flags, 2 to Qzone, 3 to
        // QQ; the share URL is read from MainActivity.share_url on each click.
        shareDialog.setOnItemclickListener(new ShareDialog.OnItemclickListener() {
            @Override
            public void callbacklistener(int positon) {
                shardHelper.setShardurl(MainActivity.share_url);
                switch (positon) {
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
    }

    private void initHeadView() {
        // Inflated without a parent; the child views are cached in fields so showDetail can fill
        // them once the detail arrives.
        header = getLayoutInflater().inflate(R.layout.header_recy_bangwen_detail, null);
        itemRl = (RelativeLayout) header.findViewById(R.id.itemRl);
        itemName = (TextView) header.findViewById(R.id.itemName);
        itemTime = (TextView) header.findViewById(R.id.itemTime);
        itemContent = (TextView) header.findViewById(R.id.itemContent);
        itemType = (TextView) header.findViewById(R.id.itemType);
        itemXiangYing = (TextView) header.findViewById(R.id.itemXiangYing);
        itemIcon = (CircleImageView) header.findViewById(R.id.itemIcon);
        title_tv = (TextView) header.findViewById(R.id.title_tv);
        rl_cnjd = (RelativeLayout) header.findViewById(R.id.rl_cnjd);
        itemCNName = (TextView) header.findViewById(R.id.itemCNName);
        itemCNTime = (TextView) header.findViewById(R.id.itemCNTime);
        btn_talk = (TextView) header.findViewById(R.id.btn_talk);
        more_iv = (ImageView) header.findViewById(R.id.more_iv);
        item_tv_comment_content = (TextView) header.findViewById(R.id.item_tv_comment_content);
        comment_tv = (TextView) header.findViewById(R.id.comment_tv);
        icon_del = (ImageView) header.findViewById(R.id.icon_del);
    }

    @Override
    public void logicStart() {
        // Detail and comments load in parallel: autoRefresh triggers onRefresh, which requests
        // page 1, and showThisList dismisses the wait dialog.
        getPresenter().LoadBBWDetail(this, help_id);
        refresh_layout.autoRefresh();
        waitDialog.show();
        int identity = SPUtils.getUser(getApplication()).getIdentity();

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        comment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when status is 1 does the box open; pid goes back to 0 so the reply is
                // attached to the post itself.
                if (status == 1) {
                    pid = 0;
                    item_comment_ed.setHint("回复");
                    item_comment_btm.setVisibility(View.VISIBLE);
                }
            }
        });
        item_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(mActivity);
                // Empty input only shows a toast, so no request is sent.
                if (item_comment_ed.getText().toString() == null || "".equals(item_comment_ed.getText().toString())) {
                    Toast.makeText(BangWenDetailAty.this, "请输入评论", Toast.LENGTH_SHORT).show();
                } else {
                    // The presenter gets uid, help_id, the current pid and the text; on success
                    // showResult refreshes the list back to page 1.
                    getPresenter().getResult(BangWenDetailAty.this, uid, help_id, pid, item_comment_ed.getText().toString());
                    item_comment_ed.setText("");
                    item_comment_btm.setVisibility(View.GONE);
                }

            }
        });
        commentAdapter.setOnClick(new CommentAdapter.adpotOK() {
            @Override
            public void adpot(int id) {
                getPresenter().LoadAdoptResult(BangWenDetailAty.this, id, help_id, SPUtils.getUser(getApplication()).getUid());
            }

            @Override
            public void doLike(int id, int position) {
                getPresenter().goodHelpComment(mContext, SPUtils.getUser(getApplication()).getUid(), id, position);
            }

            @Override
            public void delComment(int id, int position, int index) {
                getPresenter().LoadDelCommentResult(BangWenDetailAty.this, id, position, index);
            }

            @Override
            public void reprot(int id) {
                initReportPop(title_tv, false, id);
            }

            // The comment's id, not the pid parameter, becomes the reply target; an id of 0 gets
            // the plain hint, any other id shows the author's name.
            @Override
            public void showComment(int pos, int pid, int id, String name) {
                if (status == 1) {
                    BangWenDetailAty.this.pid = id;
                    if (id == 0) {
                        item_comment_ed.setHint("回复");
                    } else {
                        item_comment_ed.setHint("回复：" + name);
                    }
                    item_comment_btm.setVisibility(View.VISIBLE);

                }
            }

        });
        icon_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确认删除？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After deletion the helpDel callback shows the message and closes
                                // this screen.
                                getPresenter().helpDel(mContext, SPUtils.getUser(getApplication()).getUid(), help_id);
                            }
                        }).setNegativeButton("取消", null).create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });
        //私聊
        btn_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users whose identity is 1 are stopped with a toast before the chat opens.
                if (SPUtils.getUser(getApplication()).getIdentity() == 1) {
                    Toast.makeText(BangWenDetailAty.this, "请切换到子角色", Toast.LENGTH_SHORT).show();
                    return;
                }
                RongIM.getInstance().startPrivateChat(BangWenDetailAty.this, targetId, itemCNName.getText().toString());
            }
        });
        btRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends 2 when status is 1 and 1 otherwise; status itself only changes when
                // showDetail receives new detail data.
                getPresenter().helpOpen(BangWenDetailAty.this, SPUtils.getUser(getApplication()).getUid(), help_id, status == 1 ? 2 : 1);
            }
        });
        more_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With offsets of minus the popup's width and height, a 200×120 popup moves from
                // just below the anchor's left edge to sit with its bottom-right corner at the
                // anchor's bottom-left corner.
                leftPopupWindow.showAsDropDown(v, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight);
            }
        });
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }

    private void initLeftPopwindow() {
        View v = LayoutInflater.from(this).inflate(R.layout.left_pop, null);
        leftPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftPopupWindow.setOutsideTouchable(true);
        leftPopupWindow.setFocusable(true);
        leftPopupWindow.setContentView(v);
        // Measuring with 0, 0 passes UNSPECIFIED specs, so the view reports its natural size
        // before it is ever shown.
        v.measure(0, 0);
        mShowMorePopupWindowWidth = -v.getMeasuredWidth();
        mShowMorePopupWindowHeight = -v.getMeasuredHeight();
        RelativeLayout share_rel = (RelativeLayout) v.findViewById(R.id.share_rel);
        RelativeLayout report_rel = (RelativeLayout) v.findViewById(R.id.report_rel);
        share_rel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareDialog.showDialog();
                leftPopupWindow.dismiss();
            }
        });
        report_rel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                leftPopupWindow.dismiss();
                // The true flag makes the report popup report the whole post rather than a
                // comment.
                initReportPop(v, true, 0);
            }
        });
    }

    @Override
    public void showThisList(List<BBWListBean.DataBean.CommentBean> data) {
        // Scans only the page just received; if several comments have best > 0, the last one's
        // position is kept in index.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getBest() > 0) {
                isadopt = true;
                index = i;
            }
        }
        // Page 1 replaces the list and ends the refresh animation; finishLoadMore is called for
        // every page, whichever gesture started the request.
        if (page == 1) {
            stringList.clear();
            refresh_layout.finishRefresh();
        }
        refresh_layout.finishLoadMore();
        stringList.addAll(data);

        // The adoption flag is pushed to the adapter before redraw so each row can show or hide
        // its adopt option.
        commentAdapter.setIsadpot(isadopt);
        commentAdapter.notifyDataSetChanged();
        waitDialog.dismiss();
    }

    @Override
    public void showResult(String sendSuccess) {
        Toast.makeText(this, sendSuccess.toString(), Toast.LENGTH_SHORT).show();
        // A successful send reloads from page 1 so the new comment appears.
        refresh_layout.autoRefresh();

    }

    @Override
    public void showDelResult(String delsuccess) {
        Toast.makeText(this, delsuccess.toString(), Toast.LENGTH_SHORT).show();
        // Deleting reloads only the post detail; the comment list is left as it is.
        getPresenter().LoadBBWDetail(this, help_id);
    }

    @Override
    public void showAdopt(String adopt) {
        // After an adoption, page 1 is reloaded so the adopted comment's best value reaches the
        // adapter.
        Toast.makeText(this, adopt.toString(), Toast.LENGTH_SHORT).show();
        refresh_layout.autoRefresh();
    }

    @NotNull
    @Override
    public BangWenListView bindView() {
        return this;
    }

    @Override
    public void reportSuccess(String sendSuccess) {
        // Report results appear as a centred toast; nothing is reloaded.
        ToastUtil.showCenterTextToast(mContext, sendSuccess);
    }

    @Override
    public void goodSuccess(String sendSuccess) {
        // After a like, everything is reloaded from page 1 rather than updating one row, so a user
        // scrolled deep loses the later pages.
        refresh_layout.autoRefresh();
    }


    @Override
    public void showDetail(final BBWDetailBean.DataBean data) {
        itemName.setText(data.getNick_name());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // created_time is in seconds and is multiplied by 1000 for milliseconds; 86400 becomes
        // 86,400,000 ms, one day after the epoch, shown in the device time zone.
        itemTime.setText(sdf.format(data.getCreated_time() * 1000L));
        // The server's help_id replaces the one from the intent for all later requests.
        help_id = data.getHelp_id();
        title_tv.setText(data.getTitle());
        shardHelper.setShardtitle(data.getTitle());
        shardHelper.setShardContent(data.getContent());
        status = data.getOpen();
        if (data.getOpen() == 2) {
            btRightText.setText("关闭评论");
        } else if (data.getOpen() == 1) {
            btRightText.setText("开放评论");
        }

        // Only the post's author sees the delete icon and the open/close toggle.
        if (data.getUid() == SPUtils.getUser(getApplication()).getUid()) {//发布者本人
            icon_del.setVisibility(View.VISIBLE);
            btRightText.setVisibility(View.VISIBLE);
        } else {
            icon_del.setVisibility(View.GONE);
            btRightText.setVisibility(View.GONE);
        }
        itemContent.setText(data.getContent());
        itemType.setText(data.getCat_name());
        itemXiangYing.setText(data.getComment_num() + "人响应");
        Glide.with(this).load(data.getHead_pic()).into(itemIcon);
        // data is final so the click listener can read the author's uid for the profile screen.
        itemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, MySpaceActivity.class);
                mIntent.putExtra("to_uid", data.getUid());
                mContext.startActivity(mIntent);
            }
        });
    }


    @Override
    public void showDelCommentResult(String delSuccess) {
        // Only a toast is shown; the list is not reloaded here.
        Toast.makeText(this, delSuccess.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void helpDel(String data) {
        // The post no longer exists, so the screen closes after the message.
        ToastUtil.showCenterTextToast(mContext, data);
        finish();
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onComplete(Object o) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page moves forward before the request and is not moved back if the request fails.
        page = page + 1;
        getPresenter().loadBBWCommentList(this, help_id, SPUtils.getUser(getApplication()).getUid(), page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes showThisList clear the list before adding the results.
        page = 1;
        getPresenter().loadBBWCommentList(this, help_id, SPUtils.getUser(getApplication()).getUid(), page);
    }

    private void initReportPop(View v, final boolean flag, final int id) {
        // Each call inflates a fresh popup and replaces reportPopupWindow, so its click handlers
        // always act on the latest window.
        View pop = LayoutInflater.from(this).inflate(R.layout.im_report_pop, null);
        catstr.clear();
        // MainActivity.reportsLists is read by position, so the item position clicked later maps
        // straight to a cat_id.
        for (int i = 0; i < MainActivity.reportsLists.size(); i++) {
            catstr.add(MainActivity.reportsLists.get(i).getName());
        }
        myPopAdapter = new MyPopAdapter(catstr);
        listview = (RecyclerView) pop.findViewById(R.id.pop_listview);
        listview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listview.setAdapter(myPopAdapter);
        ViewGroup.LayoutParams layoutParams = listview.getLayoutParams();

        // More than four categories cap the list at 300 dp; otherwise it gets 60 dp per item, so 3
        // categories give 180 dp and none gives 0.
        if (catstr.size() > 4) {
            layoutParams.height = DensityUtil.dip2px(this, 300);
        } else {
            layoutParams.height = DensityUtil.dip2px(this, catstr.size() * 60);
        }
        listview.setLayoutParams(layoutParams);
        TextView tvDismiss = (TextView) pop.findViewById(R.id.dismiss_tv);

        myPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reportPopupWindow.dismiss();
                // The true flag reports the post; the false flag reports the comment whose id was
                // passed in.
                if (flag) {
                    getPresenter().reportHelp(mContext, SPUtils.getUser(getApplication()).getUid(), help_id, MainActivity.reportsLists.get(position).getCat_id());

                } else {
                    getPresenter().reportHelpComment(mContext, SPUtils.getUser(getApplication()).getUid(), help_id, MainActivity.reportsLists.get(position).getCat_id(), id);

                }

            }
        });
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportPopupWindow.dismiss();
            }
        });
        reportPopupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background is set so that outside touches can dismiss the popup on older Android
        // releases.
        reportPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        reportPopupWindow.setOutsideTouchable(true);
        reportPopupWindow.setFocusable(true);
        reportPopupWindow.setContentView(pop);
        reportPopupWindow.getContentView().measure(0, 0);
        int popupWidth = reportPopupWindow.getContentView().getMeasuredWidth();  // 获取测量后的宽度
        // The full-screen popup opens anchored to the bottom of the window that holds v.
        reportPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
