/*
 * Binds like notifications into the shared row layout: avatar, a name heading, a button label and
 * the time. Taps on btCheckit are passed to the host's child-click listener rather than handled
 * here.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.AboutMeBean

/**
 * 与我相关 列表adapter
 */
class AboutMeDetailListAdp(private val datas: ArrayList<AboutMeBean.DataBean>,
                           var isUser: Boolean) :
        BaseQuickAdapter<AboutMeBean.DataBean, BaseViewHolder>(R.layout.aty_aboutme_detail_item1, datas) {
    override fun convert(helper: BaseViewHolder?, item: AboutMeBean.DataBean?) {

        val itemName = helper?.getView<TextView>(R.id.itemName)
        val itemContent = helper?.getView<TextView>(R.id.itemContent)
        val itemTime = helper?.getView<TextView>(R.id.itemTime)
        val itemCheckit = helper?.getView<TextView>(R.id.btCheckit)
        val itemIcon = helper?.getView<CircleImageView>(R.id.itemIcon)
        val guzhu = helper?.getView<TextView>(R.id.btCheckit)


        Glide.with(mContext).load(item?.head_pic).into(itemIcon!!)

        // Only type 1 gets the mood wording; every other type, and a null item, falls into the
        // else branch and gets the 杂谈 wording, so each bound row gets a heading and button label.
        if (item?.type == 1) {

            itemName?.text = item.nick_name + "赞了我的心情"

            itemCheckit?.text = "查看心情"
        } else {
            itemName?.text = item?.nick_name + "赞了我的杂谈"
            itemCheckit?.text = "查看杂谈"
        }
        itemTime?.text = item?.create_time


        // Registers btCheckit as a child view so its taps reach the adapter's
        // OnItemChildClickListener with the row position.
        helper!!.addOnClickListener(R.id.btCheckit)

    }
}
