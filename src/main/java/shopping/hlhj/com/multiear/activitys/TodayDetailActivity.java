/*
 * Shows one post with its paged comment thread, and lets the user like, comment on, reply to and
 * share it. initData reads the ids from the intent, builds the header view and the comment
 * adapter, then starts an auto refresh. onRefresh asks the presenter for the detail and comment
 * page 1, which return through showDetail and showCommentList. Like requests first set isMainDZ,
 * isCancelDz and itemDz, and showGoodsMsg reads them back to update the right icon or row. A
 * posted comment comes back through loadDetailMsg, which refreshes everything again; pid decides
 * whether a post is top-level or a reply.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper;
import shopping.hlhj.com.multiear.bean.TalkCommentBean;
import shopping.hlhj.com.multiear.bean.TalkDetailBean;
import shopping.hlhj.com.multiear.custom.GridSpaceItemDecoration;
import shopping.hlhj.com.multiear.custom.GridTwoSpaceItemDecoration;
import shopping.hlhj.com.multiear.custom.MaxHeightRecyclerView;
import shopping.hlhj.com.multiear.dialog.ShareDialog;
import shopping.hlhj.com.multiear.presenter.TodayDetailPreSenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.TodayDetailView;

/**
 * Acts as the presenter's view, the refresh layout's refresh and load-more listener, and the
 * listener for share results delivered through IUiListener.
 */
public class TodayDetailActivity extends BaseActivity<TodayDetailView, TodayDetailPreSenter> implements TodayDetailView, OnRefreshLoadMoreListener, IUiListener {
    @BindView(R.id.today_detail_rv)
    RecyclerView today_detail_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    private View headerView;
    private TextView head_title_tv, header_content_tv, head_nick_name_tv, title_time_tv, read_num_tv, type_name_tv, is_original_tv;
    private CircleImageView head_icon_iv;
    private SuperTextView loSend;
    private RecyclerView header_img_rv;
    @BindView(R.id.talk_dz_iv)
    ImageView talk_dz_iv;
    /**
     * Comment rows backed by mData; the header view is added to this adapter, so the post body
     * scrolls together with the comments.
     */
    private BaseQuickAdapter<TalkCommentBean.DataBean, BaseViewHolder> mAdapter;
    private List<TalkCommentBean.DataBean> mData = new ArrayList<>();
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    /**
     * Post id read from the intent extra; 0 when the extra is missing. Sent with every detail,
     * comment, list and like request.
     */
    private int talk_id;
    /**
     * Rebuilt each time the reply popup opens, over the son list of the tapped comment.
     */
    private BaseQuickAdapter<TalkCommentBean.DataBean.SonBean, BaseViewHolder> mCommentAdapter;
    private TalkDetailBean.DataBean dataBean;
    private WebView header_web_view;
    /**
     * Comment page to request. A refresh resets it to 1 and each load-more adds 1, so
     * showCommentList can tell a fresh list from an appended page.
     */
    private int page = 1;
    private int pid = 0;//回复人的pid
    private PopupWindow commentPopupWindow;
    /**
     * Like state of the post itself: greater than 0 means liked. Seeded from the intent and
     * flipped between 0 and 1 in showGoodsMsg after each like or unlike succeeds.
     */
    private int good_id = 0;
    @BindView(R.id.share_iv)
    ImageView share_iv;
    private ShareDialog shareDialog;
    private ShardHelper shardHelper;
    private BaseQuickAdapter<String, BaseViewHolder> mImgAdapter;
    private List<String> mImgStr = new ArrayList<>();
    private RecyclerView.ItemDecoration imgDecoration;
    /**
     * True only while a request to like or unlike the post itself is pending; it tells
     * showGoodsMsg which of the two like paths the result belongs to.
     */
    private boolean isMainDZ = false;
    /**
     * Set to true before an unlike request and to false before a like request, so showGoodsMsg
     * knows which toast to show and which way to move the count.
     */
    private boolean isCancelDz = true;
    /**
     * Index into mData of the comment whose like is pending; showGoodsMsg uses it to patch that
     * row.
     */
    private int itemDz=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //只要软件盘弹出 底部布局 就会被自动顶上去
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        // The send action on the keyboard posts the box text as a comment. Every action returns
        // true, so the editor treats all actions as handled.
        edit_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (edit_comment.getText().toString().isEmpty()) {
                        ToastUtil.showCenterTextToast(mContext, "请输入评论内容");
                        return true;
                    }
                    // pid is 0 for a top-level comment, or the id of the comment being replied to
                    // while the reply popup set it. The result comes back through loadDetailMsg.
                    getPresenter().TalkComment(mContext, talk_id, SPUtils.getUser(getApplication()).getUid(), pid, edit_comment.getText().toString());
                    // The box is cleared as soon as the request is sent, without waiting for the
                    // result.
                    edit_comment.setText("");
                }
                return true;
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_today_detail;
    }

    @Override
    protected void initData() {
        tvTittle.setText("杂谭详情");
        // Both extras default to 0, so a missing good_id shows the post as not liked.
        talk_id = getIntent().getIntExtra("talk_id", 0);
        good_id = getIntent().getIntExtra("good_id", 0);
        if (good_id > 0) {
            talk_dz_iv.setImageResource(R.mipmap.icon_dz_xz);
        } else {
            talk_dz_iv.setImageResource(R.mipmap.icon_dz_show);
        }
        shardHelper=new ShardHelper(this);
        shareDialog = new ShareDialog(this);
        shardHelper.initWx();
        shardHelper.initShardQQ(this);
        // Each dialog position maps to one ShardHelper share target: 0 and 1 both call
        // shareWeixinFriend, with true and false, 2 calls shardzone and 3 calls shareToQQ. Other
        // positions do nothing.
        shareDialog.setOnItemclickListener(new ShareDialog.OnItemclickListener() {
            @Override
            public void callbacklistener(int position) {
                // The share URL is read from MainActivity each time an item is clicked. The title
                // and content are set later, in showDetail.
                shardHelper.setShardurl(MainActivity.share_url);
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
        // The header is inflated once here and its child views are cached in fields; each later
        // showDetail call only refills them.
        headerView = getLayoutInflater().inflate(R.layout.header_taday_detail, null);
        head_title_tv = (TextView) headerView.findViewById(R.id.head_title_tv);
        header_web_view = (WebView) headerView.findViewById(R.id.header_web_view);
        title_time_tv = (TextView) headerView.findViewById(R.id.title_time_tv);
        read_num_tv = (TextView) headerView.findViewById(R.id.read_num_tv);
        type_name_tv = (TextView) headerView.findViewById(R.id.type_name_tv);
        head_icon_iv = (CircleImageView) headerView.findViewById(R.id.head_icon_iv);
        is_original_tv = (TextView) headerView.findViewById(R.id.is_original_tv);
        header_content_tv = (TextView) headerView.findViewById(R.id.header_content_tv);
        loSend=headerView.findViewById(R.id.loSend);
        header_img_rv = (RecyclerView) headerView.findViewById(R.id.header_img_rv);
        head_nick_name_tv = (TextView) headerView.findViewById(R.id.head_nick_name_tv);
       LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        today_detail_rv.setLayoutManager(manager);
        // Each row shows the replies as a count, 0 when son is null, and the like icon is chosen
        // by is_good, which showGoodsMsg updates in place.
        mAdapter = new BaseQuickAdapter<TalkCommentBean.DataBean, BaseViewHolder>(R.layout.item_today_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, TalkCommentBean.DataBean item) {
                Glide.with(mContext).load(item.getHead_pic()).into((de.hdodenhof.circleimageview.CircleImageView) helper.getView(R.id.article_detail_item_img));
                helper.setText(R.id.article_detail_item_name, item.getNick_name());
                helper.setText(R.id.content_tv, item.getComment());
                helper.setText(R.id.comment_num_tv, item.getSon() == null ? "0" : item.getSon().size()+"");
                helper.setText(R.id.good_num_tv, item.getGood_num()+"");
               final TextView tv= helper.getView(R.id.good_num_tv);
               tv.setCompoundDrawablesWithIntrinsicBounds(item.getIs_good()>0?mContext.getResources().getDrawable(R.mipmap.icon_dz_xz):mContext.getResources().getDrawable(R.mipmap.icon_dz_show),null,null,null);
                // The delete label is visible only on comments whose uid matches the stored user's
                // uid.
                helper.setVisible(R.id.item_dele_tv,item.getUid()==SPUtils.getUser(getApplication()).getUid());
                helper.addOnClickListener(R.id.comment_num_tv)
                        .addOnClickListener(R.id.good_num_tv)
                        .addOnClickListener(R.id.article_detail_item_img);
            }
        };
        today_detail_rv.setAdapter(mAdapter);
        mAdapter.addHeaderView(headerView);
        // Each tap passes position, used here as an index into mData. For the like button the
        // current is_good picks the request: greater than 0 sends state 0 to unlike, otherwise
        // state 1 to like.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.comment_num_tv:
                        //弹出回复列表
                        initCommentListPopWindow(position);
                        break;
                    case R.id.good_num_tv:
                        //点赞
                        int state = 0;
                        isCancelDz=false;
                        // Both the index and isCancelDz must be set before the request, because
                        // showGoodsMsg reads them when the result arrives.
                        itemDz=position;
                        if (mData.get(position).getIs_good() > 0) {
                            //取消点赞
                            state = 0;
                            isCancelDz=true;
                        } else {
                            //点赞
                            state = 1;
                        }
                        getPresenter().talkCommentGood(mContext, mData.get(position).getId(), SPUtils.getUser(getApplication()).getUid(), state);
                        break;
                    case R.id.article_detail_item_img:
                        Intent intent=new Intent(mContext,MySpaceActivity.class);
                        intent.putExtra("to_uid",mData.get(position).getUid());
                        startActivity(intent);
                 break;
                }
            }
        });
        // This activity is both listeners. autoRefresh then starts the first onRefresh, which
        // loads the detail and comment page 1.
        refresh_layout.setOnRefreshLoadMoreListener(this);
        refresh_layout.autoRefresh();
        share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.showDialog();
            }
        });
        // Likes or unlikes the post itself. good_id picks the state sent, for example good_id 0
        // sends state 1.
        talk_dz_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                int state = 0;
                isCancelDz=false;
                if(good_id>0){
                    //取消点赞
                    state = 0;
                    isCancelDz=true;
                }else{
                    //点赞
                    state = 1;
                }
                // Marks the pending result as belonging to the post, so showGoodsMsg flips good_id
                // instead of changing a comment row.
                isMainDZ=true;
                getPresenter().talkGood(mContext, SPUtils.getUser(getApplication()).getUid(), talk_id, state);
            }
        });
    }

    /**
     * 弹出popupwindow
     * @param position
     */
    private void initCommentListPopWindow(int position) {
        // Builds a new popup on every call, showing the tapped comment and its replies with a
        // reply box of its own.
        final  TalkCommentBean.DataBean dataBean = mData.get(position);
        // While the popup is open, any comment sent is a reply to this comment. The dismiss
        // listener resets pid to 0.
        pid = dataBean.getId();
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_today_comment_list, null);
        de.hdodenhof.circleimageview.CircleImageView popImg = popView.findViewById(R.id.pop_article_detail_img);
        TextView popName = popView.findViewById(R.id.pop_article_detail_name);
        TextView popTime = popView.findViewById(R.id.article_detail_time);
        TextView popContent = popView.findViewById(R.id.article_detail_content);
        final EditText pop_edit_comment = popView.findViewById(R.id.edit_comment);
        ImageView dzView = popView.findViewById(R.id.article_detail_dz);
        Glide.with(mContext).load(dataBean.getHead_pic()).into(popImg);
        popName.setText(dataBean.getNick_name());
        popContent.setText(dataBean.getComment());

        pop_edit_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (pop_edit_comment.getText().toString().isEmpty()) {
                        ToastUtil.showCenterTextToast(mContext, "请输入评论内容");
                        return true;
                    }
                    getPresenter().TalkComment(mContext, talk_id, SPUtils.getUser(getApplication()).getUid(), pid, pop_edit_comment.getText().toString());
                    // Closing the popup also runs its dismiss listener, which resets pid and
                    // clears the dim.
                    commentPopupWindow.dismiss();
                }
                return true;
            }
        });
        // created_time is multiplied by 1000L because it is in seconds and SimpleDateFormat needs
        // milliseconds, for example 1 becomes 1000. The long literal makes the product long, so
        // large second values cannot overflow int.
        popTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dataBean.getCreated_time() * 1000L));
        dzView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = 0;
                isMainDZ=false;
                isCancelDz=false;
                // The row index is found by looking up the comment object in mData. If a refresh
                // has replaced the list since the popup opened, indexOf returns -1.
                itemDz=mData.indexOf(dataBean);
                if (dataBean.getIs_good() > 0) {
                    //取消点赞
                    state = 0;
                    isCancelDz=true;
                } else {
                    //点赞
                    state = 1;
                }
                getPresenter().talkCommentGood(mContext, dataBean.getId(), SPUtils.getUser(getApplication()).getUid(), state);
            }
        });
        // The reply list shares the son list object with the row's data, so it shows the replies
        // as they were when the popup opened.
        MaxHeightRecyclerView childRv = popView.findViewById(R.id.today_detail_child_rv);
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }

            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        childRv.setLayoutManager(manager);
        mCommentAdapter = new BaseQuickAdapter<TalkCommentBean.DataBean.SonBean, BaseViewHolder>(R.layout.commentitem, dataBean.getSon()) {
            @Override
            protected void convert(BaseViewHolder helper, TalkCommentBean.DataBean.SonBean item) {
                Glide.with(mContext).load(item.getHead_pic()).into((de.hdodenhof.circleimageview.CircleImageView) helper.getView(R.id.article_detail_item_img));
                helper.setText(R.id.article_detail_item_name, item.getNick_name());
                helper.setText(R.id.article_detail_item_content, item.getComment());
                helper.setText(R.id.article_detail_item_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getCreated_time() * 1000L));
                helper.setVisible(R.id.item_dele_tv,item.getUid()==SPUtils.getUser(getApplication()).getUid());
            }
        };
        childRv.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Full width and wrapped height. Being focusable lets the popup's EditText take keyboard
        // input, and being outside-touchable means a tap outside closes it.
        commentPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白区域PopupWindow消失
        commentPopupWindow.setOutsideTouchable(true);
        commentPopupWindow.setFocusable(true);
        commentPopupWindow.setContentView(popView);
        commentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the reply target and restores the window alpha set when the popup was
                // shown, however the popup was closed.
                pid = 0;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        if (commentPopupWindow.isShowing()) {
            commentPopupWindow.dismiss();
        } else {
            // The popup drops below the title bar, and the activity window is dimmed to alpha 0.5
            // behind it.
            commentPopupWindow.showAsDropDown(tvTittle);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
        }
    }


    @Override
    public void logicStart() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.tv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            finish();

                break;
        }
    }

    @NotNull
    @Override
    public TodayDetailPreSenter createPresenter() {
        return new TodayDetailPreSenter();
    }

    @NotNull
    @Override
    public TodayDetailView bindView() {
        return this;
    }

    @Override
    public void showDetail(TalkDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
        head_title_tv.setText(dataBean.getTitle());
        title_time_tv.setText(dataBean.getCreated_time());
        // A uid of 0 means the post shows as official: its HTML content goes in the WebView with a
        // bundled icon, and the private-chat button is hidden. Any other uid shows plain text, the
        // author's picture and the chat button.
        if(dataBean.getUid()==0){
            head_nick_name_tv.setText("多耳官方");
            header_content_tv.setVisibility(View.GONE);
            header_web_view.setVisibility(View.VISIBLE);
            // The CSS sets images to width 100% and height auto so inline images fit the WebView.
            // Loading with a null base URL renders the HTML string directly.
            String cssStyle = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}" +
                    "body {width:100%;height:auto;margin-right:15px;margin-left:0px;margin-top:0px;" +
                    "word-wrap:break-word;}</style></header><body>";
            String responseContent = cssStyle + dataBean.getContent() + "</body></html>";
            header_web_view.loadDataWithBaseURL(null, responseContent, "text/html", "utf-8", null);
            Glide.with(mContext).load(R.drawable.der_1024).into(head_icon_iv);
            loSend.setVisibility(View.GONE);
        }else {
            head_nick_name_tv.setText(dataBean.getNick_name());
            header_content_tv.setVisibility(View.VISIBLE);
            header_web_view.setVisibility(View.GONE);
            loSend.setVisibility(View.VISIBLE);
            header_content_tv.setText(dataBean.getContent());
            Glide.with(mContext).load(dataBean.getHead_pic()).into(head_icon_iv);
           // Images are taken only when the img list is not null. Otherwise the list is just
           // emptied, and any adapter and layout set earlier stay in place.
           mImgStr.clear();
           if(dataBean.getImg()!=null){
               mImgStr.addAll(dataBean.getImg());
               mImgAdapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adpter_img_show,mImgStr) {
                   @Override
                   protected void convert(BaseViewHolder helper, String item) {
                       Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.item_img));
                   }
               };
               // The column count follows the image count: 3 or more images give 3 columns with
               // GridSpaceItemDecoration, exactly 2 give 2 columns with
               // GridTwoSpaceItemDecoration, and 1 or none give a single column with no
               // decoration.
               int spanCount=1;
               // Without this removal, each refresh would add one more decoration and the gaps
               // would stack.
               if (imgDecoration != null) {
                   header_img_rv.removeItemDecoration(imgDecoration);
                   imgDecoration = null;
               }
               if(mImgStr.size()>=3){
                   imgDecoration = new GridSpaceItemDecoration(10);
                   header_img_rv.addItemDecoration(imgDecoration);
                   spanCount=3;
               }else {
                 if(mImgStr.size()==2){
                     imgDecoration = new GridTwoSpaceItemDecoration(10);
                     header_img_rv.addItemDecoration(imgDecoration);
                     spanCount=2;
                 }
               }
               GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,spanCount);
               header_img_rv.setLayoutManager(gridLayoutManager);
               header_img_rv.setAdapter(mImgAdapter);
           }
        }
        // the image adapter only exists for posts that carry images
        if (mImgAdapter != null) {
            mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(mContext,ShowImageActivity.class);
                    intent.putExtra("images", (Serializable) mImgStr);
                    intent.putExtra("position",position);
                    mContext.startActivity(intent);
                }
            });
        }

        // The share title and content are taken from the loaded post, so sharing before the first
        // showDetail has none set.
        shardHelper.setShardtitle(dataBean.getTitle());
        shardHelper.setShardContent(dataBean.getContent());
        read_num_tv.setText("阅读量 " + dataBean.getView_num());
        type_name_tv.setText(dataBean.getCat_name());
        // The chat button opens a RongIM private chat with the author, using their uid as a string
        // and their nick name as the title.
        loSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(dataBean.getUid()), dataBean.getNick_name());
            }
        });
    }


    @Override
    public void loadDetailMsg(String msg) {
        // Called after a comment is posted; the full refresh reloads the detail and comment page 1
        // so the new comment appears.
        refresh_layout.autoRefresh();
    }

    @Override
    public void showGoodsMsg(String msg) {
        // Uses the flags set before the request to tell which like the result is for. isMainDZ is
        // reset at the end, so a later comment like is not taken for a post like.
        if(isMainDZ){
            // Flips between 0 and 1 rather than using a server value: 0 becomes 1 and shows the
            // liked icon; any other value becomes 0.
            good_id = good_id == 0 ? 1 : 0;
            if (good_id > 0) {
                ToastUtil.showCenterTextToast(mContext, "点赞成功");
                talk_dz_iv.setImageResource(R.mipmap.icon_dz_xz);
            } else {
                ToastUtil.showCenterTextToast(mContext, "取消点赞成功");
                talk_dz_iv.setImageResource(R.mipmap.icon_dz_show);
            }
        }else{
            if (isCancelDz) {
                ToastUtil.showCenterTextToast(mContext, "取消点赞成功");
                // Patches the cached row in place instead of reloading the list, for example a
                // count of 5 drops to 4 on unlike or rises to 6 on like.
                mData.get(itemDz).setIs_good(0);
                mData.get(itemDz).setGood_num(mData.get(itemDz).getGood_num()-1);
            } else {
                ToastUtil.showCenterTextToast(mContext, "点赞成功");
                mData.get(itemDz).setIs_good(1);
                mData.get(itemDz).setGood_num(mData.get(itemDz).getGood_num()+1);
            }
            // A full notify redraws the row with its new icon and count.
            mAdapter.notifyDataSetChanged();
        }
        isMainDZ=false;

    }

    @Override
    public void showCommentList(List<TalkCommentBean.DataBean> list) {
        // Page 1 replaces the list and ends the refresh animation, while later pages are appended.
        // finishLoadMore is called in both cases.
        if (page == 1) {
            mData.clear();
            refresh_layout.finishRefresh();
        }
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is increased before the request, so the first load-more after a refresh
        // asks for page 2.
        page++;
        getPresenter().TalkCommentList(mContext, talk_id, SPUtils.getUser(getApplication()).getUid(), page);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getPresenter().LoadDetail(mContext, talk_id);
        // page must be 1 before the comment list request, since showCommentList checks it when the
        // result arrives to decide whether to clear mData.
        page = 1;
        getPresenter().TalkCommentList(mContext, talk_id, SPUtils.getUser(getApplication()).getUid(), page);

    }


    @Override
    public void onComplete(Object o) {
        ToastUtil.showCenterTextToast(mContext, "分享成功");

    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.showCenterTextToast(mContext, "分享失败");

    }

    @Override
    public void onCancel() {
        ToastUtil.showCenterTextToast(mContext, "分享取消");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, result code and data are passed on to shardHelper so it can handle the
        // result of the share screen it started.
        shardHelper.doShardonActivityResultQQ(requestCode,resultCode,data);
    }

}
