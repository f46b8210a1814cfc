/*
 * Supplies a fixed fragment list to a ViewPager. The page count is the list size, hard-coded
 * titles are given only to positions 0 and 1, and any other position gets an empty title.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * 文字聊天和语音聊天
 */
class IMFgmPagerAdp(private val fgmlist: ArrayList<Fragment>,fm:FragmentManager) : FragmentPagerAdapter(fm){
    override fun getCount(): Int {
        return fgmlist.size
    }

    override fun getItem(position: Int): Fragment? {
        // The position must lie within fgmlist, otherwise list indexing throws.
        return fgmlist[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position){
            0->"文字聊天"
            1->"通话"
            else->""
        }
    }
}
