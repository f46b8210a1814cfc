/*
 * Shows a paged article list for the category passed in the "classtype" extra. logicStart loads
 * page 1. Pull-to-refresh resets page to 1 and pull-up adds one, and each reply arrives in
 * showMoreClass. showMoreClass replaces the list on page 1 and appends on later pages, then
 * notifies the adapter that was built on the same list.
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
import shopping.hlhj.com.multiear.bean.HomeTypeBean;
import shopping.hlhj.com.multiear.presenter.ClassMorePresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.ClassMoreView;

public class ClassMoreAty extends BaseActivity<ClassMoreView, ClassMorePresenter> implements ClassMoreView {
    private ArrayList<ArticleListBean.DataBean> listBeans = new ArrayList<>();
    private ClassListAdp classListAdp;
    private int uid;
    /**
     * 1-based page counter; showMoreClass reads it when a reply arrives, so it must still hold the
     * page that was requested.
     */
    private int page = 1;
    private SpringView springView;
    private RecyclerView listview;
    private int type;
    private TextView tvTittle;
    private ImageView btLeft;
    private HomeTypeBean.DataBean dataBean;

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // The "classtype" extra must be present; if it is missing, dataBean is null and getId
        // throws.
        dataBean = (HomeTypeBean.DataBean) getIntent().getSerializableExtra("classtype");
        type = dataBean.getId();
        uid = SPUtils.getUser(getApplication()).getUid();
        tvTittle.setText(dataBean.getCate_name());
        classListAdp = new ClassListAdp(listBeans, 2);
        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview.setAdapter(classListAdp);
    }

    @NotNull
    @Override
    public ClassMorePresenter createPresenter() {
        return new ClassMorePresenter();
    }

    @Override
    public void initView() {
        springView = (SpringView) findViewById(R.id.spring_view);
        listview = (RecyclerView) findViewById(R.id.listview);
        btLeft = (ImageView) findViewById(R.id.bt_left);
        tvTittle = (TextView) findViewById(R.id.tv_tittel);
    }

    @Override
    public void logicStart() {
        getPresenter().showClassList(this, type, 0, page);
    }

    @Override
    public void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().showClassList(ClassMoreAty.this, type, 0, page);
                springView.onFinishFreshAndLoad();

            }

            @Override
            public void onLoadmore() {
                // Example: two load-mores after the start take page to 3; a refresh puts it back
                // to 1.
                page = page + 1;
                getPresenter().showClassList(ClassMoreAty.this, type, 0, page);
                springView.onFinishFreshAndLoad();
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showMoreClass(List<ArticleListBean.DataBean> dataBeans) {

        // Example: a page-1 reply of 10 items replaces the list with those 10, and a page-2 reply
        // of 10 appends to make 20. An empty page-1 reply empties the list, while an empty later
        // page leaves it unchanged.
        if (page == 1) {
            listBeans.clear();
            listBeans.addAll(dataBeans);

        } else {
            listBeans.addAll(dataBeans);
        }
        classListAdp.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ClassMoreView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_classmore;

    }
}
