/*
 * Feeds a fixed fragment list to a ViewPager. The page count is the list size, only positions 0
 * and 1 get hard-coded titles, and any other position gets an empty title.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class FgmTodayChatPagerAdp(private val fgmLists: ArrayList<Fragment>,
                           fm: FragmentManager
                           ) : FragmentPagerAdapter(fm){

    override fun getItem(position: Int): Fragment {
        // The position must lie within fgmLists, otherwise list indexing throws.
        return fgmLists[position]
    }

    override fun getCount(): Int {
        return fgmLists.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position){
            0-> "今日杂谈"
            1->"多耳购物"
            else->""
        }
    }
}
