/*
 * Binds each mood-circle post to a list row: it fills in the text, the images, the view count and
 * a shortened comment preview, and it wires up the row's buttons. Reply, delete, comment and
 * "more" actions are handed to listener interfaces that the host sets through the setter methods.
 * Chat opens through RongIM, and sharing goes through a ShareDialog and a ShardHelper. Each setter
 * must be called before its control is tapped, because the lateinit fields throw when they are
 * read while unset.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.allen.library.CircleImageView
import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import io.rong.imkit.RongIM

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper
import shopping.hlhj.com.multiear.activitys.MainActivity
import shopping.hlhj.com.multiear.activitys.MoodListAty
import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.dialog.ShareDialog

/**
 * The identity passed to the constructor is compared with each post's identity before chat is
 * allowed; datas is the same list the base adapter displays.
 */
class MoodCirlceAdp(private val datas: ArrayList<MoodCircleBean.DataBean>, var identity: Int) :BaseQuickAdapter<MoodCircleBean.DataBean, BaseViewHolder>(R.layout.mood_circle_item, datas){
    /**
     * 消息回复
     */
    lateinit var onclick: OnClick
    /**
     * 删除
     */
    lateinit var onDelClick: DelClick
    /**
     * 回复评论
     */
    lateinit var onCommentClick: CommentClick
    /**
     * 更多
     */
    lateinit var onMoreClick: setMoreClick

    /**
     * Both of these fields are replaced on every convert call, so a click reads whatever instance
     * the most recent bind created, not one tied to its own row.
     */
    var shardHelper: ShardHelper?=null

    var shareDialog: ShareDialog?=null

    override fun convert(helper: BaseViewHolder?, item: MoodCircleBean.DataBean?) {
        // A new helper and dialog are built and registered for WeChat and QQ on each bind; the QQ
        // listener is empty, so share results are ignored.
        shardHelper = ShardHelper(mContext as Activity)
        shareDialog = ShareDialog(mContext as Activity)
        shardHelper?.initWx()
        shardHelper?.initShardQQ(object : IUiListener {
            override fun onError(p0: UiError?) {

            }

            override fun onCancel() {

            }

            override fun onComplete(p0: Any?) {

            }
        })
        val contentTv = helper?.getView<TextView>(R.id.itemDes)
        val iconIv = helper?.getView<CircleImageView>(R.id.icon_iv)
        val time = helper?.getView<TextView>(R.id.look_num)
        val shard = helper?.getView<TextView>(R.id.shard)
        val sx = helper?.getView<TextView>(R.id.sx)
        val itemImg = helper?.getView<ImageView>(R.id.itemImg)
        val moreIv = helper?.getView<ImageView>(R.id.more_iv)
        val sendComment = helper?.getView<TextView>(R.id.send_comment)
        val timeTv = helper?.getView<TextView>(R.id.time_tv)
        val etComment = helper?.getView<EditText>(R.id.etComment)
        val loSend = helper?.getView<SuperTextView>(R.id.loSend)
        val loShare= helper?.getView<LinearLayout>(R.id.loShare)
        val niceNameTv = helper?.getView<TextView>(R.id.nice_name_tv)
        val delIv = helper?.getView<ImageView>(R.id.del_iv)
        val commentTv = helper?.getView<TextView>(R.id.comment_tv)
        val commentRecy = helper?.getView<RecyclerView>(R.id.commentRecy)
        val commentData = ArrayList<MoodCircleBean.DataBean.CommentBean>()

        contentTv?.text = item?.content
        timeTv?.text = item?.create_time
        niceNameTv?.text = item?.nick_name

        // The count shown is page_view minus one unless it is zero, e.g. page_view 5 shows "浏览4次"
        // and 0 shows "浏览0次".
        if (item?.page_view == 0) {
            time?.text = "浏览" + item.page_view.toString() + "次"
        }else {
            time?.text = "浏览" + (item?.page_view!!-1).toString() + "次"
        }

        Glide.with(mContext).load(item?.back_pic).into(itemImg!!)
        Glide.with(mContext).load(item?.head_pic).into(iconIv!!)
        // With exactly 2 comments both are copied; with 3 or more only the first is. Either way a
        // footer shows comment_num and opens MoodListAty, e.g. 5 comments give one row plus
        // "查看全部5条评论".
        if (item!!.comment!!.size >1) {
            if (item.comment!!.size <3) {
                commentData.add(item.comment!![0])
                commentData.add(item.comment!![1])
            }else {
                commentData.add(item.comment!![0])
            }

            val adp = MoodCircleCommentAdp(commentData)
            commentRecy?.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
            commentRecy?.adapter = adp
            val footView = LayoutInflater.from(mContext).inflate(R.layout.lo_check_more, null)
            val commentAll = footView.findViewById<TextView>(R.id.commentAll)
            commentAll.text = "查看全部"+item.comment_num+"条评论"
            adp.addFooterView(footView)
            footView.setOnClickListener {
                val intent = Intent(mContext,MoodListAty::class.java)
                intent.putExtra("id",item.id)
                mContext.startActivity(intent)
            }
        }else {
            // With 0 or 1 comments the whole list is shown with no footer; the cast needs the
            // comment list to be an ArrayList at runtime.
            val adp = MoodCircleCommentAdp(item.comment as ArrayList<MoodCircleBean.DataBean.CommentBean>)
            commentRecy?.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
            commentRecy?.adapter = adp
        }
        // Tapping the picture opens the same detail screen as the footer, keyed by the post id.
        itemImg.setOnClickListener {
            val intent = Intent(mContext,MoodListAty::class.java)
          intent.putExtra("id",item!!.id)
            mContext.startActivity(intent)
        }
        moreIv!!.setOnClickListener {
            if (onMoreClick != null){
                // The category is always sent as 0, and the position comes from indexOf on datas,
                // which returns the first equal item or -1 if the item is absent.
                onMoreClick.onMoreListener(moreIv,item!!.id, MainActivity.uid,0,this!!.datas.indexOf(item))
            }
        }

        sendComment!!.setOnClickListener {
            // Only empty text is skipped; whitespace is not trimmed, so a blank-looking message
            // still goes through with the current MainActivity.uid, and the box is cleared
            // afterwards.
            if (etComment?.text == null || "" .equals(etComment?.text?.toString())) {
                return@setOnClickListener
            }
            var content = etComment?.text
            if (onclick != null) {
                Log.e("zy", "uid:"+MainActivity.uid)
                onclick.onclikclistener(item!!.id, MainActivity.uid, content.toString())
            }
            etComment?.setText(null)
        }

        loSend!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Chat is blocked when the viewer and the poster share identity 1 or share
                // identity 0; mixed pairs such as 1 and 0, or any other value, reach the private
                // chat.
                if (identity == 1&&item!!.identity == 1) {
                    Toast.makeText(mContext,"导师之间不能聊天哦",Toast.LENGTH_SHORT).show()
                    return
                }
                if (identity == 0&&item!!.identity == 0) {
                    Toast.makeText(mContext,"用户之间不能聊天哦",Toast.LENGTH_SHORT).show()
                    return
                }
                // The poster's uid as a string is the chat target, and the nick name is the chat
                // title.
                RongIM.getInstance().startPrivateChat(mContext,item!!.uid.toString(),item.nick_name)
            }

        })

        loShare?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                shareDialog?.showDialog()
            }
        })

        // The URL comes from MainActivity.share_url, not from the post. Tag 0 shares to a WeChat
        // friend, 1 to Moments, 2 to Qzone and 3 to QQ; any other tag only sets the URL.
        shareDialog?.setOnItemclickListener(object :ShareDialog.OnItemclickListener{
            override fun callbacklistener(tag: Int) {
                shardHelper?.setShardurl(MainActivity.share_url)
                when (tag) {
                0 -> {
                    //微信
                    shardHelper?.shareWeixinFriend(true)
                }
                1 -> {
                    //朋友圈
                    shardHelper?.shareWeixinFriend(false)
                }
                2 -> {
                    //空间
                    shardHelper?.shardzone()

                }
                3 -> {
                    //QQ
                    shardHelper?.shareToQQ()
                }
                }
            }

        })




        // Delete and reply clicks forward the tapped view, the post id and the current uid to the
        // host.
        delIv?.setOnClickListener {
            if (onDelClick != null){
                onDelClick.onDelListener(delIv,item!!.id, MainActivity.uid)
            }
        }
       commentTv?.setOnClickListener {
           if (onCommentClick != null){
               onCommentClick.onCommentListener(commentTv,item!!.id, MainActivity.uid)
           }
        }
    }

    /**
     * These setters only store the listeners; convert reads them at click time, so they may be set
     * before or after binding.
     */
    fun setOnClicc(listener: OnClick){
        this.onclick = listener
    }
    fun setDelClick(listener: DelClick){
        this.onDelClick = listener
    }
    fun setCommentClick(listener: CommentClick){
        this.onCommentClick = listener
    }
    fun setMoreClick(listener: setMoreClick){
        this.onMoreClick = listener
    }



    /**
     * The host gets the post id, the current uid and the typed reply text.
     */
    interface OnClick {
        fun onclikclistener(mood_id:Int,uid:Int,content:String)
    }
    interface  DelClick{
        fun onDelListener(view:View,mood_id:Int,uid:Int)

    }
    interface CommentClick{
        fun onCommentListener(view:View,mood_id:Int,uid:Int)
    }

    /**
     * pos is the row's index in datas, and cat_id is always 0 from this adapter.
     */
    interface  setMoreClick {
        fun onMoreListener(view:View,mood_id:Int,uid:Int,cat_id:Int,pos: Int)
    }
}
