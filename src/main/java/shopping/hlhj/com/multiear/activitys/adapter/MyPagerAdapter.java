/*
 * Supplies pages to a ViewPager: position i gets fragments.get(i) as its page and
 * stringList.get(i) as its title.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private Context context;
    private List<String> stringList;
    public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> stringList) {
        super(fm);
        this.context=context;
        this.fragments=fragments;
        this.stringList=stringList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from the title list. fragments must hold at least as many entries
        // as stringList, or getItem throws for the extra positions.
        return stringList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return stringList.get(position);
    }
}
