/*
 * Feeds a pager with the order pages: getItem and getCount read the caller's fragment list, and
 * getPageTitle pairs each position with one of three fixed titles.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The order pages: text chat, package, call. Titles are positional, so the fragments must come in
 * that order.
 */
public class OrderPagerAdp extends FragmentPagerAdapter {
    /**
     * Indexed by page position, so entry 0 titles the first fragment in the list.
     */
    private static final String[] TITLES = {"文字聊天", "套餐", "通话"};
    /**
     * Kept by reference, not copied, so getCount and getItem always reflect the caller's list as
     * it is now.
     */
    private List<Fragment> fragments;

    public OrderPagerAdp(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the titles, such as a fourth fragment at position 3, gets an empty title
        // instead of an ArrayIndexOutOfBoundsException.
        return position < TITLES.length ? TITLES[position] : "";
    }
}
