/*
 * Shows one category's sub-categories as swipeable tabs, each page an AllTeacherFragment. initView
 * reads the "typeList" extra for the category id and title, and picks a header image from the
 * "position" extra. initData wires InnerPagerAdapter to the ViewPager and the tab bar and creates
 * the wait dialog. logicStart shows the dialog and asks CatListPresenter for sub-categories and
 * levels. showZiXunType builds one fragment and one tab title per sub-category and dismisses the
 * dialog; showLevel only stores the levels.
 */
package shopping.hlhj.com.multiear.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.fragment.AllTeacherFragment;
import shopping.hlhj.com.multiear.bean.HomeTypeBean;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.bean.ZiXunTypeBean;
import shopping.hlhj.com.multiear.presenter.CatListPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.CatListView;

/**
 * 分类列表
 */

public class CatListAty extends BaseActivity<CatListView,CatListPresenter>implements CatListView {

    @BindView(R.id.bg_iv)
    ImageView bg_iv;

    private ImageView btLeft;
    private TextView tvTittle;
    private int id;
    private String title;
    private InnerPagerAdapter mInnerPagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.sliding_layout)
    SlidingTabLayout sliding_layout;
    private boolean isTeacher;

    private HomeTypeBean.DataBean typeString;

    private List<ZiXunTypeBean.DataBeanX> catlistDatas = new ArrayList<>();
    private List<LevelBean.DataBean> levelBeans = new ArrayList<>();
    private ArrayList<Fragment> mFragment = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private int position = 0;
    private WaitDialog dialog;

    @Override
    public void initView() {
        tvTittle = (TextView) findViewById(R.id.title_tv);
        btLeft = (ImageView) findViewById(R.id.aty_head_left);
        initBefore();
    }

    private void initBefore() {
        // Without the extra, id stays 0 and no title is set, and logicStart still requests data
        // with id 0.
        if (getIntent().getSerializableExtra("typeList") == null) {
            return;
        }
        typeString = (HomeTypeBean.DataBean) getIntent().getSerializableExtra("typeList");
        title = typeString.getCate_name();
        tvTittle.setText(title);
        id = typeString.getId();
        position = getIntent().getIntExtra("position",0);

        // Positions 0 to 5 each set a header image; any other value leaves bg_iv as it is.
        switch (position){
            case 0:
                bg_iv.setImageResource(R.mipmap.img_xlzx);
                break;
            case 1:
                bg_iv.setImageResource(R.mipmap.icon_hl);
                break;
            case 2:
                bg_iv.setImageResource(R.mipmap.icon_jy);
                break;
            case 3:
                bg_iv.setImageResource(R.mipmap.icon_rw);
                break;
            case 4:
                bg_iv.setImageResource(R.mipmap.icon_zc);
                break;
            case 5:
                bg_iv.setImageResource(R.mipmap.icon_home_qt);
                break;
        }

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void logicStart() {
        // The dialog is created in initData, so initData must run before this.
        dialog.show();
        getPresenter().getZixunTypeData(this,id);
        getPresenter().LoadLevel(this);
    }

    @NotNull
    @Override
    public CatListPresenter createPresenter() {
        return new CatListPresenter();
    }

    @Override
    protected void initData() {
        mInnerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(),mFragment,titles);
        viewPager.setAdapter(mInnerPagerAdapter);
        sliding_layout.setViewPager(viewPager);

        // isTeacher is true only for identity 1.
        if (SPUtils.getUser(getApplication()).getIdentity() == 1) {
            isTeacher = true;
        } else {
            isTeacher = false;
        }
        dialog= new WaitDialog(this);
    }

    @Override
    public void showZiXunType(List<ZiXunTypeBean.DataBeanX> bean) {
        catlistDatas.addAll(bean);
        // Fragments are rebuilt from everything in catlistDatas, and each page gets its
        // sub-category's name and id through its arguments under "title" and "type".
        mFragment.clear();
        for (int i=0;i<catlistDatas.size();i++){
            AllTeacherFragment teacherFragment = new AllTeacherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title",catlistDatas.get(i).getCate_name());
            bundle.putInt("type",catlistDatas.get(i).getId());

            teacherFragment.setArguments(bundle);
            mFragment.add(teacherFragment);
            titles.add(catlistDatas.get(i).getCate_name());
        }
        mInnerPagerAdapter.notifyDataSetChanged();
        // Keeps every page alive, so switching tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(mFragment.size());
        sliding_layout.notifyDataSetChanged();
        dialog.dismiss();
    }

    @Override
    public void showLevel(List<LevelBean.DataBean> bean) {
        levelBeans.clear();
        levelBeans.addAll(bean);
    }

    @NotNull
    @Override
    public CatListView bindView() {
        return this;
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_catlist;
    }

    class InnerPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the activity's own mFragment and titles lists, so changes made by showZiXunType
         * appear after notifyDataSetChanged.
         */
        public ArrayList<Fragment> fragments = new ArrayList<>();
        public List<String> titles;

        public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
            super( fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        /**
         * This override is empty, so pages are not removed from the container when they move out
         * of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the ViewPager that every page has changed, so
            // notifyDataSetChanged fetches all pages again through getItem.
            return POSITION_NONE;
        }
    }

}
