/*
 * Feeds the fragment list to a ViewPager with fixed tab titles: mood, articles and open class for
 * positions 0 to 2, and an empty title beyond that. Because destroyItem is empty, pages that
 * scroll off stay attached.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class PeoplesPubPagerAdp extends FragmentPagerAdapter {
    private ArrayList<Fragment> fgmLists;

    public PeoplesPubPagerAdp(FragmentManager fm, ArrayList<Fragment> fgs) {
        super(fm);
        this.fgmLists=fgs;
    }

    @Override
    public Fragment getItem(int position) {

        // Page count and content come from the list; titles come only from position.
        return fgmLists.get(position);
    }


    @Override
    public int getCount() {
        return fgmLists.size();
    }

    // Pages are kept alive instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0)
            return "心情";
        else if (position == 1)
            return "文章";
        else if(position==2)

            return "公开课";
        else
            return "";
    }
}
