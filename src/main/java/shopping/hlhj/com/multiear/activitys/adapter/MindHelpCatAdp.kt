/*
 * Shows category tags and colors each one as selected or not by its adapter position in the
 * caller's sHash map. A tap passes the item's cat_id, the tag view and its position to the
 * listener. That listener must be registered with setListener before any tag is tapped.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.HelpTypeBean

/**
 * 分类标签列表，sHash 记录每个位置是否选中
 */
class MindHelpCatAdp(private val datas: ArrayList<HelpTypeBean.DataBean>, private val sHash: HashMap<Int, Boolean>) : BaseQuickAdapter<HelpTypeBean.DataBean, BaseViewHolder>(R.layout.mind_help_cat_item, datas) {
    /**
     * This stays unset until setListener runs, so a tap before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onclick: OnClick
    override fun convert(helper: BaseViewHolder?, item: HelpTypeBean.DataBean?) {
        val itemTv = helper?.getView<TextView>(R.id.itemTv)
        // sHash needs a key for every bound position, because a missing key gives null and the !!
        // throws; true gives teal with white text, false gives white with dark gray.
        if (sHash[helper?.adapterPosition]!!) {
            itemTv?.setBackgroundColor(Color.parseColor("#61CBD4"))
            itemTv?.setTextColor(Color.parseColor("#ffffff"))
        } else {
            itemTv?.setBackgroundColor(Color.parseColor("#ffffff"))
            itemTv?.setTextColor(Color.parseColor("#333333"))
        }
        itemTv?.text = item?.name
        itemTv?.setOnClickListener {
            // The position is read when the tag is tapped, not when it is bound.
            onclick.onClikc(item?.cat_id!!, itemTv, helper!!.adapterPosition)
        }
    }


    //接口回调
    interface OnClick {
        fun onClikc(cate_id: Int, view: TextView, p: Int)
    }

    fun setListener(listener: OnClick) {
        this.onclick = listener
    }
}
