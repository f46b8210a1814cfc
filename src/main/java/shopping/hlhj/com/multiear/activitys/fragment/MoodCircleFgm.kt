/*
 * Shows a paged, pull-to-refresh list of mood posts, and lets the user comment on, share or report
 * each post. MoodCircleFgm hands its loading and posting to MoodCirclePresenter, which reports
 * back through the MoodCircleView callbacks showMoodCircleData and showCommentResult. The page,
 * teacher and uid fields are shared by every load path: refresh, load-more, the EventBus message,
 * setData and the first load in logicStart. Clicks in the adapter record which post was chosen
 * (mMood_id, sendMoodId, sendUid) before a popup or the comment bar acts on it. So the adapter
 * callbacks must run before the share, report and send actions that read those fields.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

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
import shopping.hlhj.com.multiear.activitys.adapter.MoodCirlceAdp
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter
import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.bean.MoodDetailBean
import shopping.hlhj.com.multiear.bean.ReportListBean
import shopping.hlhj.com.multiear.dialog.ShareDialog
import shopping.hlhj.com.multiear.presenter.MoodCirclePresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.MoodCircleView

class MoodCircleFgm : MyBaseFgm<MoodCircleView, MoodCirclePresenter>(), MoodCircleView {

    private var reportPopupWindow: PopupWindow?=null
    private var listview: RecyclerView? = null
    /**
     * Backing list owned by the fragment and passed by reference to the adapter, so changes here
     * show up after notifyDataSetChanged.
     */
    private val datas = ArrayList<MoodCircleBean.DataBean>()
    private var moodCircleAdp: MoodCirlceAdp? = null
    /**
     * Page number sent with every load; showMoodCircleData reads it to decide whether to replace
     * the list or append to it.
     */
    var page = 1
    private var leftPopupWindow: PopupWindow? = null
    /**
     * Negative offsets measured in initLeftPopwindow and applied in showAsDropDown.
     */
    private var mShowMorePopupWindowWidth: Int = 0
    private var mShowMorePopupWindowHeight: Int = 0
    var teacher = 0
    var shareDialog: ShareDialog? = null
    var shardHelper: ShardHelper? = null
    /**
     * Stays 0 unless outside code sets it, and is sent as the uid argument of every list load.
     */
    var uid = 0
    private var myPopAdapter: MyPopAdapter? = null
    /**
     * Post chosen by the last "more" click; the report handler sends it.
     */
    private var mMood_id: Int = 0
    private val catstr: ArrayList<String> = ArrayList()
    /**
     * Kept index-aligned with catstr, so a clicked row position gives the matching cat_id.
     */
    private var reportsLists: ArrayList<ReportListBean.DataBean> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so getMsg only receives events while the
        // fragment exists.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun showDetail(moodDetailBean: MoodDetailBean.DataBean) {

    }

    override fun getContentId(): Int {
        return R.layout.fragment_mood_circle
    }

    override fun initView() {
        // The adapter is given the stored user's identity along with the shared datas list.
        moodCircleAdp = MoodCirlceAdp(datas, SPUtils.getUser(activity?.application).identity)
        rootView.findViewById<RecyclerView>(R.id.listView).adapter = moodCircleAdp
        rootView.findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        rootView.findViewById<SpringView>(R.id.spView).setHeader(DefaultHeader(context))
        rootView.findViewById<SpringView>(R.id.spView).setFooter(DefaultFooter(context))
        shardHelper= ShardHelper(context as Activity?)
        shareDialog=ShareDialog(context as Activity?)
        shardHelper?.initWx()
        shardHelper?.initShardQQ(object : IUiListener {
            override fun onComplete(p0: Any?) {}

            override fun onError(p0: UiError?) {}

            override fun onCancel() {}

        })
        // The dialog passes an item index. 0 and 1 call shareWeixinFriend with true and false, 2
        // shares to zone, 3 to QQ, and other values do nothing.
        shareDialog?.setOnItemclickListener { view ->
            shardHelper?.setShardurl(MainActivity.share_url)
            when (view) {
                0 -> run {
                    shardHelper?.shareWeixinFriend(true)
                }
                1 -> run {
                    shardHelper?.shareWeixinFriend(false)
                }
                2 -> run {
                    shardHelper?.shardzone()
                }
                3 -> run {
                    shardHelper?.shareToQQ()
                }
                else -> {
                }
            }
        }
        initLeftPopwindow()

        // Any scroll movement hides the comment input bar that a comment click opened.
        rootView.findViewById<RecyclerView>(R.id.listView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rootView.findViewById<LinearLayout>(R.id.ll_comment_et).visibility=View.GONE
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun createPresenter(): MoodCirclePresenter {
        return MoodCirclePresenter()
    }

    override fun bindView(): MoodCircleView {
        return this
    }

    private var sendMoodId=0
    private var sendUid=0

    override fun logicStart() {
        presenter?.LoadDetail(context!!, id)
        // First load of the list with the current page and teacher filter.
        presenter?.LoadMoodCircle(context!!, uid, page, 1, teacher)
        moodCircleAdp?.setOnClicc(object : MoodCirlceAdp.OnClick {
            override fun onclikclistener(mood_id: Int, uid: Int, content: String) {
                presenter?.getCommentResult(context!!, mood_id, uid, 0, content)
            }
        })
        moodCircleAdp?.setMoreClick(object : MoodCirlceAdp.setMoreClick {
            // The title and content are set on the share helper here because the share dialog
            // opened later from the popup does not know which post was chosen.
            override fun onMoreListener(view: View, mood_id: Int, uid: Int, cat_id: Int, pos: Int) {
                mMood_id = mood_id
                shardHelper?.setShardtitle("多耳倾诉-智慧解忧")
                // pos indexes datas directly, so it must match the adapter's position in the same
                // list.
                shardHelper?.setShardContent(datas[pos].content)
                leftPopupWindow?.showAsDropDown(view, mShowMorePopupWindowWidth,mShowMorePopupWindowHeight)
            }
        })
        moodCircleAdp?.setDelClick(object : MoodCirlceAdp.DelClick {
            override fun onDelListener(view: View, mood_id: Int, uid: Int) {
            }
        })
        moodCircleAdp?.setCommentClick(object : MoodCirlceAdp.CommentClick {
            // Only stores the target post and user; the comment is sent later from the editor's
            // send action.
            override fun onCommentListener(view: View, mood_id: Int, uid: Int) {
                sendMoodId=mood_id
                sendUid=uid
                rootView.findViewById<LinearLayout>(R.id.ll_comment_et).visibility=View.VISIBLE
            }
        })
        rootView.findViewById<EditText>(R.id.edit_comment).setOnEditorActionListener(object :TextView.OnEditorActionListener{
            // Returns true for every action, so the editor consumes all IME actions, not just
            // send.
            override fun onEditorAction(p0: TextView?, action: Int, p2: KeyEvent?): Boolean {
                if (action == EditorInfo.IME_ACTION_SEND) {
                    // If no comment click has happened yet, sendMoodId and sendUid are still 0.
                    presenter?.getCommentResult(context!!, sendMoodId, sendUid, 0, rootView.findViewById<EditText>(R.id.edit_comment).text.toString())
                    // Clears the field as soon as the request is issued, without waiting for
                    // showCommentResult.
                    rootView.findViewById<EditText>(R.id.edit_comment).setText("")
                }
                return true
            }
        })
    }

    override fun setListener() {
        rootView.findViewById<SpringView>(R.id.spView).setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {
                // Load-more advances the page first, so the response is appended. For example,
                // page 1 becomes 2 and the new rows follow the existing ones.
                page += 1
                presenter?.LoadMoodCircle(context!!, uid, page, 1, teacher)
                // The spinner is ended right after the request is issued, not when
                // showMoodCircleData arrives.
                rootView.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()

            }

            override fun onRefresh() {
                // A refresh resets to page 1, so the next response replaces the whole list.
                page = 1
                presenter?.LoadMoodCircle(context!!, uid, page, 1, teacher)
                rootView.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()

            }
        })

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Any String posted on the default EventBus triggers this, handled on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getMsg(string: String) {
        // Resetting page keeps a later load-more counting from 1 and makes showMoodCircleData
        // replace the list.
        page = 1
        presenter?.LoadMoodCircle(context!!, uid, 1, 1, teacher)
    }

    override fun showMoodCircleData(moodCircleBean: List<MoodCircleBean.DataBean>) {
        // On page 1 the list is replaced. On later pages rows are appended: 10 rows plus a second
        // page of 10 gives 20.
        if (page == 1) {
            datas.clear()
            datas.addAll(moodCircleBean)
        } else {
            datas.addAll(moodCircleBean)
        }
        // A full notify is used because either a replace or an append may have happened.
        moodCircleAdp?.notifyDataSetChanged()
    }

    override fun showCommentResult(msg: String) {
        Toast.makeText(context!!, msg, Toast.LENGTH_SHORT).show()
        rootView.findViewById<LinearLayout>(R.id.ll_comment_et).visibility=View.GONE
        // callFresh runs the SpringView refresh path, so the list reloads from page 1 and shows
        // the new comment.
        rootView.findViewById<SpringView>(R.id.spView).callFresh()
    }

    private fun initLeftPopwindow() {
        val leftView = LayoutInflater.from(activity).inflate(R.layout.left_pop, null)
        leftPopupWindow = PopupWindow(leftView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // An outside-touchable, focusable popup with a background drawable closes when the user
        // taps outside it.
        leftPopupWindow?.isOutsideTouchable = true
        leftPopupWindow?.isFocusable = true
        leftPopupWindow?.contentView = leftView
        leftPopupWindow?.setBackgroundDrawable(ColorDrawable())
        //获取自身的长宽高，弹窗显示在按钮的左上方
        leftView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The popup's own size, negated, shifts it left and up from the anchor. A 200×120 view
        // gives offsets of -200 and -120.
        mShowMorePopupWindowWidth = -leftView.measuredWidth
        mShowMorePopupWindowHeight = -leftView.measuredHeight

        val share = leftView.findViewById<RelativeLayout>(R.id.share_rel)
        val rep = leftView.findViewById<RelativeLayout>(R.id.report_rel)
        share.setOnClickListener {
            leftPopupWindow?.dismiss()
            shareDialog?.showDialog()
        }
        // The clicked row view becomes the anchor for the report popup.
        rep.setOnClickListener { p0 ->
            leftPopupWindow?.dismiss()
            initReportPop(p0)
        }
    }

    /**
     * Builds a new report popup on each call from MainActivity's report categories and shows it at
     * the bottom of the anchor's window.
     */
    private fun initReportPop(it: View) {
        var layoutInflater: LayoutInflater = LayoutInflater.from(context)
        var wLayoutParams: WindowManager.LayoutParams?=null
        val contentView = layoutInflater.inflate(R.layout.im_report_pop, null)
        // The cast assumes MainActivity.reportsLists is an ArrayList of ReportListBean.DataBean.
        reportsLists = MainActivity.reportsLists as ArrayList<ReportListBean.DataBean>
        // catstr is cleared first so repeated reports do not pile up duplicate names.
        catstr.clear()
        for (x in 0 until reportsLists.size) {
            catstr.add(reportsLists[x].name)
        }
        myPopAdapter = MyPopAdapter(catstr)

        listview = contentView.findViewById<RecyclerView>(R.id.pop_listview)
        listview?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        listview?.adapter = myPopAdapter

        myPopAdapter?.setOnItemClickListener { adapter, view, position ->
            reportPopupWindow?.dismiss()
            // Reports the post stored by the last "more" click, using the logged-in user's uid and
            // the category at the same index.
            presenter?.reportMood(context!!, SPUtils.getUser(activity?.application).uid, mMood_id, reportsLists[position].cat_id)
        }

        contentView.findViewById<TextView>(R.id.dismiss_tv).setOnClickListener {
            reportPopupWindow?.dismiss()
        }
        reportPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        reportPopupWindow?.setBackgroundDrawable(BitmapDrawable())
        reportPopupWindow?.isOutsideTouchable = true
        reportPopupWindow?.isFocusable = true
        reportPopupWindow?.contentView = contentView
        // Measures the content with unspecified specs before showing.
        reportPopupWindow?.contentView?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        reportPopupWindow?.contentView?.measuredWidth
        if (reportPopupWindow?.isShowing!!) {
            reportPopupWindow?.dismiss()
        } else {
            reportPopupWindow?.showAtLocation(it, Gravity.BOTTOM, 0, 0)
            wLayoutParams=activity?.window?.attributes
            activity?.window?.attributes=wLayoutParams
        }
    }

    /**
     * Switches the teacher filter and reloads from page 1, replacing the current list when the
     * response arrives.
     */
    fun setData(teacher: Int) {
        this.teacher = teacher
        page = 1
        presenter?.LoadMoodCircle(context!!, uid, 1, 1, teacher)
    }
}
