/*
 * Shows one user's posts in three swipeable tabs. initData reads the user id to show from the
 * intent and stores it, along with fromType, in static fields. It passes the same id to two of the
 * fragments under both to_uid and uid. It then builds matching lists of tab titles and fragments,
 * gives them to a pager adapter, and links the tab strip to the pager. The header reads as the
 * viewer's own posts when the id equals the stored logged-in user's uid, and as another person's
 * posts otherwise. The back button closes the screen.
 */
package shopping.hlhj.com.multiear.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.MyPagerAdapter;
import shopping.hlhj.com.multiear.activitys.fragment.MoodBBFragment;
import shopping.hlhj.com.multiear.activitys.fragment.MoodFrament;
import shopping.hlhj.com.multiear.activitys.fragment.MyTodayChatFragment;
import shopping.hlhj.com.multiear.custom.MyTabLayout;
import shopping.hlhj.com.multiear.presenter.TutorDynamicsPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.TutorDynamicsView;

/**
 * 导师动态
 */

public class TutorDynamicsAty extends BaseActivity<TutorDynamicsView, TutorDynamicsPresenter> implements TutorDynamicsView {
    private ImageView btLeft;
    private ViewPager viewPager;
    private MyTabLayout tabLayout;
    private TextView tvTittle;
    private ImageView btRight;
    private List<Fragment> fgmlist = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private MyPagerAdapter myPagerAdapter;
    /**
     * Static, so the value outlives this instance and is shared with any code reading
     * TutorDynamicsAty.to_uid; each initData overwrites it.
     */
    public static int to_uid;
    public static int fromType;

    @Override
    protected int getContentId() {
        return R.layout.aty_tuordynamiscs;
    }

    @NotNull
    @Override
    public TutorDynamicsPresenter createPresenter() {
        return new TutorDynamicsPresenter();
    }

    @Override
    public void initView() {
        btLeft = (ImageView) findViewById(R.id.bt_left);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (MyTabLayout) findViewById(R.id.tabLayout);
        tvTittle = (TextView) findViewById(R.id.tv_tittle);
        btRight = (ImageView) findViewById(R.id.bt_right);

    }

    @Override
    public void logicStart() {
    }

    @NotNull
    @Override
    public TutorDynamicsView bindView() {
        return this;
    }

    @Override
    protected void initData() {
        // to_uid is sent as a String extra and parsed here; an absent or non-numeric extra makes
        // parseInt throw NumberFormatException.
        to_uid = Integer.parseInt(getIntent().getStringExtra("to_uid"));
        // fromType falls back to 0 when the caller does not supply it.
        fromType = getIntent().getIntExtra("fromType",0);
        getIntent().getStringExtra("type");

        MyTodayChatFragment myTodayChatFragment = new MyTodayChatFragment();

        MoodBBFragment moodBBFragment = new MoodBBFragment();
        // One Bundle serves both fragments, so each gets the same id under the to_uid key and the
        // uid key.
        Bundle bundle = new Bundle();
        bundle.putInt("to_uid", to_uid);
        bundle.putInt("uid", to_uid);

        myTodayChatFragment.setArguments(bundle);
        moodBBFragment.setArguments(bundle);
        // Both branches add the same three titles and fragments in the same order; only the header
        // text differs, depending on whether the id belongs to the logged-in user.
        if (to_uid != SPUtils.getUser(getApplication()).getUid()) {
            tvTittle.setText("TA的发布");
            stringList.add("心情");
            stringList.add("紧急求助");
            stringList.add("杂谈");
            // MoodFrament is created without arguments, unlike the other two fragments.
            fgmlist.add(new MoodFrament());
            fgmlist.add(moodBBFragment);
            fgmlist.add(myTodayChatFragment);
        } else {
            tvTittle.setText("我的发布");
            stringList.add("心情");
            stringList.add("紧急求助");
            stringList.add("杂谈");
            fgmlist.add(new MoodFrament());
            fgmlist.add(moodBBFragment);
            fgmlist.add(myTodayChatFragment);
        }

        // The titles and fragments go in at matching positions, so tab 0 is the mood list, tab 1
        // holds moodBBFragment and tab 2 holds myTodayChatFragment.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fgmlist, stringList);
        viewPager.setAdapter(myPagerAdapter);
        // Runs after setAdapter so the tab strip is linked to a pager that already has its pages.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void setListener() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
