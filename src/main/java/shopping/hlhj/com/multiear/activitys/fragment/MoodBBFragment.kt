/*
 * Shows a paged list of posts for the user id passed in the fragment arguments, refreshed on
 * resume, by pull gestures and by an EventBus message, with a per-item menu to share or report a
 * post. The presenter fetches pages of ten and calls back into showBBList, which either replaces
 * or extends the adapter's backing list depending on the current page. Tapping an item's "more"
 * control records its mood id and share text, then opens a small popup; its share entry opens the
 * share dialog and its report entry builds a bottom popup of report categories. Picking a category
 * sends the report using the recorded mood id, and reportSuccess reloads the first page.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.mymvp.mvp.BaseFgm
import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper
import shopping.hlhj.com.multiear.activitys.MainActivity
import shopping.hlhj.com.multiear.activitys.adapter.MoodHelpAdp
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter
import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean
import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.bean.ReportListBean
import shopping.hlhj.com.multiear.dialog.ShareDialog
import shopping.hlhj.com.multiear.presenter.MoodBBFragmentPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.views.MoodBBFragmentView

class MoodBBFragment : BaseFgm<MoodBBFragmentView, MoodBBFragmentPresenter>(), MoodBBFragmentView {


    /**
     * Negative of the measured popup width; used as the x offset so the menu opens to the left of
     * the anchor.
     */
    private var mShowMorePopupWindowWidth: Int = 0
    /**
     * Negative of the measured popup height; as the y offset it lifts the menu so its bottom meets
     * the anchor's bottom edge.
     */
    private var mShowMorePopupWindowHeight: Int = 0
    private var leftPopupWindow: PopupWindow? = null
    var shardHelper: ShardHelper? = null
    var shareDialog: ShareDialog? = null
    /**
     * Set by the "more" click and read later by the report list, so a report always targets the
     * last item whose menu was opened.
     */
    private var mMood_id: Int = 0
    private var reportPopupWindow: PopupWindow? = null
    private var listview: RecyclerView? = null
    private var myPopAdapter: MyPopAdapter? = null
    /**
     * Category names shown in the report popup; index i matches reportsLists[i], which is how a
     * tapped row maps back to its cat_id.
     */
    private val catstr = ArrayList<String>()
    private var reportsLists = ArrayList<ReportListBean.DataBean>()
    var uid: Int = 0

    override fun bindView(): MoodBBFragment {
        return this
    }

    override fun doBeforInit() {
    }

    override fun getContentId(): Int {
        return R.layout.aty_mind_help
    }

    override fun logicStart() {

    }

    /**
     * Shows the server message, then reloads from page 1 so the list reflects the report.
     */
    override fun reportSuccess(dataBeans: String?) {
        ToastUtil.showTextToast(context!!, dataBeans)
        page = 1
        presenter?.LoadBBWList(context!!, arguments?.getInt("uid", 0)!!, 10, page)
        rootView.findViewById<SpringView>(R.id.spMineView).onFinishFreshAndLoad()
    }

    override fun showType(dataBeanList: List<ArticleAdMoodTypeBean.DataBean>) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy; the pair must stay balanced or the bus
        // keeps a reference to a destroyed fragment.
        EventBus.getDefault().register(this)
    }
    private var moodCircleAdp: MoodHelpAdp? = null
    private val datas = ArrayList<BBWBean.DataBean>()
    /**
     * Wires the adapter, refresh header and footer, share helpers and the menu popup, and requests
     * page 1 for the uid argument, which defaults to 0 when absent.
     */
    override fun initView() {
        moodCircleAdp = MoodHelpAdp(datas, SPUtils.getUser(activity?.application).identity)
        rootView.findViewById<RecyclerView>(R.id.listMineView).adapter = moodCircleAdp
        rootView.findViewById<RecyclerView>(R.id.listMineView).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        rootView.findViewById<SpringView>(R.id.spMineView).setHeader(DefaultHeader(context))
        rootView.findViewById<SpringView>(R.id.spMineView).setFooter(DefaultFooter(context))
        presenter?.LoadBBWList(context!!, arguments?.getInt("uid", 0)!!, 10, page)
        // Only stores state and shows the menu; the actual share or report happens after the user
        // picks from the popup.
        moodCircleAdp?.setMoreClick(object : MoodHelpAdp.setMoreClick {
            override fun onMoreListener(view: View, mood_id: Int, uid: Int, cat_id: Int, pos: Int) {
                mMood_id = mood_id
                shardHelper?.setShardtitle("多耳倾诉-智慧解忧")
                shardHelper?.setShardContent(datas[pos].content)
                leftPopupWindow?.showAsDropDown(view, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight)

            }
        })
        // Created after the click listener is registered; the listener uses safe calls, so a click
        // before this point simply skips the share setup.
        shardHelper = ShardHelper(context as Activity)
        shareDialog = ShareDialog(context!!)
        shardHelper?.initWx()
        shardHelper?.initShardQQ(object : IUiListener {
            override fun onComplete(p0: Any?) {
            }

            override fun onCancel() {

            }

            override fun onError(p0: UiError?) {
            }

        })
        shareDialog?.setOnItemclickListener(object : ShareDialog.OnItemclickListener {
            override fun callbacklistener(i: Int) {
                // The URL is set at pick time, while title and content were set when the menu
                // opened.
                shardHelper?.setShardurl(MainActivity.share_url)
                when (i) {
                //说明是微信好友
                    0 -> {
                        shardHelper?.shareWeixinFriend(false)
                    }
                //说明是微信朋友圈
                    1 -> {
                        shardHelper?.shareWeixinFriend(true)
                    }
                //说明是QQ空间
                    2 -> {
                        shardHelper?.shardzone()
                    }
                //说明是QQ
                    3 -> {
                        shardHelper?.shareToQQ()
                    }
                }
            }
        })
        initLeftPopwindow()

    }

    private fun initLeftPopwindow() {

        // The popup is measured before it is shown so its size is known for the offsets; for
        // example, a 300×120 px menu gives offsets (-300, -120).
        val popupWindowView = LayoutInflater.from(activity!!).inflate(R.layout.left_pop, null)
        leftPopupWindow = PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        leftPopupWindow?.isOutsideTouchable = true
        leftPopupWindow?.isFocusable = true
        leftPopupWindow?.contentView = popupWindowView
        // A non-null background lets the outside-touch setting dismiss the popup.
        leftPopupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        mShowMorePopupWindowWidth = -popupWindowView
                .measuredWidth
        mShowMorePopupWindowHeight = -popupWindowView
                .measuredHeight

        val tvShare = popupWindowView.findViewById<RelativeLayout>(R.id.share_rel)
        val tvReport = popupWindowView.findViewById<RelativeLayout>(R.id.report_rel)
        tvShare.setOnClickListener {
            leftPopupWindow?.dismiss()
            shareDialog?.showDialog()
        }
        tvReport.setOnClickListener { view ->
            leftPopupWindow?.dismiss()
            initReportPop(view)
        }
    }


    /**
     * Rebuilds the report popup on every call from the category list held in
     * MainActivity.reportsLists.
     */
    private fun initReportPop(p0: View) {
        val layoutInflater = LayoutInflater.from(context!!)
        val view = layoutInflater.inflate(R.layout.im_report_pop, null)
        reportsLists = MainActivity.reportsLists as ArrayList<ReportListBean.DataBean>
        catstr.clear()
        for (i in reportsLists.indices) {
            catstr.add(reportsLists[i].name)
        }
        myPopAdapter = MyPopAdapter(catstr)
        listview = view.findViewById(R.id.pop_listview)
        listview?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        listview?.adapter = myPopAdapter
        // Sends the current user's uid, the recorded mood id and the category of the tapped row.
        myPopAdapter?.setOnItemClickListener { adapter, view, i ->
            reportPopupWindow?.dismiss()
            presenter?.reportHelp(context!!, SPUtils.getUser(activity?.application).uid.toInt(),
                mMood_id, reportsLists[i].cat_id)

        }
        view.findViewById<TextView>(R.id.dismiss_tv).setOnClickListener {
            reportPopupWindow?.dismiss()
        }
        reportPopupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //设置popupwindow以外触摸dismiss
        reportPopupWindow?.setBackgroundDrawable(BitmapDrawable())
        reportPopupWindow?.isOutsideTouchable = true
        reportPopupWindow?.isFocusable = true
        reportPopupWindow?.contentView = view
        //获取布局内容实际大小
        reportPopupWindow?.contentView?.measure(0, 0)
        val width = reportPopupWindow?.contentView?.measuredWidth
        var params: WindowManager.LayoutParams? = null
        // The window was created a few lines above and is not yet showing, so the else branch runs
        // and shows it at the bottom of the window holding p0.
        if (reportPopupWindow?.isShowing == true) {
            reportPopupWindow?.dismiss()
        } else {
            reportPopupWindow?.showAtLocation(p0, Gravity.BOTTOM, 0, 0)
            // 重新应用当前activity的窗口属性
            params = activity?.window?.attributes
            activity?.window?.attributes = params

        }

    }


    override fun setListener() {
        rootView?.findViewById<SpringView>(R.id.spMineView)!!.setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {
                // Advances the page before the request so showBBList appends instead of replacing.
                page++
                presenter?.LoadBBWList(context!!, arguments?.getInt("uid", 0)!!, 10, page)
                // Ends the spring animation as soon as the request is issued, without waiting for
                // its result.
                rootView.findViewById<SpringView>(R.id.spMineView).onFinishFreshAndLoad()
            }

            override fun onRefresh() {
                page = 1
                presenter?.LoadBBWList(context!!, arguments?.getInt("uid", 0)!!, 10, page)
                rootView.findViewById<SpringView>(R.id.spMineView).onFinishFreshAndLoad()
            }
        })
    }

    override fun createPresenter(): MoodBBFragmentPresenter {
        return MoodBBFragmentPresenter()
    }

    var page = 1
    override fun showBBList(dataBeans: List<BBWBean.DataBean>) {
        // Page 1 replaces the list and later pages append; a page arriving with no items leaves
        // the list as it was.
        if (page == 1) {
            datas.clear()
            datas.addAll(dataBeans)
        } else {
            datas.addAll(dataBeans)
        }
        moodCircleAdp?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the fragment becomes visible, on top of the
        // initial load in initView.
        page = 1
        presenter?.LoadBBWList(context!!, arguments?.getInt("uid", 0)!!, 10, page)

    }

    /**
     * BACKGROUND mode delivers on a background thread, so this handler only triggers a presenter
     * request and touches no views.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun refresh(msg: String) {
        // Any other string posted on the bus is ignored by this handler.
        if (msg == "刷新帮帮问") {
            page = 1
            presenter?.LoadBBWList(context!!, arguments?.getInt("uid", 0)!!, 10, page)

        }
    }

    override fun onDestroy() {
        // Unregisters before the superclass teardown so no bus event reaches a fragment that is
        // being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
