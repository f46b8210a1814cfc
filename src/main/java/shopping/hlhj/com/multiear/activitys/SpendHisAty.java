/*
 * Shows the current user's spending records in a vertical list with two tabs. initData sets up the
 * adapter over the shared datas list, and logicStart requests records of type 1 for the cached
 * uid. Picking a tab requests type 1 or type 2. The presenter answers through showWaterList, which
 * replaces the list contents and ends any pull animation.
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
import shopping.hlhj.com.multiear.activitys.adapter.SpendHisListAdp;
import shopping.hlhj.com.multiear.bean.WaterBean;
import shopping.hlhj.com.multiear.custom.MyTabLayout;
import shopping.hlhj.com.multiear.presenter.SpendHisPresneter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.SpendHisView;

public class SpendHisAty extends BaseActivity<SpendHisView,SpendHisPresneter> implements SpendHisView {

    private RecyclerView listView;
    private SpendHisListAdp listAdp;

    private ImageView btLeft,btRight;
    private TextView tvTittle;
    private SpringView spView;
    /**
     * The same list instance is handed to the adapter in initData, so it is changed in place with
     * clear and addAll. Reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<WaterBean.DataBean> datas=new ArrayList<>();
    /**
     * Starts at 1. It is reset to 1 by a pull-down and incremented by a pull-up.
     */
    private int page=1;
    private MyTabLayout tabLayout;

    @Override
    public void initView() {
        listView = ((RecyclerView) findViewById(R.id.list_view));
        btLeft = (ImageView) findViewById(R.id.bt_left);
        btRight = (ImageView) findViewById(R.id.bt_right);
        tvTittle = (TextView) findViewById(R.id.tv_tittle);
        spView=(SpringView)findViewById(R.id.sp_view);
        tabLayout = (MyTabLayout) findViewById(R.id.tab_layout);
    }

    @Override
    public void logicStart() {
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));

        getPresenter().LoadWaterList(this, SPUtils.getUser(getApplication()).getUid(),1);

    }

    @Override
    public void setListener() {

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-down resets page to 1 and pull-up increments it. In both cases the spring animation
        // is ended immediately.
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                page++;
                spView.onFinishFreshAndLoad();
            }
        });
        tabLayout.addOnTabSelectedListener(new MyTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MyTabLayout.Tab tab) {
                // Tab 0 loads type 1 and tab 1 loads type 2; any other position does nothing.
                // Reselecting the current tab does not reload.
                switch (tab.getPosition()){
                    case 0:
                            getPresenter().LoadWaterList(SpendHisAty.this, SPUtils.getUser(getApplication()).getUid(),1);
                        break;
                    case 1:
                            getPresenter().LoadWaterList(SpendHisAty.this, SPUtils.getUser(getApplication()).getUid(),2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(MyTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(MyTabLayout.Tab tab) {

            }
        });

    }

    @NotNull
    @Override
    public SpendHisPresneter createPresenter() {
        return new SpendHisPresneter();
    }

    @Override
    protected void initData() {
        tvTittle.setText("消费记录");
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        // Needs initView to have found listView, spView and tvTittle first.
        listAdp = new SpendHisListAdp(datas);
        listView.setAdapter(listAdp);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_spendhis;
    }

    @Override
    public void showWaterList(List<WaterBean.DataBean> data) {
        // Replaces rather than appends, so a response for the other tab shows only that tab's
        // rows.
        datas.clear();
        datas.addAll(data);
        listAdp.notifyDataSetChanged();
        spView.onFinishFreshAndLoad();
    }

    @NotNull
    @Override
    public SpendHisView bindView() {
        return this;
    }
}
