/*
 * Builds banner pages for a ViewPager, one per entry in datas, each inflated from head_pager_item.
 * The inflated view itself serves as the page key, which lets isViewFromObject compare by identity
 * and lets destroyItem remove it directly.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.makeramen.roundedimageview.RoundedImageView

import shopping.hlhj.com.multiear.R

class HeadBannerPagerAdp(private val c: Context,private val datas: ArrayList<String>) : PagerAdapter(){

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // This works because instantiateItem returns the view it added, so the key and the page
        // view are the same object.
        return  view==obj
    }

    override fun getCount(): Int {
        return datas.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without a parent and then attached to the container by hand, so the
        // pager owns its lifecycle.
        val view = LayoutInflater.from(c).inflate(R.layout.head_pager_item,null)
        val img = view.findViewById<RoundedImageView>(R.id.itemImg)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is cast back to View, which relies on instantiateItem always returning the
        // inflated view.
        container.removeView(obj as View)
    }
}
