/*
 * Shows a paged, pull-to-refresh list of articles for one article id. initView binds the layout
 * views, and initData then uses them, so it needs initView to have run first; it builds the
 * adapter over the shared dataBeans list and reads the id extra. logicStart asks the presenter for
 * the current page for the stored user, and the result comes back through showArticleList. The
 * page field is shared state: refresh resets it to 3 and load-more increments it before each
 * request.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.ClassListAdp;
import shopping.hlhj.com.multiear.bean.ArticleListBean;
import shopping.hlhj.com.multiear.presenter.ClassListPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.ClassListView;

public class ArticleMoreAty extends BaseActivity<ClassListView, ClassListPresenter> implements ClassListView {
    private TextView tvTittle;
    private ImageView btLeft;
    private SpringView spView;
    private RecyclerView listView;
    private int page;
    private Integer uid;
    private ArrayList<ArticleListBean.DataBean> dataBeans;
    private ClassListAdp classListAdp;
    private int article_id;

    @Override
    protected int getContentId() {
        return R.layout.aty_classlist;
    }

    public ArticleMoreAty() {
        // Paging starts at 3, and showArticleList treats 3 as the first page, so these values must
        // stay equal.
        this.page = 3;
        this.dataBeans = new ArrayList();
    }

    @Override
    protected void initData() {
        tvTittle.setText("查看更多");
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        classListAdp = new ClassListAdp(dataBeans, 1);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(classListAdp);
        // article_id stays 0 when the extra is missing or zero; the fallback 1 in the second read
        // can't take effect because the extra is known to be nonzero there.
        if (getIntent().getIntExtra("id", 0) != 0) {
            article_id = getIntent().getIntExtra("id", 1);
        }
    }

    @Override
    public void initView() {
        tvTittle = (TextView) findViewById(R.id.tv_tittle);
        btLeft = (ImageView) findViewById(R.id.bt_left);
        spView = (SpringView) findViewById(R.id.sp_view);
        listView = (RecyclerView) findViewById(R.id.listView);
    }

    @Override
    public void logicStart() {
        // The uid is read from the stored user on each start and reused by the refresh and
        // load-more requests.
        uid = SPUtils.getUser(getApplication()).getUid();
        getPresenter().LoadArticleList(this, uid, article_id, page);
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
                page = 3;
                getPresenter().LoadArticleList(ArticleMoreAty.this, uid, article_id, page);
                // The spinner is stopped as soon as the request is issued, not when
                // showArticleList receives data.
                spView.onFinishFreshAndLoad();

            }

            @Override
            public void onLoadmore() {
                page++;
                getPresenter().LoadArticleList(ArticleMoreAty.this, uid, article_id, page);
                spView.onFinishFreshAndLoad();
            }
        });
    }

    @NotNull
    @Override
    public ClassListPresenter createPresenter() {
        return new ClassListPresenter();
    }


    @Override
    public void showArticleList(@NotNull List<? extends ArticleListBean.DataBean> dataBean) {
        // Page 3 is the first page, so the list is replaced; any later page is appended, e.g.
        // after two load-mores page is 5 and its items follow the earlier ones.
        if (page == 3) {
            dataBeans.clear();
            dataBeans.addAll(dataBean);
        }else {
            dataBeans.addAll(dataBean);
        }
        classListAdp.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ClassListView bindView() {
        return this;
    }
}
