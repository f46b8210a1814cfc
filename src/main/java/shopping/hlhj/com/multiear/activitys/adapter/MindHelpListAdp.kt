/*
 * Shows each help post as a card with the author's avatar, name and time, a comment-status label
 * with an icon, the content, the category and a response count, plus the best answer when there is
 * one. Every view is filled from the bound item alone. Tapping the card opens BangWenDetailAty,
 * with the whole item put into the bundle under "list".
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import java.io.Serializable

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.BangWenDetailAty
import shopping.hlhj.com.multiear.bean.BBWBean

class MindHelpListAdp(private val datas: ArrayList<BBWBean.DataBean>) : BaseQuickAdapter<BBWBean.DataBean, BaseViewHolder>(R.layout.mind_help_list_item, datas) {
    override fun convert(helper: BaseViewHolder?, item: BBWBean.DataBean?) {
        val itemRl = helper?.getView<RelativeLayout>(R.id.itemRl)
        val itemIcon = helper?.getView<CircleImageView>(R.id.itemIcon)
        val itemName = helper?.getView<TextView>(R.id.itemName)
        val itemTime = helper?.getView<TextView>(R.id.itemTime)
        val tvState = helper?.getView<TextView>(R.id.tvState)
        val itemContent = helper?.getView<TextView>(R.id.itemContent)
        val itemType = helper?.getView<TextView>(R.id.itemType)
        val itemResponse = helper?.getView<TextView>(R.id.itemresponse)
        val ll = helper?.getView<LinearLayout>(R.id.llOKContent)
        val itemOkContent = helper?.getView<TextView>(R.id.itemOkContent)
        // The !! throws if the holder is null; Glide loads the avatar asynchronously.
        Glide.with(mContext).load(item?.head_pic).into(itemIcon!!)
        itemName?.text = item?.nick_name
        itemTime?.text = item?.create_time
        // The label and icon are only set when status is 0 or 1; for any other status, a recycled
        // row keeps the label and icon it showed before.
        val drawable: Drawable
        if (item?.status == 0) {
            tvState?.text = "关闭评论"
            drawable = mContext.resources.getDrawable(R.drawable.ic_fb_off)
            // setCompoundDrawables draws a drawable using its own bounds, so the bounds are set
            // first; otherwise the icon would have zero size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvState?.setCompoundDrawables(drawable, null, null, null)
        } else if (item?.status == 1) {
            tvState?.text = "开放评论"
            drawable = mContext.resources.getDrawable(R.drawable.ic_fb_open)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvState?.setCompoundDrawables(drawable, null, null, null)
        }
        // Only id 0 hides the best-answer block; a null best or null id fails this test and passes
        // the next, so the block is shown with null text.
        if (item?.best?.id == 0) {
            ll?.visibility = View.GONE
        } else if (item?.best?.id != 0) {
            ll?.visibility = View.VISIBLE
            itemOkContent?.text = item?.best?.comment
        }
        itemContent?.text = item?.content
        itemType?.text = item?.cat_name
        // A response of 5 gives "5人响应"; a null response gives "null人响应", since toString on null
        // returns "null".
        itemResponse?.text = item?.response.toString() + "人响应"
        itemRl?.setOnClickListener {
            val intent = Intent(mContext, BangWenDetailAty::class.java)
            val bundle = Bundle()
            // The cast throws ClassCastException when tapped if the bean does not implement
            // Serializable.
            bundle.putSerializable("list", item as Serializable?)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }


}
