/*
 * Shows one article with its author, like count and paged comment list, and lets the user like it,
 * comment on it or reply to a comment. It also lets the author delete it, or lets someone else
 * start a private chat with the author. logicStart requests the detail, and showDetail fills the
 * views and requests comment page 1. showCommentList then replaces or appends rows depending on
 * the page field. The type field switches the comment box between top-level comments (2) and
 * replies (1). A reply target set by tapping a comment stays in place until a comment succeeds.
 * Presenter replies come back through the show* methods.
 */
package shopping.hlhj.com.multiear.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.ArticleCommentAdapter;
import shopping.hlhj.com.multiear.bean.ArticleCommentListBean;
import shopping.hlhj.com.multiear.bean.ArticleDetailBean;
import shopping.hlhj.com.multiear.presenter.ArticleDetailPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.ArticleDetailView;

public class ArticleDetailAty extends BaseActivity<ArticleDetailView, ArticleDetailPresenter> implements ArticleDetailView {

    private TextView article_detail_title;
    private TextView article_detail_time;
    private TextView article_detail_read;
    private ImageView article_detail_img;
    private TextView article_detail_content;
    private RecyclerView listView;
    private ArticleCommentAdapter articleCommentAdapter;
    /**
     * The adapter holds this same list, so rows are changed here in place and then announced with
     * notifyDataSetChanged. The field is never reassigned.
     */
    private List<ArticleCommentListBean.DataBean> strings = new ArrayList<>();
    private ImageView btLeft;
    private TextView tvTittle;
    private TextView tvZiXun;
    private TextView tvName;
    private ImageView iconImg;
    private SpringView spView;
    private int id;
    /**
     * The author's uid passed in by the caller, or 0 if the extra is missing; comparing it with
     * uid decides delete versus chat.
     */
    private int isMyId;
    /**
     * One-based comment page. It is reset to 1 on refresh, after a new comment and after a
     * deletion, and showCommentList uses it to choose replace or append.
     */
    private int page = 1;
    private int type = 2; //1代表二级评论，2代表一级评论
    private int articleId;
    /**
     * articleId and pId are filled in by the adapter's clickItem and are used only while type is
     * 1.
     */
    private int pId;
    private TextView comment_num;
    private EditText edit_comment;
    private LinearLayout ll_send;
    private LinearLayout ll_zan;
    private ImageView img_zan;
    private TextView comement_zan_num;
    /**
     * Read once in onCreate. The like, comment and author checks all use this copy.
     */
    private int uid;
    private String targetId; //被咨询者的id
    /**
     * The article id from the detail reply. Reloading after a comment deletion uses it, while the
     * other comment reloads use the intent id.
     */
    private int beanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        uid = SPUtils.getUser(getApplication()).getUid();
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window up rather than resizing it, so the comment box stays visible
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initData() {
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        articleCommentAdapter = new ArticleCommentAdapter(strings);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(articleCommentAdapter);
        listView.setNestedScrollingEnabled(false);
        // Defaults to 0 when the caller passes no id, and that 0 is then sent with the detail and
        // comment requests.
        id = getIntent().getIntExtra("id", 0);
        isMyId = getIntent().getIntExtra("isMyId", 0);
        // Only the label changes here; the click handler on tvZiXun repeats the same comparison to
        // choose delete over chat.
        if (isMyId == uid) {
            tvZiXun.setText("删除");
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_articledetail;
    }

    @Override
    public void initView() {
        btLeft = (ImageView) findViewById(R.id.bt_left);
        listView = (RecyclerView) findViewById(R.id.list_view);
        spView = (SpringView) findViewById(R.id.sp_View);
        tvTittle = (TextView) findViewById(R.id.tv_Title);
        iconImg = (ImageView) findViewById(R.id.iv_article_detail_icon);
        tvName = (TextView) findViewById(R.id.iv_article_detail_name);
        tvZiXun = (TextView) findViewById(R.id.tv_article_zixun);
        edit_comment = (EditText) findViewById(R.id.edit_comment);
        ll_send = (LinearLayout) findViewById(R.id.ll_send);
        ll_zan = (LinearLayout) findViewById(R.id.ll_zan);
        comement_zan_num = (TextView) findViewById(R.id.comement_zan_num);
        comment_num = (TextView) findViewById(R.id.comment_num);
        img_zan = (ImageView) findViewById(R.id.img_zan);
        article_detail_title = (TextView) findViewById(R.id.article_detail_title);
        article_detail_time = (TextView) findViewById(R.id.article_detail_time);
        article_detail_read = (TextView) findViewById(R.id.article_detail_read);
        article_detail_img = (ImageView) findViewById(R.id.article_detail_img);
        article_detail_content = (TextView) findViewById(R.id.article_detail_content);
    }

    @Override
    public void logicStart() {
        // This starts the data flow: the reply reaches showDetail, which in turn requests the
        // first comment page.
        getPresenter().LoadDetail(this, id, SPUtils.getUser(getApplication()).getUid());
        articleCommentAdapter.setcLickListener(new ArticleCommentAdapter.CLick() {
            @Override
            public void clickItem(int articleId, int pId, String nickName) {
                // Enters reply mode. type stays 1 and later sends keep replying to this comment
                // until showCommentResult switches back to type 2.
                edit_comment.setHint("回复:" + nickName);
                type = 1;
                ArticleDetailAty.this.articleId = articleId;
                ArticleDetailAty.this.pId = pId;
            }

            @Override
            public void DelCommentResult(int i, int articleId, int parentId) {
                // The presenter's reply arrives in showDelComment, which reloads page 1.
                getPresenter().LoadDelComment(ArticleDetailAty.this, i, articleId, parentId);
            }
        });
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh asks for page 1, which makes showCommentList clear the list before
                // adding rows.
                page = 1;
                getPresenter().LoadArticleComment(ArticleDetailAty.this, id, page);
                // The spinner is closed as soon as the request is sent, not when the rows arrive.
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // The page is raised before the request. For example, after a refresh (page 1) the
                // first load-more asks for page 2, whose rows are appended.
                page++;
                getPresenter().LoadArticleComment(ArticleDetailAty.this, id, page);
                spView.onFinishFreshAndLoad();
            }
        });


        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is handled in showZanResutl, which marks the article liked and adds
                // one to the count.
                getPresenter().LoadZanResult(ArticleDetailAty.this, id, uid);
            }
        });

        tvZiXun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMyId == uid) {
                    getPresenter().LoadDelResult(ArticleDetailAty.this, isMyId, id);
                } else {
                    // Only a user whose stored identity is 0 may open a chat; targetId and the
                    // name come from showDetail.
                    if (SPUtils.getUser(getApplication()).getIdentity() == 0) {
                        RongIM.getInstance().startPrivateChat(ArticleDetailAty.this, targetId, tvName.getText().toString());
                    } else {
                        Toast.makeText(ArticleDetailAty.this, "请切换到子角色才能进行咨询", Toast.LENGTH_SHORT).show();
                    }
                }
            }


        });

        edit_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's send action posts a comment. Returning false lets the
                // default editor handling continue.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    if (!(edit_comment.getText().toString() == null) && !("").equals(edit_comment.getText().toString())) {
                        // In reply mode the comment goes to the tapped comment's articleId with
                        // pId as parent; otherwise it goes to this article's id with parent 0.
                        if (type == 1) {
                            getPresenter().LoadCommentResult(ArticleDetailAty.this, articleId, uid, pId, edit_comment.getText().toString());
                        } else if (type == 2) {
                            getPresenter().LoadCommentResult(ArticleDetailAty.this, id, uid, 0, edit_comment.getText().toString());
                        }
                    } else {
                        Toast.makeText(ArticleDetailAty.this, "请输入评轮", Toast.LENGTH_SHORT).show();
                    }
                }

                return false;
            }

        });


    }

    @NotNull
    @Override
    public ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter();
    }

    @NotNull
    @Override
    public ArticleDetailView bindView() {
        return this;
    }

    @Override
    public void showCommentList(List<ArticleCommentListBean.DataBean> list) {
        // Page 1 replaces the list and later pages append. For example, 10 rows on page 1 plus 10
        // on page 2 leaves 20 rows, and a refresh brings it back to the first 10.
        if (page == 1) {
            strings.clear();
            strings.addAll(list);
        } else {
            strings.addAll(list);
        }
        articleCommentAdapter.notifyDataSetChanged();
    }


    @Override
    public void showCommentResult(String string) {
        Toast.makeText(this, string.toString(), Toast.LENGTH_SHORT).show();
        // The count is raised locally from the displayed text, which holds the integer written by
        // showDetail, rather than being fetched again.
        Integer i = Integer.valueOf(comment_num.getText().toString());
        comment_num.setText((i + 1) + "");
        page = 1;
        getPresenter().LoadArticleComment(this, id, page);
        articleCommentAdapter.notifyDataSetChanged();
        edit_comment.setText("");
        // Returns the box to top-level mode, so the next send goes to the article itself.
        type = 2;
        edit_comment.setHint("我来说两句");
    }

    @Override
    public void showDetail(ArticleDetailBean.DataBean data) {
        tvName.setText(data.getNick_name());
        tvTittle.setText(data.getTitle());
        // The author's uid as a string is the chat target used by tvZiXun.
        targetId = String.valueOf(data.getUid());
        beanId = data.getId();
        Glide.with(this).load(data.getHead_pic()).into(iconImg);
        Glide.with(this).load(data.getPic()).into(article_detail_img);
        article_detail_title.setText(data.getTitle());
        article_detail_time.setText(data.getCreate_time());
        article_detail_read.setText("阅读 " + data.getPage_view());
        article_detail_content.setText(data.getContent());
        comement_zan_num.setText(data.getZan_num() + "");
        comment_num.setText(data.getComment_num() + "");
        // is_zan 0 shows the plain icon and 1 shows the selected one; any other value leaves the
        // background unchanged.
        if (data.getIs_zan() == 0) {
            img_zan.setBackground(getResources().getDrawable(R.drawable.ic_zan_normal));
        } else if (data.getIs_zan() == 1) {
            img_zan.setBackground(getResources().getDrawable(R.drawable.ic_zan_sected));
        }
        // Uses the id from the reply, and passes page 1 directly, leaving the page field
        // untouched.
        getPresenter().LoadArticleComment(this, data.getId(), 1);
    }

    @Override
    public void showDelResult(String string) {
        Toast.makeText(this, string.toString(), Toast.LENGTH_SHORT).show();
        // After the article is deleted the screen closes, since there is nothing left to show.
        finish();
    }

    @Override
    public void showZanResutl(String s) {
        Toast.makeText(this, s.toString(), Toast.LENGTH_SHORT).show();
        // Marks the article liked and adds 1 to the displayed count from its current text, without
        // reloading the detail.
        img_zan.setBackground(getResources().getDrawable(R.drawable.ic_zan_sected));
        Integer i = Integer.valueOf(comement_zan_num.getText().toString());
        comement_zan_num.setText((i + 1) + "");

    }

    @Override
    public void showDelComment(String s) {
        Toast.makeText(this, "评论删除成功", Toast.LENGTH_SHORT).show();
        page = 1;
        // Resets to page 1 so showCommentList replaces the list with the server's current
        // comments.
        getPresenter().LoadArticleComment(this, beanId, page);
    }

}
