/*
 * Lists comments with avatar, nickname and text, and hides the divider under the last one so the
 * list has no trailing line.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.MoodCircleBean

class MoodCircleCommentAdp(private val datas: ArrayList<MoodCircleBean.DataBean.CommentBean>) : BaseQuickAdapter<MoodCircleBean.DataBean.CommentBean, BaseViewHolder>(R.layout.comment_item, datas) {
    override fun convert(helper: BaseViewHolder?, item: MoodCircleBean.DataBean.CommentBean?) {
        val itemIcon = helper?.getView<CircleImageView>(R.id.itemIcon)
        val itemName = helper?.getView<TextView>(R.id.itemName)
        val itemContent = helper?.getView<TextView>(R.id.itemContent)
        val line = helper?.getView<View>(R.id.bt_line)
        // 最后一条评论不显示分隔线
        if (datas.indexOf(item) == datas.size - 1) {
            line?.visibility = View.GONE
        } else {
            line?.visibility = View.VISIBLE
        }
        // The !! throws if the holder is null.
        Glide.with(mContext).load(item?.head_pic).into(itemIcon!!)
        itemName?.text = item?.nick_name
        itemContent?.text = item?.comment
    }
}
