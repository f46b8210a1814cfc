/*
 * Shows a paged list of mutual-help posts fetched by MindHelpPresenter, with pull-to-refresh,
 * load-more, sharing and reporting. initView builds the list adapter, the share helper and dialog,
 * the SpringView header and footer, and the per-post "more" popup. logicStart then asks for the
 * first page and the type list, and hooks the adapter's more-click. The presenter answers through
 * the MindHelpView callbacks showBBWList, showType and reportSuccess. The shared state is `page`,
 * which decides whether results replace or extend `datas`, and `mMood_id`, which the more-click
 * sets and the report popup later sends.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper
import shopping.hlhj.com.multiear.activitys.MainActivity
import shopping.hlhj.com.multiear.activitys.adapter.MoodHelpAdp
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter
import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.bean.HelpTypeBean
import shopping.hlhj.com.multiear.bean.ReportListBean
import shopping.hlhj.com.multiear.dialog.ShareDialog
import shopping.hlhj.com.multiear.presenter.MindHelpPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.views.MindHelpView

/**
 * 互助
 */
class HelpFgm : MyBaseFgm<MindHelpView, MindHelpPresenter>(), MindHelpView {
    /**
     * Refresh resets page to 1, so showBBWList replaces the list. Load-more increments page, so
     * the next result is appended. Both requests ask for 10 items with the same leading argument
     * 0.
     */
    override fun setListener() {
        rootView.findViewById<SpringView>(R.id.spView).setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {
                // For example, after the first load page is 1, so load-more requests page 2.
                page++
                presenter?.LoadBBWList(context!!, 0, 10, page)
                // The header or footer is closed as soon as the request is issued, without waiting
                // for showBBWList.
                rootView.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
            }

            override fun onRefresh() {
                page=1
                presenter?.LoadBBWList(context!!, 0, 10, page)
                rootView.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
            }

        })
    }

    override fun createPresenter(): MindHelpPresenter {
        return MindHelpPresenter()
    }


    override fun reportSuccess(msg: String) {
        ToastUtil.showTextToast(context,msg)
    }

    /**
     * Clears before adding, so a repeated type load does not duplicate entries.
     */
    override fun showType(articleAdMoodTypeBean: List<HelpTypeBean.DataBean>) {
        helpTypeDatas.clear()
        helpTypeDatas.addAll(articleAdMoodTypeBean)
    }


    override fun bindView(): MindHelpView {
        return this
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getContentId(): Int {
        return R.layout.lo_list
    }

    /**
     * The page value at the time the result arrives picks the branch. After a refresh (page 1) the
     * old rows are dropped. On page 2 or later the new rows are added after the existing ones.
     */
    override fun showBBWList(moodCircleBean: List<BBWBean.DataBean>) {
        if (page==1){
            datas.clear()
            datas.addAll(moodCircleBean)
        }else{
            datas.addAll(moodCircleBean)
        }
        moodCircleAdp?.notifyDataSetChanged()
    }

    override fun initView() {
        // The adapter holds the same `datas` list that showBBWList mutates, so changes appear
        // after notifyDataSetChanged. The stored user's identity is handed to the adapter.
        moodCircleAdp = MoodHelpAdp(datas, SPUtils.getUser(activity?.application).identity)
        rootView.findViewById<RecyclerView>(R.id.listView).adapter = moodCircleAdp
        rootView.findViewById<RecyclerView>(R.id.listView).layoutManager =
                LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)

        // The share helper and the dialog both take the hosting context cast to an Activity.
        shardHelper = ShardHelper(getContext() as Activity?)
        shareDialog = ShareDialog(getContext() as Activity?)
        shardHelper?.initWx()
        // The QQ share callbacks are all empty, so completion, cancel and errors give no feedback.
        shardHelper?.initShardQQ(object : IUiListener {
            override fun onComplete(response: Any?) {
            }

            override fun onCancel() {
            }

            override fun onError(error: UiError?) {
            }
        })
        // Dialog positions 0 to 3 map to WeChat friend, WeChat moments, QQ zone and QQ. Any other
        // position only sets the URL. The URL is read from MainActivity each time a target is
        // picked.
        shareDialog?.setOnItemclickListener(object : ShareDialog.OnItemclickListener {
            override fun callbacklistener(position: Int) {
                shardHelper?.setShardurl(MainActivity.share_url)
                when (position) {
                    0 -> {//微信
                        shardHelper?.shareWeixinFriend(true)
                    }
                    1 -> {//朋友圈
                        shardHelper?.shareWeixinFriend(false)
                    }
                    2 -> {//qq空间
                        shardHelper?.shardzone()
                    }
                    3 -> {//qq
                        shardHelper?.shareToQQ()
                    }
                }
            }
        })
        rootView.findViewById<SpringView>(R.id.spView).setHeader(DefaultHeader(context));
        rootView.findViewById<SpringView>(R.id.spView).setFooter(DefaultFooter(context));
        // The "more" popup is built once here and reused for every post.
        initLeftPopwindow()
    }

    override fun logicStart() {
        // Runs with page still 1, so the first result fills the list.
        presenter?.LoadBBWList(context!!, 0, 10, page)
        presenter?.LoadArticleAdMoodType(context!!)
        moodCircleAdp?.setMoreClick(object : MoodHelpAdp.setMoreClick {
            // pos indexes `datas` directly, so adapter positions must match list indices. The
            // title and content prepared here are what the share dialog later sends.
            override fun onMoreListener(view: View, mood_id: Int, uid: Int, cat_id: Int, pos: Int) {
                mMood_id = mood_id
                shardHelper?.setShardtitle(datas[pos].title)
                shardHelper?.setShardContent(datas[pos].content)
                leftPopupWindow?.showAsDropDown(view, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight)
            }
        })
    }

    private var myPopAdapter: MyPopAdapter? = null
    private val datas: ArrayList<BBWBean.DataBean> = arrayListOf()
    private val helpTypeDatas: ArrayList<HelpTypeBean.DataBean> = arrayListOf()
    private var moodCircleAdp: MoodHelpAdp? = null
    var page = 1
    private var leftPopupWindow: PopupWindow? = null
    var shardHelper: ShardHelper? = null
    var shareDialog: ShareDialog? = null
    var uid = 0
    private val catstr = arrayListOf<String>()
    private var reportsLists = arrayListOf<ReportListBean.DataBean>()
    private var reportPopupWindow: PopupWindow? = null
    private var listview: RecyclerView? = null
    /**
     * Holds the id of the post whose "more" menu was opened last; a chosen report reason is sent
     * against this id.
     */
    private var mMood_id: Int = 0


    private fun initLeftPopwindow() {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.left_pop, null)

        leftPopupWindow = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        leftPopupWindow?.isOutsideTouchable = true
        leftPopupWindow?.isFocusable = true
        leftPopupWindow?.contentView = view
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        leftPopupWindow?.setBackgroundDrawable(ColorDrawable())
        // Measuring with UNSPECIFIED gives the content's natural size before it is ever shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Negated offsets move the popup left and up from the anchor's bottom-left corner. For
        // example, a 200×100 popup gets offsets (-200, -100), so its right edge meets the anchor's
        // left edge and its bottom lines up with the anchor's bottom.
        mShowMorePopupWindowWidth = -view.measuredWidth
        mShowMorePopupWindowHeight = -view.measuredHeight
        val rel_share = view.findViewById<RelativeLayout>(R.id.share_rel)
        val rel_report = view.findViewById<RelativeLayout>(R.id.report_rel)
        // Share closes the menu first, then opens the dialog that acts on the title and content
        // set in onMoreListener.
        rel_share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                leftPopupWindow?.dismiss()
                shareDialog?.showDialog()
            }

        })
        rel_report.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                leftPopupWindow?.dismiss()
                // The clicked report row is passed as the anchor; showAtLocation only uses it to
                // reach its window.
                initReportPop(view)
            }

        })
    }

    private var mShowMorePopupWindowWidth: Int = 0
    private var mShowMorePopupWindowHeight: Int = 0

    /**
     * Builds a new report popup on every call from MainActivity.reportsLists.
     */
    private fun initReportPop(anchor: View) {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(R.layout.im_report_pop, null)
        // Each reason's name goes into catstr at the same index, so a clicked position maps
        // straight back to its cat_id.
        reportsLists = MainActivity.reportsLists as ArrayList<ReportListBean.DataBean>
        catstr.clear()
        for (i in 0 until reportsLists.size) {
            catstr.add(reportsLists[i].name)
        }
        myPopAdapter = MyPopAdapter(catstr)
        listview = view.findViewById(R.id.pop_listview)
        listview?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        listview?.adapter = myPopAdapter
        myPopAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, itemView: View?, position: Int) {
                reportPopupWindow?.dismiss()
                // The report is sent with the stored user's uid, the last opened post's id and the
                // chosen reason's cat_id; reportSuccess then shows the reply as a toast.
                presenter?.reportHelp(context!!, SPUtils.getUser(activity?.application).uid, mMood_id, reportsLists[position].cat_id)
            }

        })
        val dismiss_pop_tv = view.findViewById<TextView>(R.id.dismiss_tv)
        dismiss_pop_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                reportPopupWindow?.dismiss()
            }

        })
        // The report window spans the full width and wraps its height.
        reportPopupWindow = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        reportPopupWindow?.setBackgroundDrawable(BitmapDrawable())
        reportPopupWindow?.isOutsideTouchable = true
        reportPopupWindow?.isFocusable = true
        reportPopupWindow?.contentView = view
        reportPopupWindow?.contentView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredWidth = reportPopupWindow?.contentView?.measuredWidth
        val lp: WindowManager.LayoutParams?
        if (reportPopupWindow?.isShowing!!) {
            reportPopupWindow?.dismiss()
        } else {
            // Placed at the bottom of the anchor's window with no offset.
            reportPopupWindow?.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
            lp = activity?.window?.attributes
            activity?.window?.attributes = lp
        }

    }
}
