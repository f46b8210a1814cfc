/*
 * Binds follow notifications into the same row layout as the comment list, showing only the
 * follower's avatar, time, and name with a fixed suffix. The content text and the check button are
 * hidden, and a tap on the avatar opens a RongIM private chat with that user instead.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import io.rong.imkit.RongIM

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.AboutMeBean

/**
 * 关注adapter
 */
class AboutMeConcernAdp(private val data: ArrayList<AboutMeBean.DataBean>,
                        var isUser: Boolean) :
        BaseQuickAdapter<AboutMeBean.DataBean, BaseViewHolder>(R.layout.aty_aboutme_detail_item1, data) {
    override fun convert(helper: BaseViewHolder?, item: AboutMeBean.DataBean?) {

        val itemContent = helper?.getView<TextView>(R.id.itemContent)
        val itemName = helper?.getView<TextView>(R.id.itemName)
        val itemTime = helper?.getView<TextView>(R.id.itemTime)
        val itemCheckit = helper?.getView<TextView>(R.id.btCheckit)
        val itemIcon = helper?.getView<CircleImageView>(R.id.itemIcon)

        itemContent?.visibility = View.GONE

        itemName?.text = item?.nick_name + "关注了我"
        Glide.with(mContext).load(item?.head_pic).into(itemIcon!!)
        itemTime?.text = item?.create_time
        itemCheckit?.visibility = View.GONE;
        // A new listener is set on every bind, so a recycled avatar targets the current item; the
        // item's id, turned into a string, is the chat target and nick_name is the chat title.
        itemIcon!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RongIM.getInstance().startPrivateChat(mContext, item?.id.toString(), item?.nick_name)
            }
        })


    }
}
