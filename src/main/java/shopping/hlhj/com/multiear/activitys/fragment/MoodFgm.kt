/*
 * Hosts three child fragments in a tab-linked ViewPager and adjusts the title-bar buttons to match
 * the selected page. The publish button opens a question screen on the third page and a mood
 * screen on the other pages. The second button opens a popup with two choices, and each choice is
 * passed to the first child fragment as 0 or 1. The popup is built once in initView, and the click
 * handlers later reuse it.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.PubAskAty
import shopping.hlhj.com.multiear.activitys.PubMoodAty
import shopping.hlhj.com.multiear.activitys.adapter.FgmPagerAdp
import shopping.hlhj.com.multiear.custom.MyTabLayout
import shopping.hlhj.com.multiear.presenter.MoodPresenter
import shopping.hlhj.com.multiear.views.MoodView

class MoodFgm : MyBaseFgm<MoodView, MoodPresenter>(), MoodView {

    private var popwindow: PopupWindow? = null
    /**
     * Order matters: index 0 must be MoodCircleFgm because the popup casts fgmlist[0] to it, and
     * index 2 is the page that opens PubAskAty.
     */
    private val fgmlist = ArrayList<Fragment>()
    private var pagerAdp: FgmPagerAdp? = null

    override fun bindView(): MoodView {
        return this
    }

    override fun getContentId(): Int {
        return R.layout.fgm_mood
    }

    override fun createPresenter(): MoodPresenter {
        return MoodPresenter()
    }

    override fun initView() {
        fgmlist.add(MoodCircleFgm())
        fgmlist.add(GardenFgm())
        fgmlist.add(HelpFgm())
        pagerAdp = FgmPagerAdp(fgmlist, childFragmentManager)
        getRootView()!!.findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdp
        getRootView()!!.findViewById<MyTabLayout>(R.id.tabLayout).setupWithViewPager(
                getRootView()
                        !!.findViewById<ViewPager>(R.id.viewPager)
        )
        getRootView()!!.findViewById<TextView>(R.id.btRight_fabu).visibility = View.VISIBLE
        getRootView()!!.findViewById<ImageView>(R.id.btRightTwo).visibility = View.VISIBLE
        getRootView()!!.findViewById<TextView>(R.id.btRight_fabu).text = "发布"
        initPop()
    }

    /**
     * Inflates the filter popup that sizes itself to its content; btRightTwo later shows it below
     * that button.
     */
    private fun initPop() {
        val pop = LayoutInflater.from(context).inflate(R.layout.check_mood_pop, null)
        popwindow = PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popwindow?.isOutsideTouchable = true
        //获取焦点
        popwindow?.isFocusable = true
        popwindow?.contentView = pop
        val allTv = pop.findViewById<TextView>(R.id.all_tv)
        val otherTv = pop.findViewById<TextView>(R.id.other_tv)
        allTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (popwindow != null) {
                    popwindow!!.dismiss()
                }
                // The "all" choice closes the popup and passes 0 to the first page; the other
                // choice passes 1.
                var fgm = fgmlist[0] as MoodCircleFgm
                fgm.setData(0)
            }

        })
        otherTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (popwindow != null) {
                    popwindow!!.dismiss()
                }
                var fgm = fgmlist[0] as MoodCircleFgm
                fgm.setData(1)

            }

        })
    }


    override fun logicStart() {

        getRootView()!!.findViewById<TextView>(R.id.tvTittle).text = ""
    }


    override fun setListener() {
        getRootView()!!.findViewById<ImageView>(R.id.btLeft).visibility = View.GONE
        getRootView()!!.findViewById<TextView>(R.id.btRight_fabu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // On the third page (index 2) the button publishes a question; on every other page
                // it publishes a mood.
                if (getRootView()!!.findViewById<ViewPager>(R.id.viewPager).currentItem == 2) {
                    val intent = Intent(context, PubAskAty::class.java)
                    if (context != null)
                        context!!.startActivity(intent)

                } else {
                    val intent = Intent(context, PubMoodAty::class.java)
                    if (context != null)
                        context!!.startActivity(intent)
                }
            }
        })
        getRootView()!!.findViewById<ImageView>(R.id.btRightTwo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // On the first page the popup is shifted 85 dp to the left of the button; on other
                // pages it is shifted 30 dp.
                if (getRootView()!!.findViewById<ViewPager>(R.id.viewPager).currentItem == 0) {
                    showAsDropDown(
                            popwindow!!, getRootView()!!.findViewById<ImageView>(R.id.btRightTwo),
                            -dp2px(85f), 0
                    )
                } else {
                    showAsDropDown(
                            popwindow!!, getRootView()!!.findViewById<ImageView>(R.id.btRightTwo),
                            -dp2px(30f), 0
                    )
                }
            }

        })
        getRootView()!!.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                // Page 0 shows both buttons, page 1 hides publish, and page 2 hides the popup
                // button.
                when (position) {
                    0 -> {
                        getRootView()!!.findViewById<TextView>(R.id.btRight_fabu).visibility =
                                View.VISIBLE
                        getRootView()!!.findViewById<ImageView>(R.id.btRightTwo).visibility =
                                View.VISIBLE
                    }
                    1 -> {
                        getRootView()!!.findViewById<TextView>(R.id.btRight_fabu).visibility =
                                View.GONE
                        getRootView()!!.findViewById<ImageView>(R.id.btRightTwo).visibility =
                                View.VISIBLE
                    }
                    else -> {
                        getRootView()!!.findViewById<TextView>(R.id.btRight_fabu).visibility =
                                View.VISIBLE
                        getRootView()!!.findViewById<ImageView>(R.id.btRightTwo).visibility =
                                View.GONE
                    }
                }

            }

        })
    }

    /**
     * Shows a popup below an anchor view with the given offsets in pixels.
     */
    fun showAsDropDown(popupWindow: PopupWindow, view: View, xoff: Int, yoff: Int) {
        // On API 24 and above, the height is first set to the space between the anchor's visible
        // bottom and the screen bottom; with a 1920 px screen and rect.bottom 200, h is 1720.
        if (Build.VERSION.SDK_INT >= 24) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            val h = (view.resources.displayMetrics.heightPixels - rect.bottom)
            popupWindow.height = h
            popupWindow.showAsDropDown(view, xoff, yoff)
        } else {
            popupWindow.showAsDropDown(view, xoff, yoff)
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest value: 85 dp at density 2.0 gives 170.5,
     * which becomes 170.
     */
    fun dp2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
