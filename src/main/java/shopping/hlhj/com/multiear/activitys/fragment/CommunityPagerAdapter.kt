/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager, one page per list entry, in
 * list order.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

class 社区ViewPager适配器(private val fragments: ArrayList<Fragment>, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Returns the caller's own fragment instance at that index, so the pager's page count and its
     * order follow the list.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


    // Pages are kept alive, never destroyed
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }
    override fun getCount(): Int {
        return fragments.size
    }
}
