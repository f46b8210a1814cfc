/*
 * Shows a paged feed of mood posts in a pull-to-refresh list and lets the user comment on, share
 * or report a post. initView builds the adapter over the shared datas list and sets up the share
 * helpers and the per-post "more" menu. logicStart then issues the first loads and wires the
 * adapter callbacks, and setListener maps refresh and load-more to page numbers. The presenter
 * answers through showMoodCircleData, which reads page to decide between replacing and appending.
 * Clicks store the target post in mMood_id or sendMoodId/sendUid, and the later report or send
 * step reads those fields.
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
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import kotlinx.android.synthetic.main.fragment_mood_circle.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper
import shopping.hlhj.com.multiear.activitys.MainActivity
import shopping.hlhj.com.multiear.activitys.adapter.MoodCirlceAdp
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter
import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.bean.MoodDetailBean
import shopping.hlhj.com.multiear.bean.ReportListBean
import shopping.hlhj.com.multiear.dialog.ShareDialog
import shopping.hlhj.com.multiear.presenter.MoodCirclePresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.MoodCircleView

class GardenFgm : MyBaseFgm<MoodCircleView, MoodCirclePresenter>(), MoodCircleView {
    private var moodCircleAdp: MoodCirlceAdp? = null
    /**
     * The adapter holds this same list instance, so results are written into it in place and then
     * the adapter is notified; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private val datas = ArrayList<MoodCircleBean.DataBean>()
    /**
     * Read when a response arrives in showMoodCircleData: 1 replaces the list, anything higher
     * appends to it.
     */
    var page = 1;
    var uid = 0
    private var reportsLists = ArrayList<ReportListBean.DataBean>()

    /**************** PopupWindow   */
    private var mShowMorePopupWindowWidth = 0
    /**
     * Both offsets are set in initLeftPopwindow to the negative measured size of the menu, e.g. a
     * 120x80 px menu gives -120 and -80, which shifts it left and up from the anchor.
     */
    private var mShowMorePopupWindowHeight = 0
    var shardHelper: ShardHelper? = null
    var shareDialog: ShareDialog? = null
    private var listview: RecyclerView? = null
    private var myPopAdapter: MyPopAdapter? = null
    private var reportPopupWindow: PopupWindow? = null
    private var leftPopupWindow: PopupWindow? = null
    private val catstr = arrayListOf<String>()
    /**
     * Post picked through the "more" menu; the report popup reads it when a category is chosen.
     */
    private var mMood_id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so getMsg can receive events for as long as the
        // fragment exists.
        EventBus.getDefault().register(this)//注册
    }

    override fun onResume() {
        super.onResume()
        // Starts a refresh each time the fragment resumes; the refresh listener in setListener
        // resets page to 1 and reloads.
        rootView.spView.callFresh()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)//注销
        super.onDestroy()
    }

    /**
     * 初始化View
     */
    override fun initView() {
        // The stored user's identity is passed to the adapter, which may render rows differently
        // per identity.
        var user = SPUtils.getUser(activity?.application)
        var identity = user.identity
        moodCircleAdp = MoodCirlceAdp(datas, identity)
        rootView.listView.adapter = moodCircleAdp
        rootView.listView.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        //指定刷新的头部
        var heanderView = DefaultHeader(context)
        rootView.spView.header = heanderView
        rootView.spView.footer = DefaultFooter(context)//开启加载更多

        shardHelper = ShardHelper(this.context as Activity?)
        shareDialog = ShareDialog(this.context as Activity?)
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
            override fun callbacklistener(position: Int) {

                // The URL is set again before every share; positions 0 to 3 pick one of four share
                // calls, and any other position shares nothing.
                shardHelper?.setShardurl(MainActivity.share_url)
                when (position) {
                    0 -> shardHelper?.shareWeixinFriend(true)
                    1 -> shardHelper?.shareWeixinFriend(false)
                    2 -> shardHelper?.shardzone()
                    3 -> shardHelper?.shareToQQ()
                }
            }
        })
        initLeftPopwindow()
    }

    /**
     * 数据逻辑部分
     */
    override fun logicStart() {
        // Initial requests; later loads come only from the refresh, load-more and event paths.
        presenter?.LoadDetail(context!!, id)
        presenter?.LoadMoodCircle(context!!, uid, page, 2, 0)
        moodCircleAdp?.setOnClicc(object : MoodCirlceAdp.OnClick {
            override fun onclikclistener(mood_id: Int, uid: Int, content: String) {
                presenter?.getCommentResult(context!!, mood_id, uid, 0, content)
            }
        })
        moodCircleAdp?.setMoreClick(object : MoodCirlceAdp.setMoreClick {
            override fun onMoreListener(view: View, mood_id: Int, uid: Int, cat_id: Int, pos: Int) {
                // Title and content are set here rather than in the share click, so the share
                // dialog always carries the post whose menu was opened last.
                mMood_id = mood_id
                shardHelper?.setShardtitle("多耳倾诉-" + "智慧解忧")
                shardHelper?.setShardContent(datas[pos].content)
                leftPopupWindow?.showAsDropDown(view, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight)
            }
        })
        moodCircleAdp?.setCommentClick(object : MoodCirlceAdp.CommentClick {
            override fun onCommentListener(view: View, mood_id: Int, uid: Int) {
                // Stores the comment target for the editor send action below and reveals the input
                // row; showCommentResult hides it again.
                sendMoodId = mood_id
                sendUid = uid
                rootView.ll_comment_et.visibility = View.VISIBLE
            }
        })

        // Returning true consumes every editor action, not only send; on send the text is cleared
        // at once, before the result comes back.
        rootView.edit_comment.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                presenter?.getCommentResult(context!!, sendMoodId, sendUid, 0, rootView.edit_comment.text.toString())
                rootView.edit_comment.setText("")
            }
            true

        }


    }

    /**
     * Both stay 0 until a comment click sets them.
     */
    private var sendMoodId = 0
    private var sendUid = 0
    //事件的监听
    override fun setListener() {
        //设置下拉刷新的监听
        rootView.spView.setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {
                // page is raised before the request, and the spinner is finished at once without
                // waiting for the response.
                page += 1
                presenter?.LoadMoodCircle(context!!, uid, page, 2, 0)
                rootView.spView.onFinishFreshAndLoad()
            }

            override fun onRefresh() {
                page = 1;
                presenter?.LoadMoodCircle(context!!, uid, page, 2, 0)
                rootView.spView.onFinishFreshAndLoad()
            }

        })
    }

    /**
     * Any String posted on the default bus reloads the first page; POSTING runs this on the thread
     * that posted.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getMsg(string: String) {
        page = 1
        presenter?.LoadMoodCircle(context!!, uid, page, 2, 0)

    }

    override fun bindView(): MoodCircleView {

        return this
    }

    override fun createPresenter(): MoodCirclePresenter {

        return MoodCirclePresenter()
    }

    override fun getContentId(): Int {
        return R.layout.fragment_mood_circle
    }

    override fun showDetail(moodDetailBean: MoodDetailBean.DataBean) {

    }

    /**
     * Example: a refresh at page 1 returning 10 items leaves 10 rows, then load-more at page 2
     * returning 10 more leaves 20.
     */
    override fun showMoodCircleData(moodCircleBean: List<MoodCircleBean.DataBean>) {
        if (page == 1) {
            datas.clear()
            datas.addAll(moodCircleBean)
        } else {
            datas.addAll(moodCircleBean)
        }
        moodCircleAdp?.notifyDataSetChanged()
    }

    /**
     * Refreshing after the toast reloads page 1 so the new comment appears in the list.
     */
    override fun showCommentResult(msg: String) {
        Toast.makeText(context!!, msg, Toast.LENGTH_SHORT).show()
        rootView.ll_comment_et.visibility = View.GONE
        rootView.spView.callFresh()

    }

    /**
     * 初始化举报
     *
     * @param anchor 锚点的位置
     */
    private fun initReportPop(anchor: View) {
        val inflater = LayoutInflater.from(this.context)
        var params: WindowManager.LayoutParams? = null
        val popView = inflater.inflate(R.layout.im_report_pop, null)

        // The names are rebuilt from the shared report list on each open, keeping catstr
        // index-aligned with reportsLists so a clicked position maps straight to its cat_id.
        reportsLists = MainActivity.reportsLists as ArrayList<ReportListBean.DataBean>
        catstr!!.clear()
        for (i in 0..reportsLists.size - 1) {
            catstr!!.add(reportsLists!!.get(i)!!.name)
        }
        myPopAdapter = MyPopAdapter(catstr!!)
        listview = popView.findViewById<RecyclerView>(R.id.pop_listview)
        listview?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        listview?.adapter = myPopAdapter


        myPopAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                reportPopupWindow?.dismiss()
                // Sends the current user's uid, the post stored in mMood_id and the chosen
                // category.
                presenter?.reportMood(context!!, SPUtils.getUser(activity?.application).uid, mMood_id, reportsLists!!.get(position).cat_id)
            }
        })
        popView.findViewById<TextView>(R.id.dismiss_tv).setOnClickListener { view -> reportPopupWindow?.dismiss() }
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values: full width, content height.
        reportPopupWindow = PopupWindow(popView, -1, -2)
        reportPopupWindow?.setBackgroundDrawable(BitmapDrawable())
        reportPopupWindow?.isOutsideTouchable = true
        reportPopupWindow?.isFocusable = true
        reportPopupWindow?.setContentView(popView)
        reportPopupWindow?.contentView?.measure(0, 0)
        val popViewWidht = reportPopupWindow?.contentView?.measuredWidth
        // The window was just created, so it is not showing yet and the else branch opens it at
        // the bottom of the anchor's window.
        val popIsShow = reportPopupWindow?.isShowing!!
        if (popIsShow) {
            reportPopupWindow?.dismiss()
        } else {
            reportPopupWindow?.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
            params = activity?.window?.attributes
            activity?.window?.setAttributes(params)
        }
    }

    /**
     * Built once from initView and reused for every post; only the anchor passed to showAsDropDown
     * changes.
     */
    private fun initLeftPopwindow() {
        //下拉菜单布局
        val layout = LayoutInflater.from(activity).inflate(R.layout.left_pop, null)
        //下拉菜单对象
        leftPopupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置点击外部可以消失
        leftPopupWindow?.isOutsideTouchable = true
        //要使用下面两句才能点击消失
        leftPopupWindow?.isFocusable = true
        leftPopupWindow?.contentView = layout
        //设置背景
        leftPopupWindow?.setBackgroundDrawable(ColorDrawable())
        //测量View的宽高，以获取正确的宽高
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        //设置左——右位移
        mShowMorePopupWindowWidth = -layout.measuredWidth
        //如果控件在不同的页面位置不同的要自己去调，设置上——下位移
        mShowMorePopupWindowHeight = -layout.measuredHeight
        var share_rel = layout.findViewById<RelativeLayout>(R.id.share_rel)
        var report_rel = layout.findViewById<RelativeLayout>(R.id.report_rel)
        // The menu closes first so the dialog is not covered; title and content were set by the
        // "more" click.
        share_rel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                leftPopupWindow?.dismiss()
                shareDialog?.showDialog()
            }
        })
        report_rel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                leftPopupWindow?.dismiss()
                // The clicked row serves only as the anchor whose window hosts the report popup at
                // the bottom.
                initReportPop(view!!)
            }
        })

    }


}
