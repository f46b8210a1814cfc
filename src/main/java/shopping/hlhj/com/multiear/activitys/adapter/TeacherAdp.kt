/*
 * Binds each teacher entry into a `catlist_item` row for a `BaseQuickAdapter` list. `convert`
 * fills the row's text fields and avatar, and feeds the entry's labels both to a 4-column
 * `TypeAdp` grid and to a tag container. It also builds a `StartAdp` star row from a level looked
 * up in the `levels` ranges, and shows or hides the selling-related views by `identity`. Clicks on
 * the play icon are forwarded to the `PlayAudio` callback, which stays inert until
 * `setPlayAudioListener` has been called. The `level` field is shared across rows and is
 * recomputed on every bind.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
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

class TeacherAdp(datas: ArrayList<HomeTeacherBean.DataBean>, levels:ArrayList<LevelBean.DataBean>, var isHome: Boolean, count: Int) :
        BaseQuickAdapter<HomeTeacherBean.DataBean, BaseViewHolder>(R.layout.catlist_item, datas) {

    /**
     * Stays null until `setPlayAudioListener` is called, and play clicks do nothing while it is
     * null.
     */
    private var playAudio: PlayAudio? = null

    /**
     * Reset and recomputed for each row that binds, so outside `convert` it holds the value from
     * the most recently bound row.
     */
    var level: Int = 0
    private val datas: ArrayList<HomeTeacherBean.DataBean>
    private val levels: ArrayList<LevelBean.DataBean>

    init {
        this.datas = datas
        this.levels = levels
    }

    /**
     * Runs once per row bind and may run on a recycled holder. Visibility is set in both branches
     * of the identity check so a reused row does not keep the previous row's state.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun convert(helper: BaseViewHolder?, item: HomeTeacherBean.DataBean?) {
        val typeRcy = helper?.getView<RecyclerView>(R.id.typeRcy)
        val itemNum = helper?.getView<TextView>(R.id.itemNum)
        val itemName = helper?.getView<TextView>(R.id.itemName)
        val itemPrice = helper?.getView<TextView>(R.id.itemPrice)
        val itemDes = helper?.getView<TextView>(R.id.itemDes)

        val commentNumTv = helper?.getView<TextView>(R.id.comment_num_tv)

        val yyLl = helper?.getView<LinearLayout>(R.id.yy_ll)
        val moneyLl = helper?.getView<LinearLayout>(R.id.money_ll)

        val timeTv = helper?.getView<TextView>(R.id.time_tv)
        val itemAge = helper?.getView<TextView>(R.id.item_age)
        val itemIcon = helper?.getView<CircleImageView>(R.id.itemIcon)
        val zodiac = helper?.getView<TextView>(R.id.zodiac)
        val education = helper?.getView<TextView>(R.id.education)
        val city = helper?.getView<TextView>(R.id.city)
        val voiceTimeTv = helper?.getView<TextView>(R.id.voice_time_tv)
        val starRecycler = helper?.getView<RecyclerView>(R.id.starRecycler)
        val rlSearchItem = helper?.getView<RelativeLayout>(R.id.rl_search_item)
        val tags = helper?.getView<TagContainerLayout>(R.id.tags)

        val isZhiZhiIv = helper?.getView<ImageView>(R.id.is_zhiz_iv)
        val jdIv = helper?.getView<ImageView>(R.id.jd_iv)
        val playAudioIv = helper?.getView<ImageView>(R.id.play_audio_iv)

        // The certification badge shows only for a non-empty certifications list. A
        // `receipt_status` of 1 picks one icon, and any other value, including a null item, picks
        // the other.
        helper?.setVisible(R.id.is_zhiz_iv, item?.certifications != null && item.certifications.size > 0)
        helper?.setImageResource(R.id.jd_iv, if (item?.receipt_status == 1)
            R.mipmap.icon_kjd else R.mipmap.icon_xxz)

        tags?.setNestedScrollingEnabled(false)
        tags?.setFocusable(false)
        // A single list of label strings drives both the grid adapter and the tag container, so
        // the two always show the same labels.
        var list = ArrayList<String>()
        item?.label_arr?.forEach { s -> list.add(s.toString()) }
        val typeAdp = TypeAdp(list)
        typeRcy?.setNestedScrollingEnabled(false)
        typeRcy?.adapter = typeAdp
        typeRcy?.layoutManager = GridLayoutManager(mContext, 4)
        tags?.setTags(list);

        // Shows the position as 1-based, so position 0 displays "1". The `!!` throws if `helper`
        // is null.
        itemNum?.text = (helper?.adapterPosition!! + 1).toString()
        itemName?.text = item?.nick_name
        voiceTimeTv?.text = item?.voice_time
        itemPrice?.text = "" + item?.money + ""
        // With a null time a fixed zero text is shown. Otherwise both branches show the time and
        // the comment count, and they differ only by a trailing space.
        if (item?.time == null) {
            timeTv?.text = "已售0.0小时"
        } else {
            var num = DecimalFormat("#0.00")
            if (item?.time.toString().length > 5) {
                timeTv?.text = "已售" + item?.time + "小时"
                commentNumTv?.text = "收到" + item?.comment_num + "条评论 "
            } else {
                timeTv?.text = "已售" + item?.time + "小时 "
                commentNumTv?.text = "收到" + item?.comment_num + "条评论 "
            }
        }
        // Only `sex` 1 takes the male branch. Any other value, including null, gets the female
        // icon and colour.
        if (item?.sex == 1) {
            itemAge?.text = "男 " + item?.age
            zodiac?.text = "男 " + item?.age
            //获取图片
            val drawable = mContext.resources.getDrawable(R.drawable.ic_male)
            itemAge?.setTextColor(mContext.resources.getColor(R.color.bule))
            // Bounds must be set because `setCompoundDrawables` draws the drawable at its existing
            // bounds rather than sizing it.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            //设置图片到textview
            itemAge?.setCompoundDrawables(drawable, null, null, null)
        } else {
            itemAge?.text = "女 " + item?.age
            val drawable = mContext.resources.getDrawable(R.drawable.ic_famel)
            itemAge?.setTextColor(mContext.resources.getColor(R.color.zixun_red))
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            //设置图片到textview
            itemAge?.setCompoundDrawables(drawable, null, null, null)
            zodiac?.text = "女 " + item?.age
        }
        // The `!!` throws if the avatar view was not found.
        Glide.with(mContext).load(item?.head_pic).into(itemIcon!!);
        // A null or empty value shows the placeholder text. The same rule applies to city below.
        if (item?.education == null || item?.education!!.isEmpty()) {
            education?.setText("未知")
        } else {
            education?.setText(item?.education)
        }
        if (item?.city == null || item?.city!!.isEmpty()) {
            city?.text = "未知"
        } else {
            city?.setText(item?.city)
        }
        // Starts at 0, so a row with a null item, a null `order_score`, or no matching range gets
        // level 0. A range matches when its `low` is at most `order_score` and `score` is at most
        // its `high`, and later matches overwrite earlier ones. Example: ranges {0–50 → 1} and
        // {40–100 → 2} with both scores 45 give level 2.
        level = 0
        if (item != null) {
            if (item?.order_score != null) {
                for (i in 0 until levels.size) {
                    if (levels[i].low <= item?.order_score!!.toDouble() && item?.score!!.toDouble() <= levels[i].high) {
                        level = levels[i].level
                    }
                }
            }
        }
        Log.e("zy", level.toString())
        // A fresh star adapter is built on every bind with the level just computed.
        val starAdp = StartAdp(mContext, level)
        starRecycler?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        starRecycler?.setAdapter(starAdp)

        // The listener captures this row's item, so each row plays its own `voice` URL. It plays
        // only when a callback is set and `voice` is non-null.
        playAudioIv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (playAudio != null) {
                    if (item?.voice != null) {
                        playAudio?.onPlay(item?.voice!!);
                    }
                }
            }
        })

        // A non-null item with `identity` 0 hides the star row, time, comment count, tags, money,
        // the `yy_ll` block and the receipt icon. Any other identity, or a null item, shows them.
        if (item != null && item.identity == 0) {
            //普通用户
            starRecycler?.setVisibility(View.GONE)
            timeTv?.setVisibility(View.GONE)
            commentNumTv?.setVisibility(View.GONE)
            yyLl?.setVisibility(View.GONE)
            tags?.setVisibility(View.GONE)
            moneyLl?.setVisibility(View.GONE)
            jdIv?.setVisibility(View.GONE)
        } else {
            starRecycler?.setVisibility(View.VISIBLE)
            timeTv?.setVisibility(View.VISIBLE)
            commentNumTv?.setVisibility(View.VISIBLE)
            yyLl?.setVisibility(View.VISIBLE)
            tags?.setVisibility(View.VISIBLE)
            moneyLl?.setVisibility(View.VISIBLE)
            jdIv?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Replaces any earlier callback. Rows already bound read the field at click time, so they pick
     * up the new one.
     */
    fun setPlayAudioListener(playAudio: PlayAudio) {
        this.playAudio = playAudio
    }

    /**
     * Receives the `voice` URL of the row whose play icon was tapped.
     */
    interface PlayAudio {
        fun onPlay(url: String)
    }
}
