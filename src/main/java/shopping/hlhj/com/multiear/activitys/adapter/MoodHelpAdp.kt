/*
 * Binds each help post in datas into the item_mood_help row: nickname, formatted time, collapsible
 * content, category with response count, title, avatar through Glide, and an optional best-answer
 * block. Tapping the row opens BangWenDetailAty with the post's uid, help_id and status. The send
 * button and the more icon pass their data to the onclick and onMoreClick callbacks, which the
 * host must register first. Every bind also rebuilds the shared ShardHelper and ShareDialog, and
 * the dialog's item callback picks the share target by position.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.CircleImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.zly.widget.CollapsedTextView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper
import shopping.hlhj.com.multiear.activitys.BangWenDetailAty
import shopping.hlhj.com.multiear.activitys.MainActivity
import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.dialog.ShareDialog

/**
 * datas is both the adapter's backing list and the list searched for a row's position when the
 * more icon is tapped.
 */
class MoodHelpAdp(private val datas: ArrayList<BBWBean.DataBean>, var identity: Int) : BaseQuickAdapter<BBWBean.DataBean, BaseViewHolder>(R.layout.item_mood_help, datas) {

    /**
     * Both helpers are overwritten on each convert call, so they belong to the most recently bound
     * row, and the dialog listener set below replaces the one set before it.
     */
    var shardHelper: ShardHelper? = null
    var shareDialog: ShareDialog? = null

    override fun convert(helper: BaseViewHolder?, item: BBWBean.DataBean?) {
        shardHelper = ShardHelper(mContext as Activity?)
        shareDialog = ShareDialog(mContext as Activity?)
        shardHelper?.initWx()
        // The three QQ callbacks are empty, so completing, cancelling or failing a QQ share causes
        // no reaction here.
        shardHelper?.initShardQQ(object : IUiListener {
            override fun onComplete(p0: Any?) {

            }

            override fun onCancel() {

            }

            override fun onError(p0: UiError?) {

            }
        })

        val drawableList: ArrayList<Drawable> = ArrayList<Drawable>()
        val lookNum = helper?.getView<TextView>(R.id.look_num)//社区--问心·帮帮  数量
        val niceNameTv = helper?.getView<TextView>(R.id.nice_name_tv)//昵称
        val iconIv = helper?.getView<CircleImageView>(R.id.icon_iv)//头像
        val timeTv = helper?.getView<TextView>(R.id.time_tv)//时间
        val titleTv = helper?.getView<TextView>(R.id.title_tv)//帮帮名称
        val contentTv = helper?.getView<CollapsedTextView>(R.id.content_tv)//帮帮内容
        val shareTv = helper?.getView<TextView>(R.id.shard)//分享
        val sxTv = helper?.getView<TextView>(R.id.sx)
        val et = helper?.getView<TextView>(R.id.send_comment)//发送评论
        val etComment = helper?.getView<EditText>(R.id.etComment)//评论框
        val shard = helper?.getView<LinearLayout>(R.id.loShare)//分享弹窗部分
        val allLl = helper?.getView<LinearLayout>(R.id.all_ll)//整体点击
        val bestLl = helper?.getView<LinearLayout>(R.id.llOKContent)//优选回答评论是否显示
        val bestContent = helper?.getView<TextView>(R.id.itemOkContent)//优选评论内容
        val bestName = helper?.getView<TextView>(R.id.itemOkName)//优选用户昵称
        val moreIv = helper?.getView<ImageView>(R.id.more_iv)//更多
        // Only a best id of exactly 0 hides the best-answer block; if best itself is null, the
        // comparison is null == 0, which is false, so the block is shown.
        if (item?.best?.id == 0) {
            bestLl?.visibility = View.GONE
        } else {
            bestLl?.visibility = View.VISIBLE
            bestContent?.text = item?.best?.comment
            bestName?.text = item?.best?.nick_name
        }

        //昵称
        niceNameTv!!.setText(item!!.nick_name)
        //设置日期格式
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // created_time is treated as seconds and multiplied by 1000 for the millisecond Date
        // constructor, so 90 becomes 90000 ms before it is formatted as year-month-day
        // hour:minute.
        timeTv?.setText(df.format(Date(item.created_time * 1000)))
        //设置帮帮内容
        contentTv?.setText(item.content)
        //设置数量
        lookNum?.setText(item.cat_name + "         " + item.comment_num.toString() + "人响应")
        //设置帮帮名称
        titleTv?.setText(item.title)
        //头像
        Glide.with(mContext).load(item.head_pic).into(iconIv!!)

        // The listener captures the item bound when convert ran, so the extras come from that
        // item, not from whatever the row shows later.
        allLl!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent1 = Intent(mContext, BangWenDetailAty::class.java)
                val bundle = Bundle()
                bundle.putSerializable("id", item!!.uid)
                bundle.putSerializable("help_id", item!!.help_id)
                bundle.putSerializable("comment_status", item!!.status)//帮帮状态
                intent1.putExtras(bundle)
                mContext.startActivity(intent1)

            }

        })

        et!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // An empty or null comment box ends the click with nothing sent and the box left
                // as it is.
                if (etComment?.text.isNullOrEmpty()) {
                    return
                }
                var etStr = etComment?.text
                // onclick is lateinit, so setOnClicc must have been called before the first
                // non-empty send; otherwise reading it throws.
                if (onclick != null) {
                    Log.e("zy", "uid:" + MainActivity.uid);
                    onclick.onclikclistener(item!!.help_id, MainActivity.uid, etStr.toString())
                }
                // The box is cleared once the callback returns, so the text is handed over only
                // once per tap.
                etComment?.setText(null)
            }

        })
        moreIv!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Like onclick, onMoreClick is lateinit and must be set through setMoreClick
                // before the icon is tapped.
                if (onMoreClick != null) {
                    // cat_id is always passed as 0; pos is the first index in datas whose element
                    // equals item, or -1 if none does.
                    onMoreClick.onMoreListener(moreIv, item!!.help_id, MainActivity.uid, 0, datas.indexOf(item!!))
                }
            }


        })
        shard?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                shareDialog?.showDialog()
            }
        })
        // Dialog positions 0 and 1 call shareWeixinFriend with false and true, 2 calls shardzone
        // and 3 calls shareToQQ; any other position does nothing.
        shareDialog?.setOnItemclickListener(object : ShareDialog.OnItemclickListener {
            override fun callbacklistener(position: Int) {
                // The share URL is read from MainActivity.share_url on each pick, so the value
                // current at tap time is used.
                shardHelper?.setShardurl(MainActivity.share_url)
                when (position) {
                    0 -> {
                        shardHelper?.shareWeixinFriend(false)
                    }
                    1 -> {
                        shardHelper?.shareWeixinFriend(true)
                    }
                    2 -> {
                        shardHelper?.shardzone()

                    }
                    3 -> {
                        shardHelper?.shareToQQ()
                    }
                }
            }
        })

    }

    /**
     * Holds the send callback, which receives help_id, MainActivity.uid and the typed text.
     */
    lateinit var onclick: OnClick
    fun setOnClicc(onclick: OnClick) {
        this.onclick = onclick
    }

    interface OnClick {
        fun onclikclistener(mood_id: Int, uid: Int, content: String)
    }

    /**
     * Holds the more-icon callback, which receives the icon view, help_id, MainActivity.uid, a
     * category id and the row position.
     */
    lateinit var onMoreClick: setMoreClick
    fun setMoreClick(onMoreClick: setMoreClick) {
        this.onMoreClick = onMoreClick
    }

    interface setMoreClick {
        fun onMoreListener(view: View, mood_id: Int, uid: Int, cat_id: Int, pos: Int)
    }
}
