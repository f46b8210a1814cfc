/*
 * Serves a fixed list of fragments as pager pages, with page count and order taken straight from
 * fgmLists.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class MyPubPagerAdp (private val fgmLists: ArrayList<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fgmLists[position]
    }

    override fun getCount(): Int {
        return fgmLists.size
    }



    /**
     * Position 0 is titled 心情 and every other position 紧急求助.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        if(position==0){
            return "心情"
        }else{
            return "紧急求助"
        }
    }

}
