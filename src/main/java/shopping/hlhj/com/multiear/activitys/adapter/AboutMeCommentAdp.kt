/*
 * Fills each row of a comment-notification list from an AboutMeBean.DataBean: the heading and the
 * button label are picked by the item's type, then title, time and avatar are bound. Taps on the
 * btCheckit button are not handled here; they are registered as child clicks, so the screen
 * hosting the adapter receives them with the row position. The isUser flag is stored but not read
 * in this class.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.AboutMeBean

/**
 * 评论Adapter
 */
class AboutMeCommentAdp(private val data: ArrayList<AboutMeBean.DataBean>,
                        var isUser: Boolean) :
        BaseQuickAdapter<AboutMeBean.DataBean, BaseViewHolder>(R.layout.aty_aboutme_detail_item1, data) {
    override fun convert(helper: BaseViewHolder?, item: AboutMeBean.DataBean?) {

        // Types 1 to 4 each append their own suffix to nick_name; for any other type itemName is
        // not touched, so a recycled row keeps the heading of the item it showed before.
        if (item != null && item.type == 1) {
            helper?.setText(R.id.itemName, item.nick_name + "评论了我的文章")
        } else if (item != null && item.type == 2) {
            helper?.setText(R.id.itemName, item.nick_name + "评论了我的心情")
        } else if (item != null && item.type == 3) {
            helper?.setText(R.id.itemName, item.nick_name + "评论了我的帮帮问")
        } else if (item != null && item.type == 4) {
            helper?.setText(R.id.itemName, item.nick_name + "评论了我的杂谈")
        }


        // Button text is set for types 1 to 4; any other type keeps the existing btCheckit
        // text.
        if (item != null && item.type == 1) {
            helper?.setText(R.id.btCheckit, "查看文章")
        } else if (item != null && item.type == 3) {
            helper?.setText(R.id.btCheckit, "查看帮帮问")
        } else if (item != null && item.type == 2) {
            helper?.setText(R.id.btCheckit, "查看心情")
        }else if (item != null && item.type == 4) {
            helper?.setText(R.id.btCheckit, "查看杂谈")
        }


        helper?.setText(R.id.itemContent, item?.title)
        helper?.setText(R.id.itemTime, item?.create_time)
        Glide.with(mContext).load(item?.head_pic).into(helper?.getView<ImageView>(R.id.itemIcon)!!)
        helper?.addOnClickListener(R.id.btCheckit)
    }
}
