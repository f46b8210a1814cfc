/*
 * Shows the home category grid: each cell takes its name from a HomeTypeBean.DataBean and an icon
 * picked by the cell's position, and its grid layout params are reset to zero margins. Only the
 * first six positions are styled, each with its own icon resource; the margin reset is the same in
 * every case.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.support.v7.widget.GridLayoutManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.HomeTypeBean

class CatAdp(private val datas: ArrayList<HomeTypeBean.DataBean>) : BaseQuickAdapter<HomeTypeBean.DataBean, BaseViewHolder>(R.layout.cat_item, datas) {

    override fun convert(helper: BaseViewHolder?, item: HomeTypeBean.DataBean?) {
        val loBorder = helper?.getView<RelativeLayout>(R.id.loBorder)
        val itemTittle = helper?.getView<TextView>(R.id.itemTittle);
        val itemIcon = helper?.getView<ImageView>(R.id.itemIcon)
        // These casts require the cat_item root to be a LinearLayout and the RecyclerView to use a
        // GridLayoutManager; otherwise they throw ClassCastException. Despite its name, mAdapter
        // holds the cell's layout params.
        val mAdapter = (helper?.itemView as LinearLayout).layoutParams as GridLayoutManager.LayoutParams

        // The branch follows adapterPosition, the row's place in the adapter, not a field of the
        // item, so each icon is tied to a slot; positions 6 and above match no branch and keep
        // whatever title and icon a recycled view last had.
        when (helper!!.adapterPosition) {
            0 -> {
                itemTittle?.text = item?.cate_name;
                itemIcon?.setImageResource(R.mipmap.icon_xlzx)
                // Margins are cleared on all four sides, then the params are assigned back to the
                // item view so the change is applied.
                mAdapter.setMarginStart(0)
                mAdapter.setMarginEnd(0)
                mAdapter.topMargin = 0
                mAdapter.bottomMargin = 0
                (helper.itemView as LinearLayout).layoutParams = mAdapter
            }

            1 -> {
                itemTittle?.text = item?.cate_name;
                itemIcon?.setImageResource(R.mipmap.icon_hlzx)
                mAdapter.setMarginStart(0)
                mAdapter.setMarginEnd(0)
                mAdapter.topMargin = 0
                mAdapter.bottomMargin = 0
                (helper.itemView as LinearLayout).layoutParams = mAdapter
            }
            2 -> {
                itemTittle?.text = item?.cate_name;
                itemIcon?.setImageResource(R.mipmap.icon_jyzx)
                mAdapter.setMarginStart(0)
                mAdapter.setMarginEnd(0)
                mAdapter.topMargin = 0
                mAdapter.bottomMargin = 0
                (helper.itemView as LinearLayout).layoutParams = mAdapter
            }
            3 -> {
                itemTittle?.text = item?.cate_name;
                itemIcon?.setImageResource(R.mipmap.icon_rwgx)
                mAdapter.setMarginStart(0)
                mAdapter.setMarginEnd(0)
                mAdapter.topMargin = 0
                mAdapter.bottomMargin = 0
                (helper.itemView as LinearLayout).layoutParams = mAdapter
            }
            4 -> {
                itemTittle?.text = item?.cate_name;
                itemIcon?.setImageResource(R.mipmap.icon_zcsj)
                mAdapter.setMarginStart(0)
                mAdapter.setMarginEnd(0)
                mAdapter.topMargin = 0
                mAdapter.bottomMargin = 0
                (helper.itemView as LinearLayout).layoutParams = mAdapter
            }
            // Position 5 is the last styled slot; it repeats the same zero-margin reset as the
            // earlier cases.
            5 -> {
                itemTittle?.text = item?.cate_name;
                itemIcon?.setImageResource(R.mipmap.icon_qzx)
                mAdapter.setMarginStart(0)
                mAdapter.setMarginEnd(0)
                mAdapter.topMargin = 0
                mAdapter.bottomMargin = 0
                (helper.itemView as LinearLayout).layoutParams = mAdapter
            }
        }

    }
}
