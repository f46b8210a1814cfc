/*
 * Binds each teacher entry to a home_catlist_item row through BaseQuickAdapter's convert, which
 * fills in text, icons, tag lists and a star rating. The rating is computed from the shared levels
 * table into the level field, which is reset on every bind and then handed to a StartAdp. Playback
 * is delegated: a row's play button forwards the item's voice URL to whichever PlayAudio listener
 * was registered through setPlayAudioListener. Teacher-only views are shown or hidden per row
 * based on the identity flag.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import co.lujun.androidtagview.TagContainerLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DecimalFormat

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.LevelBean

class HomeTeacherAdp(private val datas: ArrayList<HomeTeacherBean.DataBean>,private val levels: ArrayList<LevelBean.DataBean>,var isHome:Boolean,count:Int) :
    BaseQuickAdapter<HomeTeacherBean.DataBean, BaseViewHolder>(R.layout.home_catlist_item, datas){
    /**
     * This stays null until setPlayAudioListener is called, and until then play clicks do nothing.
     */
    private var playAudio:PlayAudio?=null
    /**
     * This holds the star level of the row most recently bound, because convert overwrites it on
     * every bind.
     */
    var level=0
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun convert(helper: BaseViewHolder?, item: HomeTeacherBean.DataBean?) {
        val typeRcy = helper?.getView<RecyclerView>(R.id.typeRcy)
        val itemNum = helper?.getView<TextView>(R.id.itemNum)
        val itemName = helper?.getView<TextView>(R.id.itemName)
        val itemPrice = helper?.getView<TextView>(R.id.itemPrice)
        val itemDes = helper?.getView<TextView>(R.id.itemDes)
        val comment_num_tv = helper?.getView<TextView>(R.id.comment_num_tv)
        val yy_ll = helper?.getView<LinearLayout>(R.id.yy_ll)
        val money_ll = helper?.getView<LinearLayout>(R.id.money_ll)
        val time_tv = helper?.getView<TextView>(R.id.time_tv)
        val item_age = helper?.getView<TextView>(R.id.item_age)
        val itemIcon = helper?.getView<CircleImageView>(R.id.itemIcon)
        val zodiac = helper?.getView<TextView>(R.id.zodiac)
        val education = helper?.getView<TextView>(R.id.education)
        val city = helper?.getView<TextView>(R.id.city)
        val voice_time_tv = helper?.getView<TextView>(R.id.voice_time_tv)
        val starRecycler = helper?.getView<RecyclerView>(R.id.starRecycler)
        val rl_search_item = helper?.getView<RelativeLayout>(R.id.rl_search_item)
        val tags = helper?.getView<TagContainerLayout>(R.id.tags)
        val is_zhiz_iv = helper?.getView<ImageView>(R.id.is_zhiz_iv)
        val jd_iv = helper?.getView<ImageView>(R.id.jd_iv)
        val play_audio_iv = helper?.getView<ImageView>(R.id.play_audio_iv)
        // The certification icon shows only when certifications is non-null and has at least one
        // entry.
        helper?.setVisible(R.id.is_zhiz_iv,item?.certifications!=null && item?.certifications!!.size>0)
        // A receipt_status of exactly 1 selects icon_kjd, and any other value, including null,
        // selects icon_xxz.
        helper?.setImageResource(R.id.jd_iv,if (item?.receipt_status==1) R.mipmap.icon_kjd else R.mipmap.icon_xxz)
        tags?.setNestedScrollingEnabled(false);
        tags?.setFocusable(false);
        //标签
        //服务
        val typeDatas = ArrayList<String>()
        // Each label is converted with toString, and the same list feeds both the 4-column TypeAdp
        // grid and the tag container, so the two always show identical labels.
        if (null!=item?.label_arr) for(label in item?.label_arr!!) typeDatas.add(label.toString())
        val typeAdp = TypeAdp(typeDatas)
        typeRcy?.setNestedScrollingEnabled(false);
        typeRcy?.adapter = typeAdp
        typeRcy?.layoutManager = GridLayoutManager(mContext,4)
        tags?.setTags(typeDatas)

        //    序号
        itemNum?.text = (helper?.adapterPosition!!+1).toString()

        //名称
        itemName?.text = item?.nick_name
        // The voice duration is shown as-is, and a null value leaves the text empty.
        voice_time_tv?.text=item?.voice_time

        //价格
        itemPrice?.setText(""+item?.money+"")

        //描述

        if (null == item?.time)time_tv?.text =  "已售0.0小时" else{
            val decimalFormat = DecimalFormat("#0.00")
            if (item?.time.toString().length>5){
                time_tv?.text =  "已售"+item?.time+"小时"
                comment_num_tv?.text = "收到"+item?.comment_num+"条评论 "
            }else{
                time_tv?.text =  "已售"+item?.time+"小时 "
                comment_num_tv?.text = "收到"+item?.comment_num+"条评论 "
            }


        }
       // 性别
        if (item?.sex==1){
            // A sex value of 1 gets the male prefix, the blue color and the ic_male icon, while
            // any other value, including null, falls to the female branch.
            item_age?.text=  "男 "+item?.age.toString()
            zodiac?.text=  "男 "+item?.age.toString()
            val nan = mContext.getResources().getDrawable(R.drawable.ic_male)
            item_age?.setTextColor(mContext.getResources().getColor(R.color.bule))
            nan.setBounds(0,0,nan.getMinimumWidth(),nan.getMinimumHeight());//需要显示Drawable必须setBouns
            item_age?.setCompoundDrawables(nan, null, null, null);//第1个为Left,第2个为Top,第3个为Right,第4个为Bottom
        }else{
            item_age?.text =   "女 "+item?.age
            val nv = mContext.getResources().getDrawable(R.drawable.ic_famel)
            item_age?.setTextColor(mContext.getResources().getColor(R.color.zixun_red))
            nv.setBounds(0,0,nv.getMinimumWidth(),nv.getMinimumHeight());//需要显示Drawable必须setBouns
            item_age?.setCompoundDrawables(nv, null, null, null);//第1个为Left,第2个为Top,第3个为Right,第4个为Bottom
            zodiac?.text=  "女 "+item?.age
        }
//        头像
        Glide.with(mContext).load(item?.head_pic).into(itemIcon!!)
//        学历
        if (TextUtils.isEmpty(item?.education))education?.setText("未知")else education?.setText(item?.education)
//        地理位置
        if (TextUtils.isEmpty(item?.city))city?.setText("未知")else city?.setText(item?.city)
        //星级
        level=0
        if (null!=item?.order_score){
            val order_score = item?.order_score
            for (i in 0 until levels.size){
                if (levels[i].low<=order_score!!.toDouble()){
                    if(item?.score!!.toDouble()<=levels[i].high){
                      level=levels[i].level
                    }
                }
            }
        }
        Log.e("zy",level.toString())
        // The star row is rebuilt on every bind using the freshly computed level.
        val starAdp = StartAdp(mContext,level)
        starRecycler?.layoutManager = LinearLayoutManager(mContext,LinearLayout.HORIZONTAL,false)
        starRecycler?.adapter = starAdp
        // The listener captures this row's item, so a click plays that item's voice, and only when
        // both the voice and a registered listener are present.
        play_audio_iv?.setOnClickListener {
            if (item?.voice != null) playAudio?.onPlay(item?.voice.toString())
        }

        // Both branches set all seven views explicitly, so a recycled row never keeps the
        // visibility left by its previous item.
        if (item?.identity==0){//      不显示老师item
            starRecycler?.visibility = View.GONE
            time_tv?.visibility = View.GONE
            comment_num_tv?.visibility = View.GONE
            yy_ll?.visibility = View.GONE
            tags?.visibility = View.GONE
            money_ll?.visibility = View.GONE
            jd_iv?.visibility = View.GONE
        }else{
            //显示老师的item
            starRecycler?.visibility = View.VISIBLE
            time_tv?.visibility = View.VISIBLE
            comment_num_tv?.visibility = View.VISIBLE
            yy_ll?.visibility = View.VISIBLE
            tags?.visibility = View.VISIBLE
            money_ll?.visibility = View.VISIBLE
            jd_iv?.visibility = View.VISIBLE
        }
    }
    /**
     * Call this before the user taps play, because clicks made earlier are dropped.
     */
    fun setPlayAudioListener(playAudio: PlayAudio){
        this.playAudio=playAudio
    }
    /**
     * This is the callback through which rows hand the voice URL to the host for playback.
     */
    interface  PlayAudio{
        fun onPlay(url:String)
    }

}
