/*
 * Sets up a category listing screen with a title bar, a dropdown category picker, four sort tabs
 * and a pull-to-refresh list. logicStart builds a grid of category names inside a popup. Two arrow
 * icons swap visibility to show whether that popup is open, and both paths that close it restore
 * the closed-state icon. setTitleStatus highlights one tab by walking the parallel titles and
 * lines lists that initData fills. The third and fourth tabs each toggle their own up/down arrow
 * and reset the other one. Refresh and load-more only adjust the page counter and end the spinner.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dz.utlis.AndroidUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.FloatColumnMenueAdapter;
import shopping.hlhj.com.multiear.activitys.adapter.TeacherAdp;
import shopping.hlhj.com.multiear.presenter.TypeListPresenter;
import shopping.hlhj.com.multiear.tools.NavColumnPopWindowUtil;
import shopping.hlhj.com.multiear.views.TypeListView;

/**
 * 分类列表界面
 */

public class TypeListAty extends BaseActivity<TypeListView, TypeListPresenter> implements TypeListView {
    private ImageView btLeft;
    private TextView tvTittle;
    private LinearLayout ll_menu;
    private SpringView dslb_spring;
    private RecyclerView recy_typelist;
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_title4;
    private View tv_line1;
    private View tv_line2;
    private View tv_line3;
    private View tv_line4;
    private ImageView iv_cheaper;
    private ImageView img_type_list;
    private ImageView img_type_list1;
    private ImageView iv_year;
    private LinearLayout dslb_titlel;
    private TeacherAdp teacherAdp;
    private FloatColumnMenueAdapter floatColumnMenueAdapter;
    private NavColumnPopWindowUtil navColumnPopWindowUtil;
    /**
     * lines and titles are parallel, so entry i of lines is the underline for tab i of titles;
     * initData sets this order.
     */
    private List<View> lines = new ArrayList<>();
    private List<TextView> titles = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    /**
     * 0 means iv_cheaper shows ic_dslb_up and 1 means it shows ic_dslb_down; only the third tab
     * flips it.
     */
    private int ischearpercheck = 0;
    /**
     * Same 0/1 convention for iv_year, flipped only by the fourth tab.
     */
    private int isyearscheck = 0;
    /**
     * Page counter for the list, reset to 1 on refresh and advanced on load-more.
     */
    private int page = 1;

    @Override
    protected int getContentId() {
        return R.layout.aty_typelist;
    }

    @NotNull
    @Override
    public TypeListPresenter createPresenter() {
        return new TypeListPresenter();
    }

    @Override
    public void initView() {
        dslb_titlel = (LinearLayout) findViewById(R.id.dslb_type_title);
        tvTittle = (TextView) findViewById(R.id.tv_tittle);
        btLeft = (ImageView) findViewById(R.id.bt_left);
        ll_menu = (LinearLayout) findViewById(io.rong.imkit.R.id.ll_menu);
        dslb_spring = (SpringView) findViewById(R.id.dslb_spring);
        recy_typelist = (RecyclerView) findViewById(R.id.recy_typelist);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_title2 = (TextView) findViewById(R.id.tv_title2);
        tv_title3 = (TextView) findViewById(R.id.tv_title3);
        tv_title4 = (TextView) findViewById(R.id.tv_title4);
        img_type_list = (ImageView) findViewById(R.id.img_type_list);
        img_type_list1 = (ImageView) findViewById(R.id.img_type_list1);
        iv_cheaper = (ImageView) findViewById(R.id.iv_cheaper);
        iv_year = (ImageView) findViewById(R.id.iv_year);
        tv_line1 = (View) findViewById(R.id.tv_line1);
        tv_line2 = (View) findViewById(R.id.tv_line2);
        tv_line3 = (View) findViewById(R.id.tv_line3);
        tv_line4 = (View) findViewById(R.id.tv_line4);

    }

    @Override
    public void logicStart() {
        //数据
        List<String> stringList = new ArrayList<>();
        stringList.add("失眠");
        stringList.add("疑心病");
        stringList.add("情感挽回");
        stringList.add("其他");
        stringList.add("失眠");
        stringList.add("疑心病");
        stringList.add("情感挽回");
        stringList.add("其他");
        //view
        View popView = AndroidUtils.getView(TypeListAty.this, R.layout.pp_list);
        GridView gridView = (GridView)popView.findViewById(R.id.gv_column);
        //pop
        navColumnPopWindowUtil = NavColumnPopWindowUtil.getInstance().initPop(TypeListAty.this,popView).setAnimationAndBg(1, 0, 0);
        //adapter
        floatColumnMenueAdapter = new FloatColumnMenueAdapter(TypeListAty.this,stringList);
        gridView.setAdapter(floatColumnMenueAdapter);
        //gridview
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Logs the tapped name, which is the adapter's item at position i, then replaces
                // the header text and img_type_list's image.
                Log.e("zt",adapterView.getAdapter().getItem(i).toString());
                tvTittle.setText("");
                img_type_list.setImageResource(R.drawable.nav_ic_zk);
            }
        });
        //dismiss
        navColumnPopWindowUtil.setOnDissmissListener(new NavColumnPopWindowUtil.OnDissmissListener() {
            @Override
            public void dissmiss() {
                navColumnPopWindowUtil.closePop();
                img_type_list1.setVisibility(View.GONE);
                img_type_list.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Compares each tab with textView using equals, which for views is identity. The match turns
     * blue and shows the underline at the same index, and the others turn black with their
     * underlines hidden. If textView is not in titles, every tab is reset. lines must be at least
     * as long as titles, or get(i) throws.
     */
    public void setTitleStatus(TextView textView) {
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).equals(textView)) {
                textView.setTextColor(getResources().getColor(R.color.bule));
                lines.get(i).setVisibility(View.VISIBLE);
            } else {
                titles.get(i).setTextColor(getResources().getColor(R.color.tv_black));
                lines.get(i).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Puts iv_cheaper back to the up arrow and its flag back to 0, so the next third-tab click
     * starts by turning it down.
     */
    private void setIvCheaperDefault() {
        iv_cheaper.setImageResource(R.drawable.ic_dslb_up);
        ischearpercheck = 0;
    }

    private void setIvyearsDefault() {
        iv_year.setImageResource(R.drawable.ic_dslb_up);
        isyearscheck = 0;
    }

    @NotNull
    @Override
    public TypeListView bindView() {
        return this;
    }

    @Override
    public void setListener() {
        // img_type_list and img_type_list1 are kept mutually exclusive; opening shows
        // img_type_list1 and anchors the popup to the title row.
        img_type_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_type_list1.setVisibility(View.VISIBLE);
                img_type_list.setVisibility(View.GONE);
                navColumnPopWindowUtil.showPopAt(dslb_titlel);
            }
        });
        img_type_list1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_type_list1.setVisibility(View.GONE);
                img_type_list.setVisibility(View.VISIBLE);
                navColumnPopWindowUtil.closePop();
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The first two tabs only move the highlight and reset both arrows.
        tv_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTitleStatus(tv_title1);
                setIvCheaperDefault();
                setIvyearsDefault();

            }
        });
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTitleStatus(tv_title2);
                setIvCheaperDefault();
                setIvyearsDefault();

            }
        });
        tv_title3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTitleStatus(tv_title3);
                // Resets only the year arrow, so at most one of the two arrows points down.
                setIvyearsDefault();
                // Example: from 0, a first click shows ic_dslb_down and sets the flag to 1, and a
                // second click restores the up arrow and 0. A click on any other tab in between
                // resets the flag to 0 through setIvCheaperDefault.
                if (ischearpercheck == 0) {
                    iv_cheaper.setImageResource(R.drawable.ic_dslb_down);
                    ischearpercheck = 1;
                } else {
                    iv_cheaper.setImageResource(R.drawable.ic_dslb_up);
                    ischearpercheck = 0;

                }
            }
        });
        tv_title4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTitleStatus(tv_title4);
                setIvCheaperDefault();
                // Same toggle as the third tab, but for iv_year and isyearscheck; tabs one, two
                // and three reset it to up.
                if (isyearscheck == 0) {
                    iv_year.setImageResource(R.drawable.ic_dslb_down);
                    isyearscheck = 1;
                } else {
                    iv_year.setImageResource(R.drawable.ic_dslb_up);
                    isyearscheck = 0;
                }
            }
        });

        dslb_spring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // page returns to 1 on pull-down and grows by one per load-more, so three
                // load-mores after a refresh leave it at 4. Each callback ends the animation at
                // once, since nothing is fetched here.
                page = 1;
                dslb_spring.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                page++;
                dslb_spring.onFinishFreshAndLoad();
            }
        });

    }

    @Override
    protected void initData() {
        // The header and footer give the SpringView its pull-down and pull-up indicators.
        dslb_spring.setHeader(new DefaultHeader(this));
        dslb_spring.setFooter(new DefaultFooter(this));
        // Starts with the closed-state arrow showing, which matches the popup being shut.
        img_type_list.setVisibility(View.VISIBLE);
        img_type_list1.setVisibility(View.GONE);
        // Tab one starts blue to match its position as the initial selection.
        tv_title1.setTextColor(this.getResources().getColor(R.color.bule));
        // Added in on-screen order so that index i in titles matches index i in lines.
        titles.add(tv_title1);
        titles.add(tv_title2);
        titles.add(tv_title3);
        titles.add(tv_title4);
        lines.add(tv_line1);
        lines.add(tv_line2);
        lines.add(tv_line3);
        lines.add(tv_line4);
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        //设置adapter
        recy_typelist.setAdapter(teacherAdp);
        recy_typelist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its parents.
        recy_typelist.setNestedScrollingEnabled(false);
    }

}
