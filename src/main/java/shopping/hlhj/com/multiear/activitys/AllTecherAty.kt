/*
 * Shows a pageable list of teachers that can be filtered by category and sorted through four tabs,
 * with a strip view (dv) that slides under the chosen tab. Each tab tap, refresh or load-more
 * changes the shared state (page, type, master_age, price, month_time) and then calls logicStart,
 * which passes that state to AllTeacherPresenter. The presenter answers through showAllTeachers,
 * showTypeItem and showLevel. These fill datas, typelist and levels in place, and the two adapters
 * read from those lists. A PopupWindow built in initPop holds a four-column category grid, and
 * picking a category resets paging and reloads the teachers.
 */
package shopping.hlhj.com.multiear.activitys

import android.animation.ObjectAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import com.example.mymvp.log
import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView

import io.rong.imkit.RongIM

import kotlinx.android.synthetic.main.alltypepop.view.*
import kotlinx.android.synthetic.main.aty_allteacher.*

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.adapter.AllTypeAdapter
import shopping.hlhj.com.multiear.activitys.adapter.TeacherAdp
import shopping.hlhj.com.multiear.bean.AllItemTagBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.LevelBean
import shopping.hlhj.com.multiear.presenter.AllTeacherPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.AllTeacherView

class AllTecherAty : BaseActivity<AllTeacherView, AllTeacherPresenter>(), AllTeacherView {


    private var dvWidth:Int = 0
    private var allWidth:Int = 0
    private var timeWidth:Int = 0
    private var ageWidth:Int = 0
    private var ageWidthAlt:Int = 0
    private var popupWindow: PopupWindow? = null

    private var recommendAdp: TeacherAdp? = null
    /**
     * tempD and tempW hold the left offset and width of the tab the strip currently sits under.
     * shift animates from these values to the new tab and then overwrites them.
     */
    private var tempD: Int = 0
    private var tempW: Int = 0
    private var title: String? = null
    private var type:Int = 0
    private var typeAdapter: AllTypeAdapter? = null
    /**
     * These lists are handed once to the adapters and are only changed in place, so each adapter
     * sees the new content after notifyDataSetChanged.
     */
    private val levels = ArrayList<LevelBean.DataBean>()
    private val datas = ArrayList<HomeTeacherBean.DataBean>()
    private val typelist = ArrayList<AllItemTagBean.DataBean>()
    /**
     * page starts at 1, and master_age and price switch between 2 and 1. The values 2, 2 and 1 are
     * also the defaults that the All and Time tabs restore.
     */
    private var page = 1
    private var master_age = 2
    private var price = 2
    private var month_time  = 1
    override fun initView() {

        img_type_list.visibility = View.VISIBLE
        img_type_list1.visibility = View.GONE
        intent.getIntExtra("type",0)
        // The category id falls back to 0 when the intent carries no "type" extra, and it is sent
        // as cate_id on the first load.
        type = intent.getIntExtra("type",0)
        title = intent.getStringExtra("title")
        tvTittle.text = title

        // The adapter keeps references to datas and levels instead of copies, which is why the
        // show methods clear and refill those same lists.
        recommendAdp = TeacherAdp(datas = datas, isHome = false,levels = levels,count = 1)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = recommendAdp
    }

    /**
     * Sends the current filter state as one request. Every call also reloads the category list and
     * the levels, and sets the item click listener again.
     */
    override fun logicStart() {
        presenter?.LoadAllTeachers(context = this
                ,page = page
                ,cate_id = type
                ,master_age = master_age
                ,price = price
                ,month_time = month_time
                )
        presenter?.LoadAllType(context = this)
        presenter?.ShowLevle(this)
        recommendAdp?.setOnItemClickListener { _, _, position ->
            val user = SPUtils.getUser(application)

            // Only a user whose stored identity is 0 can open a private chat. The chat target id
            // is the tapped teacher's numeric id turned into a string, and any other identity gets
            // a toast instead.
            if (user.identity == 0) {

                RongIM.getInstance().startPrivateChat(this, datas[position].id.toString(), datas[position].nick_name)

            } else {
                Toast.makeText(this, "导师之间不能聊天哦", Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Views have no size until they are laid out, so the widths are read here rather than in
     * initView. This runs on every focus change, not only the first one. The first time it sets
     * tempD and tempW to btAll's slot; each time it gives dv the width held in tempW.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        allWidth = btAll.width
        timeWidth = btTime.width
        ageWidth = btAge.width
        ageWidthAlt = btAge.width
        dvWidth = dv.width
        // tempW is still 0 only before the first measurement has been stored, so later focus
        // changes keep the slot of whichever tab was last chosen.
        if (tempW == 0) {
             tempD = btAll.left
             tempW = btAll.width
        }

        // Gives dv the stored width, so after a focus change the strip matches the selected tab
        // and not its layout default.
        val holdlv = dv.layoutParams
        holdlv.width = tempW
        dv.layoutParams = holdlv

        log(this,"fhp","宽度"+btAge.width+"-"+btAll.width+"-"+btPrice.width+"-"+btTime.width)
    }
    override fun setListener() {

        // All and Time both go back to the default sort values and page 1 before reloading. The
        // two tabs differ only in where the strip moves.
        btAll.setOnClickListener {
            shift(1)
            page = 1

            master_age = 2
            price = 2
            month_time  = 1
            logicStart()
        }

        btTime.setOnClickListener {
            shift(2)
            page = 1
            master_age = 2
            price = 2
            month_time  = 1
            logicStart()
        }
        // Each tap flips price. For example, 2 becomes 1 and shows the up arrow, and the next tap
        // goes back to 2 with the down arrow. setBounds is needed because setCompoundDrawables
        // draws with whatever bounds the drawable already has.
        btPrice.setOnClickListener {

            shift(3)
            page = 1
            if(price == 2){
                price = 1


                val drawable = resources.getDrawable(R.drawable.ic_dslb_up)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);

                tvprice.setCompoundDrawables(null,null,drawable,null)
            }else{

                val drawable = resources.getDrawable(R.drawable.ic_dslb_down)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);

                tvprice.setCompoundDrawables(null,null,drawable,null)

                price = 2
            }
            logicStart()
        }
        // Works like the price tab but flips master_age. price keeps its value here, so the age
        // order and the price order are both sent together.
        btAge.setOnClickListener {
            shift(4)
            page = 1
            if(master_age == 2){
                master_age = 1
                val drawable = resources.getDrawable(R.drawable.ic_dslb_up)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);

                tvage.setCompoundDrawables(null,null,drawable,null)
            }else{
                val drawable = resources.getDrawable(R.drawable.ic_dslb_down)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);

                tvage.setCompoundDrawables(null,null,drawable,null)
                master_age = 2
            }

            logicStart()
        }
        btLeft.setOnClickListener { finish() }
        spView.setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {
                // Raising page makes showAllTeachers append the next results instead of replacing
                // the list.
                page++
                logicStart()
                spView.onFinishFreshAndLoad()
            }

            override fun onRefresh() {
                // Resetting page to 1 makes the next result replace datas.
                page = 1
                logicStart()
                spView.onFinishFreshAndLoad()
            }
        })
        // Shows or hides the category popup under lo1 and switches between the two arrow images to
        // match.
        ll_menu.setOnClickListener {
            if (popupWindow!!.isShowing) {

                popupWindow?.dismiss()
                img_type_list.visibility = View.VISIBLE
                img_type_list1.visibility = View.GONE
            } else {

                popupWindow?.showAsDropDown(lo1)
                img_type_list.visibility = View.GONE
                img_type_list1.visibility = View.VISIBLE
            }

        }
        // The listener is attached only if typeAdapter already exists at this point, and initPop
        // is what creates it. The presenter is called directly, so the category list and levels
        // are not reloaded, and the current sort values are kept.
        typeAdapter?.setOnItemClickListener { adapter, view, position ->
            tvTittle?.apply {
                text = typelist[position].cate_name

            }
            // The picked category id is kept in type, so logicStart sends it from now on.
            type = typelist[position].id
            page = 1
            presenter?.LoadAllTeachers(
                    context = this@AllTecherAty
                    ,page = page
                    ,cate_id = type
                    ,master_age = master_age
                    ,price = price
                    ,month_time = month_time
            )

            popupWindow?.dismiss()

            img_type_list.visibility = View.VISIBLE
            img_type_list1.visibility = View.GONE
            // setSelected marks the picked cell, and notifyDataSetChanged redraws the grid to show
            // it.
            typeAdapter?.setSelected(position)
            typeAdapter?.notifyDataSetChanged()
        }

    }
    /**
     * The parameter type hides the category field and means the tab index 1 to 4. Each branch
     * animates dv's width from tempW to the tab's width and scrolls dvlo from -tempD to -left over
     * 100 ms. For example, moving from tempD 0 to a tab whose left is 300 scrolls dvlo from 0 to
     * -300, which moves the strip 300 px to the right. tempW and tempD are updated just after
     * start, so a quick second tap animates from the new target.
     */
    private fun shift(type:Int){

        when(type){
            1->{
                ObjectAnimator.ofInt(tempW, btAll.width).apply {


                    duration = 100
                    addUpdateListener {

                        var holdlv = dv.layoutParams

                        holdlv.width = it.animatedValue as Int
                        dv.layoutParams = holdlv
                    }
                    start()
                }

                tempW = btAll.width

                ObjectAnimator.ofInt(-tempD,-btAll.left).apply {
                    duration = 100
                    addUpdateListener {
                        dvlo.scrollTo(it.animatedValue as Int,0)
                    }
                    start()
                }

                tempD = btAll.left

            }
            2->{
                ObjectAnimator.ofInt(tempW, btTime.width).apply {

                    duration = 100
                    addUpdateListener {

                        var holdlv = dv.layoutParams

                        holdlv.width = it.animatedValue as Int
                        dv.layoutParams = holdlv
                    }
                    start()
                }

                tempW = btTime.width

                ObjectAnimator.ofInt(-tempD,-btTime.left).apply {
                    duration = 100
                    addUpdateListener {
                        dvlo.scrollTo(it.animatedValue as Int,0)
                    }
                    start()
                }
                tempD = btTime.left

            }
            3->{

                ObjectAnimator.ofInt(tempW, btPrice.width).apply {

                    duration = 100
                    addUpdateListener {

                        var holdlv = dv.layoutParams

                        holdlv.width = it.animatedValue as Int
                        dv.layoutParams = holdlv
                    }
                    start()
                }

                tempW = btPrice.width

                ObjectAnimator.ofInt(-tempD,-btPrice.left).apply {
                    duration = 100
                    addUpdateListener {
                        dvlo.scrollTo(it.animatedValue as Int,0)
                    }
                    start()
                }

                tempD = btPrice.left

            }
            4->{
                ObjectAnimator.ofInt(tempW, btAge.width).apply {

                    duration = 100
                    addUpdateListener {

                        var holdlv = dv.layoutParams

                        holdlv.width = it.animatedValue as Int
                        dv.layoutParams = holdlv
                    }
                    start()
                }

                tempW = btAge.width
                ObjectAnimator.ofInt(-tempD,-btAge.left).apply {
                    duration = 100
                    addUpdateListener {
                        dvlo.scrollTo(it.animatedValue as Int,0)
                    }
                    start()
                }

                tempD = btAge.left
            }
        }

    }
    /**
     * The activity acts as its own view for the presenter.
     */
    override fun bindView(): AllTeacherView = this

    override fun createPresenter(): AllTeacherPresenter = AllTeacherPresenter()

    /**
     * Sets up the refresh header and footer and builds the category popup. typeAdapter only exists
     * after initPop has run.
     */
    override fun initData() {

        spView.setHeader(DefaultHeader(this))
        spView.setFooter(DefaultFooter(this))
        initPop()

    }
    /**
     * Back first closes an open category popup, and otherwise it closes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?):Boolean {

        when (keyCode) {
            KeyEvent.KEYCODE_BACK ->
                //当popupwindow显示的时候按下返回键
                if (popupWindow!!.isShowing) {
                    popupWindow?.dismiss()
                } else {
                    this.finish()
                }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun initPop() {


        // The layout is inflated without a parent because the PopupWindow sizes it, full width and
        // wrap-content height.
        val contentView = LayoutInflater.from(this).inflate(R.layout.alltypepop, null)
        typeAdapter = AllTypeAdapter(typelist)
        // Categories are laid out in four columns.
        contentView?.recylist?.layoutManager = GridLayoutManager(this, 4)
        contentView.recylist.adapter = typeAdapter

        popupWindow = PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        popupWindow?.setOutsideTouchable(true)
        popupWindow?.isTouchable = true
        // A focusable popup takes touch and key focus while it is shown, and together with
        // setOutsideTouchable it lets touches outside the popup reach it.
        popupWindow?.isFocusable = true

        popupWindow?.contentView = contentView


    }

    override fun getContentId(): Int = R.layout.aty_allteacher

    /**
     * On page 1 the list is replaced. On any later page the results are appended, so load-more
     * reaching page 3 adds to what pages 1 and 2 loaded.
     */
    override fun showAllTeachers(homeTeacherBean: List<HomeTeacherBean.DataBean>) {
        if (page == 1) {
            datas.clear()
            datas.addAll(homeTeacherBean)
        } else {
            datas.addAll(homeTeacherBean)
        }
        recommendAdp?.notifyDataSetChanged()

    }

    /**
     * The category grid is replaced with each result, so calling logicStart many times does not
     * add duplicate categories.
     */
    override fun showTypeItem(allItemtag: AllItemTagBean) {
        typelist.clear()
        typelist.addAll(allItemtag.data)
        typeAdapter?.notifyDataSetChanged()
    }

    override fun showLevel(levelBean: List<LevelBean.DataBean>) {
        // levels is replaced on each result, and logicStart asks for the levels again
        // on every call.
        levels.clear()
        levels += levelBean
        recommendAdp?.notifyDataSetChanged()
    }

}
