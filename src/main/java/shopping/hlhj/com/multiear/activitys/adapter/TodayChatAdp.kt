/*
 * Binds each chat post to an item_today_chat_rv row: counters, category labels, time, review
 * state, like icon and a nested image grid. Which views show depends on the review code and on
 * whether the post's uid matches the stored user. Each bind builds a fresh image adapter and picks
 * the column count and spacing from the number of images; tapping an image opens ShowImageActivity
 * at that position. Delete taps go to OnClick with talk_id, while comment, like and share taps are
 * registered as child clicks for the library's own listener.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.ShowImageActivity
import shopping.hlhj.com.multiear.bean.TodayChatListBean
import shopping.hlhj.com.multiear.custom.GridSpaceItemDecoration
import shopping.hlhj.com.multiear.custom.GridTwoSpaceItemDecoration
import shopping.hlhj.com.multiear.tools.SPUtils
import java.io.Serializable

class TodayChatAdp : BaseQuickAdapter<TodayChatListBean.DataBean,BaseViewHolder> {

    private val datas: ArrayList<TodayChatListBean.DataBean>
    var identity : Int
    lateinit var onclick:OnClick
    constructor(datas: ArrayList<TodayChatListBean.DataBean>, identity: Int) : super(R.layout.item_today_chat_rv,datas){
        this.datas=datas
        this.identity=identity
    }

    override fun convert(helper: BaseViewHolder?, item: TodayChatListBean.DataBean?) {
        helper?.setText(R.id.title_tv,item?.title)
        helper?.setText(R.id.comment_num_tv,item?.comment_num.toString())
        helper?.setText(R.id.good_num_tv,item?.good_num.toString())
        helper?.setText(R.id.share_num_tv,item?.share_num.toString())
        helper?.setText(R.id.look_num_tv,"浏览"+item?.view_num+"次")
        helper?.setText(R.id.type_1_tv,item?.cat_name.toString())
        helper?.setText(R.id.type_2_tv,item?.type_name.toString())
        helper?.setText(R.id.time_tv,item?.created_time)

        helper?.setVisible(R.id.is_original_tv,item?.original==1)
        // setGone shows the view when its flag is true: counters appear only when review is 1, the
        // placeholder view only otherwise, and the review label only when review is 0 or 2.
        helper?.setGone(R.id.num_ll, item?.review==1)
        helper?.setGone(R.id.del_visible_view, item?.review!=1)
        helper?.setGone(R.id.review_tv, item?.review==0||item?.review==2)

        // mContext must be an Activity, or this cast throws.
        val activity=mContext as Activity
        if (helper!=null){
            val user= SPUtils.getUser(activity.application)
            // The delete icon shows only on posts whose uid equals the uid of the user stored
            // through SPUtils.
            helper.setGone(R.id.del_iv,user.uid==item?.uid)
        }

        // Any review value other than 0 gets the failure text. For review 1 the label is hidden
        // anyway.
        if (item?.review==0) {//审核中
            helper?.setText(R.id.review_tv,"审核中")
        } else {
            helper?.setText(R.id.review_tv,"审核失败")
        }


        //图片的相关设置
        val rv=helper?.getView<RecyclerView>(R.id.img_rv)
        // The image URL list of the post backs a new child adapter on every bind.
        var showImgAdp=object :BaseQuickAdapter<String,BaseViewHolder>(R.layout.adpter_img_show,item?.img){
                override fun convert(helper: BaseViewHolder?, childItem: String?) {
                    Glide.with(mContext).load(childItem).into(helper?.getView<ImageView>(R.id.item_img)!!)
                }
        }
        //3:设计recyclerView图片展示的方式
        var span=1
        (rv?.getTag(R.id.img_rv) as? RecyclerView.ItemDecoration)?.let { rv?.removeItemDecoration(it) }
        // With the line above, this removes the decoration that an earlier bind stored in the
        // recycled row's tag, so spacing does not pile up on reused views.
        rv?.setTag(R.id.img_rv, null)
        item?.img?.let {
            when{
                // For example, 5 images give 3 columns with GridSpaceItemDecoration(10) and 2 give
                // 2 columns. With 1 image, or none, span stays 1 and no decoration is added.
                it.size>=3->{
                    val decoration=GridSpaceItemDecoration(10)
                    rv?.addItemDecoration(decoration)
                    rv?.setTag(R.id.img_rv, decoration)
                    span=3
                }
                it.size==2->{
                    val decoration=GridTwoSpaceItemDecoration(10)
                    rv?.addItemDecoration(decoration)
                    rv?.setTag(R.id.img_rv, decoration)
                    span=2
                }
            }
        }
        rv?.layoutManager=GridLayoutManager(mContext,span)
        rv?.adapter=showImgAdp
        showImgAdp.setOnItemClickListener { adapter, view, position ->
            val intent=Intent(mContext,ShowImageActivity::class.java)
            // The whole image list is sent along with the tapped position, so the viewer can page
            // through all images of the post.
            intent.putExtra("images",item?.img as Serializable?)
            intent.putExtra("position",position)
            mContext.startActivity(intent)
        }

        //点赞的处理
        val good_num_tv:TextView?=helper?.getView(R.id.good_num_tv)

        val drawable:Drawable

        // good_id is forced non-null. A positive value shows the liked icon, and zero or less
        // shows the plain one.
        if (item?.good_id!!>0){
            drawable=mContext.resources.getDrawable(R.mipmap.icon_dz_xz)
        }else {
            drawable=mContext.resources.getDrawable(R.mipmap.icon_dz_show)
        }

        good_num_tv?.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)

        //删除操作
        val del_iv:ImageView?=helper?.getView(R.id.del_iv)
        del_iv?.setOnClickListener {
           if (onclick!=null){
               // Only the post's talk_id is passed on; the listener decides what deleting means.
               onclick.onclikclistener(item?.talk_id!!)
           }
        }

        //添加点击事件
        helper?.addOnClickListener(R.id.comment_num_tv)//评论条数
        // With the comment-count line above, these ids send taps to the adapter's item-child click
        // listener, not to OnClick.
        helper?.addOnClickListener(R.id.good_num_tv)//点赞数
        helper?.addOnClickListener(R.id.share_num_tv)//分享数

    }
    interface OnClick{
        fun onclikclistener(talk_id:Int)
    }

    /**
     * Must be called before any delete icon can be tapped, since onclick is lateinit.
     */
    fun setOnClicc(listener:OnClick){
        this.onclick=listener
    }
}
