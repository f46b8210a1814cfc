/*
 * Shows the current user's encouragement entries as a paged, pull-to-refresh list. logicStart asks
 * the presenter for page 1 with the stored user's uid, and the presenter answers through
 * showEncourageList. That method replaces the list on page 1 and appends on later pages.
 * Pull-to-refresh resets page to 1 and load-more increments it before requesting. datas is the
 * same list the adapter was built on, so each result is shown by mutating it in place and calling
 * notifyDataSetChanged.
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
import shopping.hlhj.com.multiear.activitys.adapter.EncourageAtyListAdp;
import shopping.hlhj.com.multiear.bean.EncourageBean;
import shopping.hlhj.com.multiear.presenter.EncouragePresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.EncourageView;

/**
 * 评价
 */
public class EncourageAty extends BaseActivity<EncourageView,EncouragePresenter> implements EncourageView{
    private ImageView btLeft;
    private TextView tvTittle;
    private RecyclerView listView;
    private EncourageAtyListAdp listAdp;
    /**
     * Handed to the adapter in initData; it must be changed in place, not reassigned, or the
     * adapter keeps showing the old list.
     */
    private ArrayList<EncourageBean.DataBean> datas = new ArrayList<>();
    /**
     * 1-based page number, read again in showEncourageList to choose between replacing and
     * appending.
     */
    private int page = 1;
    private SpringView spView;

    @Override
    public void initView() {
        listView = (RecyclerView) findViewById(R.id.rv_aty_encourage);
        btLeft = (ImageView) findViewById(R.id.publicBtBack);
        tvTittle = (TextView) findViewById(R.id.tvTitle);
        spView = (SpringView) findViewById(R.id.sptr_home_list);
    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().LoadEncourageList(EncourageAty.this  , SPUtils.getUser(getApplication()).getUid() , page);
                // The spinner is dismissed right after the request is issued, not when its results
                // arrive.
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request, so after pages 1 and 2 have loaded, a load-more
                // asks for page 3.
                page ++ ;
                getPresenter().LoadEncourageList(EncourageAty.this  , SPUtils.getUser(getApplication()).getUid() , page);
                spView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void logicStart() {
        getPresenter().LoadEncourageList(this  , SPUtils.getUser(getApplication()).getUid() , page);
    }

    @NotNull
    @Override
    public EncouragePresenter createPresenter() {
        return new EncouragePresenter();
    }

    @Override
    protected void initData() {
        tvTittle.setText("评价鼓励");
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        listAdp = new EncourageAtyListAdp(datas);
        listView.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.VERTICAL , false));
        listView.setAdapter(listAdp);
    }

    @Override
    public void showEncourageList(List<EncourageBean.DataBean> beans) {
        // If a refresh set page to 1, the old rows are dropped first. On page 2 or later, for
        // example, 10 rows plus 10 new ones give 20.
        if(page == 1){
            datas.clear();
            datas.addAll(beans);
        }else{
            datas.addAll(beans);
        }
        listAdp.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public EncourageView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_encourage;
    }
}
