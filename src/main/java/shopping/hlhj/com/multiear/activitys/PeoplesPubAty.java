/*
 * Shows three pages of one list fragment, made with arguments 1, 2 and 3, in a ViewPager with
 * tabs. The pages are built once in initView, handed to PeoplesPubPagerAdp, and the TabLayout is
 * then linked to the pager. The presenter and the other lifecycle hooks are empty here.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.PeoplesPubPagerAdp;
import shopping.hlhj.com.multiear.activitys.fragment.PeoplesPubFgm;
import shopping.hlhj.com.multiear.presenter.PeoplesPubPresenter;
import shopping.hlhj.com.multiear.views.PeoplesPubView;

public class PeoplesPubAty extends BaseActivity<PeoplesPubView, PeoplesPubPresenter> implements PeoplesPubView {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Page order follows the order of this list, so the fragment made with 1 is the first page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PeoplesPubPagerAdp peoplesPubPagerAdp;

    @Override
    protected int getContentId() {
        return R.layout.aty_peoplespub;
    }

    @Override
    protected void initData() {
        
    }

    @Override
    public void initView() {

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Each instance gets its own argument, which is the only thing that tells the three pages
        // apart.
        PeoplesPubFgm peoplesPubFgm1 = PeoplesPubFgm.getInstance(1);
        PeoplesPubFgm peoplesPubFgm2 = PeoplesPubFgm.getInstance(2);
        PeoplesPubFgm peoplesPubFgm3 = PeoplesPubFgm.getInstance(3);

        fragments.add(peoplesPubFgm1);
        fragments.add(peoplesPubFgm2);
        fragments.add(peoplesPubFgm3);

        peoplesPubPagerAdp = new PeoplesPubPagerAdp(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(peoplesPubPagerAdp);

        // Tab entries come from the adapter's pages, so the adapter is set on the pager first.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void logicStart() {

    }

    @NotNull
    @Override
    public PeoplesPubPresenter createPresenter() {
        return new PeoplesPubPresenter();
    }

    @NotNull
    @Override
    public PeoplesPubView bindView() {
        return this;
    }
}
