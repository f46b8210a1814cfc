/*
 * Binds a feed of user posts in one of two modes chosen by the constructor's type: 1 shows
 * articles, any other value shows videos. Both modes fill name, avatar, time and title, but differ
 * in which image field is loaded, whether the video play button and mask are visible, and which
 * detail screen a tap on the row opens. Tapping the avatar opens the author's space screen in
 * either mode.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.ArticleDetailAty
import shopping.hlhj.com.multiear.activitys.ClassDetailAty
import shopping.hlhj.com.multiear.activitys.MySpaceActivity
import shopping.hlhj.com.multiear.bean.ArticleListBean

class ClassListAdp(private val datas: ArrayList<ArticleListBean.DataBean>, val type: Int) : BaseQuickAdapter<ArticleListBean.DataBean, BaseViewHolder>(R.layout.class_item, datas) {
    override fun convert(helper: BaseViewHolder?, item: ArticleListBean.DataBean?) {
        val loRoot = helper?.getView<RelativeLayout>(R.id.class_item)
        val itemName = helper?.getView<TextView>(R.id.itemName)
        val itemIcon = helper?.getView<CircleImageView>(R.id.itemIcon)
        val itemTime = helper?.getView<TextView>(R.id.itemTime)
        val itemContent = helper?.getView<TextView>(R.id.itemContent)
        val itemImg = helper?.getView<ImageView>(R.id.itemImg)

        // Each branch sets bt_video and bgMask explicitly; articles hide them and load pic, videos
        // show them and load cover.
        if (type == 1) {
            helper?.setVisible(R.id.bt_video, false)
            helper?.setVisible(R.id.bgMask, false)
            itemName?.text = item?.nick_name
            Glide.with(mContext).load(item?.head_pic).into(itemIcon!!)
            Glide.with(mContext).load(item?.pic).into(itemImg!!);
            itemTime?.text = item?.create_time
            itemContent?.text = item?.title
            loRoot?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var intent = Intent(mContext, ArticleDetailAty::class.java)
                    // The detail screen receives the item's id under "id" and its author uid under
                    // "isMyId"; the video branch sends the same two extras to ClassDetailAty.
                    intent.putExtra("id", item?.id)
                    intent.putExtra("isMyId", item?.uid)
                    mContext.startActivity(intent)
                }
            })
        } else {
            helper?.setVisible(R.id.bt_video, true)
            helper?.setVisible(R.id.bgMask, true)
            itemName?.text = item?.nick_name
            Glide.with(mContext).load(item?.head_pic).into(itemIcon!!)
            Glide.with(mContext).load(item?.cover).into(itemImg!!);
            itemTime?.text = item?.create_time
            itemContent?.text = item?.title
            loRoot?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var intent = Intent(mContext, ClassDetailAty::class.java)
                    intent.putExtra("id", item?.id)
                    intent.putExtra("isMyId", item?.uid)
                    mContext.startActivity(intent)
                }
            })
        }


        // The avatar has its own listener, so a tap on it is consumed there and opens
        // MySpaceActivity with the author's uid as to_uid instead of the row's detail screen.
        itemIcon!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(mContext, MySpaceActivity::class.java)
                intent.putExtra("to_uid", item?.uid)
                mContext.startActivity(intent)
            }
        })

    }
}
