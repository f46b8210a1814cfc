/*
 * A teacher list screen with four sort tabs, a category popup, paging by pull to refresh and load
 * more, private chat on item tap and audio preview playback. initView reads the category from the
 * arguments and builds the list adapter and the popup. logicStart asks the presenter for one page
 * of teachers plus the category and level lists. The presenter answers through showAllTeachers,
 * showTypeItem and showLevel, which refill the lists shared with the adapters. The fields page,
 * type, master_age, price and month_time together form the query, and every tab or category tap
 * resets page to 1 before reloading.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.media.AudioManager
import android.media.MediaPlayer
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.mymvp.log
import com.example.mymvp.mvp.BaseFgm
import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView

import io.rong.imkit.RongIM

import java.io.IOException

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.adapter.AllTypeAdapter
import shopping.hlhj.com.multiear.activitys.adapter.TeacherAdp
import shopping.hlhj.com.multiear.bean.AllItemTagBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.LevelBean
import shopping.hlhj.com.multiear.presenter.AllTeacherPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.AllTeacherView

/**
 * Acts as both the fragment and its own AllTeacherView: createPresenter builds the presenter and
 * bindView hands this fragment back as the view it calls.
 */
class AllTecherFm : BaseFgm<AllTeacherView, AllTeacherPresenter>(), AllTeacherView {
    override fun doBeforInit() {

    }

    override fun getContentId(): Int {
        return R.layout.aty_allteacher
    }

    /**
     * arguments!! throws if the fragment was created without a Bundle; a missing "type" key falls
     * back to category 0.
     */
    override fun initView() {
        arguments!!.getInt("type",0)
        type = arguments!!.getInt("type",0)
        title = arguments!!.getString("title")
        // The adapter holds the same datas and levels list instances that the show* callbacks
        // later clear and refill in place, so notifyDataSetChanged is enough to redraw.
        recommendAdp = TeacherAdp(datas, levels, false, 1)
        view!!.findViewById<RecyclerView>(R.id.listView).apply {
            this.layoutManager = LinearLayoutManager(this@AllTecherFm.activity, LinearLayoutManager.VERTICAL, false)
        }
        view!!.findViewById<RecyclerView>(R.id.listView).apply {
            this.adapter = recommendAdp
        }
        view!!.findViewById<SpringView>(R.id.spView).apply {
            this.header = DefaultHeader(this@AllTecherFm.activity)
        }
        view!!.findViewById<SpringView>(R.id.spView).apply {
            this.footer = DefaultFooter(this@AllTecherFm.activity)
        }
        // Builds typeAdapter, which setListener's typeAdapter?.run needs; if setListener ran
        // first, no category click listener would be attached.
        initPop()
    }

    override fun logicStart() {
        // Each call sends three requests: the teacher page for the current filters, and again the
        // full category list and the level list, so refresh, load more and every tab tap reload
        // all three.
        presenter?.LoadAllTeachers(this@AllTecherFm.activity!!,page,type,master_age,price,month_time)
        presenter?.LoadAllType(this@AllTecherFm.activity!!)
        presenter?.ShowLevle(this@AllTecherFm.activity!!)
        // The click and audio listeners are set again on every logicStart call, each time on the
        // same adapter instance.
        recommendAdp?.run {
            this.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    var user = SPUtils.getUser(this@AllTecherFm.activity!!.application!!)
                    // Only users whose identity is 0 may open a chat; the teacher's id becomes the
                    // chat target id and nick_name the title. Anyone else gets a toast saying
                    // teachers cannot chat with each other.
                    if (user.identity == 0) {
                        RongIM.getInstance()
                            .startPrivateChat(
                                this@AllTecherFm.activity,
                                datas[position].id.toString(),
                                datas[position].nick_name
                            )
                    } else {
                        Toast.makeText(this@AllTecherFm.activity, "导师之间不能聊天哦", Toast.LENGTH_SHORT).show()
                    }
                }
            })
            this.setPlayAudioListener(object :TeacherAdp.PlayAudio{
                override fun onPlay(url: String) {
                    // Empty or null URLs are ignored, so the player that is already playing keeps
                    // going.
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            // The previous player is released before a new one is made, so only
                            // one clip plays at a time and each new tap cuts off the old clip.
                            mediaPlayer?.release()
                            mediaPlayer = MediaPlayer()
                            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                            mediaPlayer?.setDataSource(url)
                            mediaPlayer?.prepareAsync()
                            mediaPlayer?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                override fun onPrepared(player: MediaPlayer?) {
                                    // Playback starts only once the asynchronous prepare has
                                    // finished, so the UI thread does not block while the stream
                                    // is buffered.
                                    mediaPlayer?.start()
                                }

                            })
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
    }

    private var allWidth = 0
    private var timeWidth = 0
    private var ageWidth = 0
    private var ageLayoutWidth = 0
    private var dvWidth = 0

    /**
     * After a window mode change, the tab views are measured again. The indicator is reset to the
     * width and left offset of the "all" tab, so the next shift animates from there.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)

        allWidth = view!!.findViewById<TextView>(R.id.btAll).width
        timeWidth = view!!.findViewById<TextView>(R.id.btTime).width
        ageWidth = view!!.findViewById<LinearLayout>(R.id.btAge).width
        ageLayoutWidth = view!!.findViewById<LinearLayout>(R.id.btAge).width

        dvWidth = view!!.findViewById<TextView>(R.id.dv).width
        // tempD and tempW are the starting point that shift animates from; they stay 0 until this
        // method or shift sets them.
        tempD = view!!.findViewById<TextView>(R.id.btAll).left
        tempW = view!!.findViewById<TextView>(R.id.btAll).width
        view!!.findViewById<TextView>(R.id.dv).apply {
            var params = this.layoutParams
            params.width = tempW
            this.layoutParams = params
        }
        log(this@AllTecherFm,"fhp","宽度${view!!.findViewById<LinearLayout>(R.id.btAge).width}-${view!!.findViewById<TextView>(R.id.btAll).width}-${view!!.findViewById<LinearLayout>(R.id.btPrice).width}-"+view!!.findViewById<TextView>(R.id.btTime).width)
    }

    override fun setListener() {
        view!!.findViewById<TextView>(R.id.btAll).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The "all" and "time" tabs set the same filter values (age 2, price 2, month 1)
                // and reload page 1; only the indicator position differs.
                shift(1)
                this@AllTecherFm.master_age = 2
                this@AllTecherFm.price = 2
                this@AllTecherFm.month_time = 1
                page = 1
                logicStart()
            }
        })
        view!!.findViewById<TextView>(R.id.btTime).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                shift(2)
                this@AllTecherFm.master_age = 2
                this@AllTecherFm.price = 2
                this@AllTecherFm.month_time = 1
                page = 1
                logicStart()
            }
        })
        view!!.findViewById<LinearLayout>(R.id.btPrice).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                shift(3)
                // price flips between 2 and 1. Starting at 2, the first tap gives 1 with the up
                // arrow and the second gives 2 with the down arrow. Any other value goes to 2.
                if (price == 2 ) {
                    price = 1
                    resources.getDrawable(R.drawable.ic_dslb_up).apply {
                        // setCompoundDrawables draws using the drawable's own bounds, so they must
                        // be set first or the icon would not show.
                        this.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        view!!.findViewById<TextView>(R.id.tvprice).setCompoundDrawables(null, null, this, null)
                    }
                } else {
                    resources.getDrawable(R.drawable.ic_dslb_down).apply {
                        this.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        view!!.findViewById<TextView>(R.id.tvprice).setCompoundDrawables(null, null, this, null)
                    }
                    price = 2
                }
                page = 1
                logicStart()
            }
        })
        view!!.findViewById<LinearLayout>(R.id.btAge).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                shift(4)
                // master_age toggles the same way as price, flipping between 2 and 1 and swapping
                // the arrow on tvage.
                if (master_age == 2) {
                    master_age = 1
                    resources.getDrawable(R.drawable.ic_dslb_up).apply {
                        this.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        view!!.findViewById<TextView>(R.id.tvage).setCompoundDrawables(null, null, this, null)
                    }
                } else {
                    resources.getDrawable(R.drawable.ic_dslb_down).apply {
                        this.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        view!!.findViewById<TextView>(R.id.tvage).setCompoundDrawables(null, null, this, null)
                    }
                    master_age = 2
                }
                page = 1
                logicStart()
            }
        })
        view!!.findViewById<SpringView>(R.id.spView).apply {
            this.setListener(object :SpringView.OnFreshListener{
                override fun onLoadmore() {
                    // page is raised before the load, so showAllTeachers sees a page other than 1
                    // and appends. An empty answer leaves page raised, and the next load more asks
                    // for the page after it.
                    page++
                    logicStart()
                    view!!.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
                }

                override fun onRefresh() {
                    // Going back to page 1 makes showAllTeachers replace the list instead of
                    // appending.
                    page = 1
                    logicStart()
                    view!!.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
                }
            })
        }
        view!!.findViewById<LinearLayout>(R.id.ll_menu).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // popupWindow!! throws if initPop has not run; otherwise a tap opens the category
                // grid below lo1, or closes it if it is already open.
                if (popupWindow!!.isShowing) {
                    popupWindow?.dismiss()
                } else {
                    popupWindow?.showAsDropDown(view!!.findViewById<LinearLayout>(R.id.lo1))
                }
            }

        })
        typeAdapter?.run {
            this.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    this@AllTecherFm.view!!.findViewById<TextView>(R.id.tvTittle)?.apply {
                        this.text = typelist[position].cate_name
                    }
                    // The chosen category id is kept in the type field and its first page is
                    // loaded, so later logicStart() calls load by that value again.
                    this@AllTecherFm.type = typelist[position].id
                    this@AllTecherFm.page = 1
                    // The id from the tapped category is passed directly; the other filters keep
                    // their current values.
                    presenter?.LoadAllTeachers(this@AllTecherFm.activity!!,this@AllTecherFm.page,typelist[position].id,master_age,price,month_time)
                    popupWindow?.dismiss()
                    // The tapped position is marked as selected, and the whole grid is redrawn so
                    // the old highlight clears.
                    typeAdapter?.setSelected(position)
                    typeAdapter?.notifyDataSetChanged()
                }

            })
        }
    }

    // Animates the indicator's width and position to the selected tab.
    private fun shift(type: Int) {
        // Each branch runs two 100 ms animators from the stored start values. One sets dv's width
        // from tempW to the tab's width; the other scrolls dvlo from -tempD to minus the tab's
        // left edge. scrollTo with a negative x shifts the content right: going from a tab at 0 to
        // one at 240 px scrolls from 0 to -240. The start values are updated as soon as the
        // animators start, so a quick second tap begins at the last target, not at the midway
        // frame. Values other than 1 to 4 do nothing.
        when (type) {
            1->{
                ObjectAnimator.ofInt(tempW, view!!.findViewById<TextView>(R.id.btAll).width).apply {
                    this.duration = 100
                    this.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            view!!.findViewById<TextView>(R.id.dv).apply {
                                var params = this.layoutParams
                                params.width = animation.animatedValue as Int
                                this.layoutParams = params
                            }
                        }
                    })
                    this.start()
                }
                tempW = view!!.findViewById<TextView>(R.id.btAll).width
                ObjectAnimator.ofInt(-tempD, -view!!.findViewById<TextView>(R.id.btAll).left)
                    .apply {
                        this.duration = 100
                        this.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                            override fun onAnimationUpdate(animation: ValueAnimator) {
                                view!!.findViewById<LinearLayout>(R.id.dvlo).scrollTo(animation.animatedValue as Int, 0)
                            }
                        })
                        this.start()
                    }
                tempD = view!!.findViewById<TextView>(R.id.btAll).left
            }
            2->{
                ObjectAnimator.ofInt(tempW, view!!.findViewById<TextView>(R.id.btTime).width).apply {
                    this.duration = 100
                    this.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            view!!.findViewById<TextView>(R.id.dv).apply {
                                var params = this.layoutParams
                                params.width = animation.animatedValue as Int
                                this.layoutParams = params
                            }
                        }
                    })
                    this.start()
                }
                tempW = view!!.findViewById<TextView>(R.id.btTime).width
                ObjectAnimator.ofInt(-tempD, -view!!.findViewById<TextView>(R.id.btTime).left)
                    .apply {
                        this.duration = 100
                        this.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                            override fun onAnimationUpdate(animation: ValueAnimator) {
                                view!!.findViewById<LinearLayout>(R.id.dvlo).scrollTo(animation.animatedValue as Int, 0)
                            }
                        })
                        this.start()
                    }
                tempD = view!!.findViewById<TextView>(R.id.btTime).left
            }
            3->{
                ObjectAnimator.ofInt(tempW, view!!.findViewById<LinearLayout>(R.id.btPrice).width).apply {
                    this.duration = 100
                    this.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            view!!.findViewById<TextView>(R.id.dv).apply {
                                var params = this.layoutParams
                                params.width = animation.animatedValue as Int
                                this.layoutParams = params
                            }
                        }
                    })
                    this.start()
                }
                tempW = view!!.findViewById<LinearLayout>(R.id.btPrice).width
                ObjectAnimator.ofInt(-tempD, -view!!.findViewById<LinearLayout>(R.id.btPrice).left)
                    .apply {
                        this.duration = 100
                        this.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                            override fun onAnimationUpdate(animation: ValueAnimator) {
                                view!!.findViewById<LinearLayout>(R.id.dvlo).scrollTo(animation.animatedValue as Int, 0)
                            }
                        })
                        this.start()
                    }
                tempD = view!!.findViewById<LinearLayout>(R.id.btPrice).left
            }
            4->{
                ObjectAnimator.ofInt(tempW, view!!.findViewById<LinearLayout>(R.id.btAge).width).apply {
                    this.duration = 100
                    this.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            view!!.findViewById<TextView>(R.id.dv).apply {
                                var params = this.layoutParams
                                params.width = animation.animatedValue as Int
                                this.layoutParams = params
                            }
                        }
                    })
                    this.start()
                }
                tempW = view!!.findViewById<LinearLayout>(R.id.btAge).width
                ObjectAnimator.ofInt(-tempD, -view!!.findViewById<LinearLayout>(R.id.btAge).left)
                    .apply {
                        this.duration = 100
                        this.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                            override fun onAnimationUpdate(animation: ValueAnimator) {
                                view!!.findViewById<LinearLayout>(R.id.dvlo).scrollTo(animation.animatedValue as Int, 0)
                            }
                        })
                        this.start()
                    }
                tempD = view!!.findViewById<LinearLayout>(R.id.btAge).left
            }
        }
    }

    /**
     * Width of the indicator after the last shift; it is the start value for the next width
     * animation.
     */
    private var tempW = 0
    /**
     * Left offset of the tab the indicator last moved to; it is negated as the scroll start for
     * the next shift.
     */
    private var tempD = 0

    override fun onDestroy() {
        // Releasing the player stops any preview still playing; nulling it keeps the ?. calls from
        // touching a released player again.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun createPresenter(): AllTeacherPresenter {
        return AllTeacherPresenter()
    }

    override fun bindView(): AllTeacherView {
        return this
    }

    private var recommendAdp: TeacherAdp? = null
    private val levels = ArrayList<LevelBean.DataBean>()
    /**
     * Teachers shown by recommendAdp; rows are looked up by adapter position when an item is
     * tapped.
     */
    private val datas = ArrayList<HomeTeacherBean.DataBean>()
    /**
     * Categories shown in the popup grid; entries are looked up by position when a category is
     * tapped.
     */
    private val typelist = ArrayList<AllItemTagBean.DataBean>()
    private var typeAdapter: AllTypeAdapter? = null

    /**
     * 1-based page number sent with each load; 1 means the result replaces the list and higher
     * values mean it is appended.
     */
    private var page = 1
    /**
     * Age sort sent to the presenter, flipped between 2 and 1 by the age tab; the "all" and "time"
     * tabs reset it to 2.
     */
    private var master_age = 2
    /**
     * Price sort, flipped between 2 and 1 by the price tab in the same way.
     */
    private var price = 2
    /**
     * Sent with every load; every code path here sets it to 1.
     */
    private var month_time = 1
    /**
     * Category id sent with teacher loads; it comes first from the arguments and is then replaced
     * by the id of the category tapped in the popup.
     */
    private var type  =0
    private var title: String? = null

    private var popupWindow: PopupWindow ?= null
    private var mediaPlayer: MediaPlayer? = null


    fun initPop() {
        // The view is inflated with no parent, because it becomes the PopupWindow's content and is
        // not added to the fragment's layout.
        val conentView = LayoutInflater.from(activity).inflate(R.layout.alltypepop, null)
        typeAdapter = AllTypeAdapter(typelist)
        conentView.findViewById<RecyclerView>(R.id.recylist)?.apply {
            // Categories are laid out four per row.
            this.layoutManager = GridLayoutManager(this@AllTecherFm.activity, 4)
        }
        conentView.findViewById<RecyclerView>(R.id.recylist).apply {
            this.adapter = this@AllTecherFm.typeAdapter
        }
        // Full width with height wrapped to the grid, so the popup drops under lo1 across the
        // whole screen.
        popupWindow = PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.apply {
            // Being focusable and dismissing on outside touches lets a tap anywhere else close the
            // popup, as does a second tap on ll_menu.
            this.isOutsideTouchable = true
        }.apply {
            this.isTouchable = true
        }.apply {
            this.isFocusable = true
        }.apply {
            this.contentView = conentView
        }


    }

    override fun showAllTeachers(homeTeacherBean: List<HomeTeacherBean.DataBean>) {
        // On page 1 the new rows replace datas; on any later page they are appended to what is
        // already shown.
        if (page == 1) {
            this.datas.clear()
            this.datas.addAll(homeTeacherBean)
        } else {
            this.datas.addAll(homeTeacherBean)
        }
        recommendAdp?.notifyDataSetChanged()
    }

    override fun showTypeItem(allItemtag: AllItemTagBean) {
        // The category list is replaced as a whole; it is not merged, because logicStart fetches
        // it again on every load.
        typelist.clear()
        typelist.addAll(allItemtag.data)
        typeAdapter?.notifyDataSetChanged()
    }

    /**
     * Levels are replaced and then the teacher list is redrawn, because TeacherAdp is given levels
     * along with datas.
     */
    override fun showLevel(levelBean: List<LevelBean.DataBean>) {
        levels.clear()
        levels.addAll(levelBean)
        recommendAdp?.notifyDataSetChanged()
    }
}
