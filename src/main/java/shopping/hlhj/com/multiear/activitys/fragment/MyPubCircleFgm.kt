/*
 * Shows a paged list of mood posts for the user whose id arrives in the fragment's "uid" argument,
 * fetched through MyPubCirclePresenter and delivered back to MyMoodCircleData. The shared page
 * field drives the paging. Each reload path (resume, pull-to-refresh, EventBus String events,
 * delete result) sets it to 1 before calling LoadMoodCircle, and load-more increments it.
 * MyMoodCircleData then either replaces or extends datas. Deleting a post goes from the adapter
 * callback to a confirm dialog, then to LoadDelResult, and its answer lands in showResult.
 * EventBus registration spans onCreate to onDestroy.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.MoodListAty
import shopping.hlhj.com.multiear.activitys.MyPubAty
import shopping.hlhj.com.multiear.activitys.adapter.MyPubMoodAdapter
import shopping.hlhj.com.multiear.bean.MoodCircleBean
import shopping.hlhj.com.multiear.custom.GridTwoSpaceItemDecoration
import shopping.hlhj.com.multiear.presenter.MyPubCirclePresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.views.MyPubCircleView

class MyPubCircleFgm : MyBaseFgm<MyPubCircleView, MyPubCirclePresenter>(), MyPubCircleView {
    /**
     * Built in initView over datas, so the adapter and this fragment share one list object.
     */
    private var adp: MyPubMoodAdapter? = null
    /**
     * 1-based page number; MyMoodCircleData reads it to choose between replacing and appending, so
     * it must be set before each load call.
     */
    private var page = 1
    /**
     * Backing list for the adapter; item clicks index into it by position.
     */
    private val datas = arrayListOf<MoodCircleBean.DataBean>()
    override fun showResult(msg: String) {
        ToastUtil.showTextToast(context, "删除成功")
        // The incoming message is not shown. A fixed text is toasted and the first page is
        // requested again.
        page = 1
        presenter?.LoadMoodCircle(context!!, arguments?.getInt("uid", 0)!!, page, 1, 0)
    }

    /**
     * Runs on the main thread for every posted String, whatever its text. A matching "发布心情成功"
     * event therefore also reaches refresh below, and both request page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun inisss(msg: String) {
        page = 1
        // If the "uid" key is absent, getInt gives 0; the !! throws only when arguments itself is
        // null.
        presenter?.LoadMoodCircle(context!!, arguments?.getInt("uid", 0)!!, page, 1, 0)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy, so the two subscribers fire only between these
        // calls.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        adp = MyPubMoodAdapter(datas)
        // fromType is read once here: 1 gives a two-column grid with a 10-unit spacing decoration,
        // and any other value gives a vertical list.
        if (MyPubAty.fromType == 1){
            getRootView().findViewById<RecyclerView>(R.id.listView).layoutManager =GridLayoutManager(context,2)
            getRootView().findViewById<RecyclerView>(R.id.listView).addItemDecoration(GridTwoSpaceItemDecoration(10))
        }else{
            getRootView().findViewById<RecyclerView>(R.id.listView).layoutManager =LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        }

        getRootView().findViewById<RecyclerView>(R.id.listView).adapter = adp
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads the first page and replaces the list.
        page = 1
        presenter?.LoadMoodCircle(context!!, arguments?.getInt("uid", 0)!!, page, 1, 0)
    }

    override fun logicStart() {
        getRootView().findViewById<SpringView>(R.id.spView).setHeader(DefaultHeader(context))
        getRootView().findViewById<SpringView>(R.id.spView).setFooter(DefaultFooter(context))

        // Like every other load, the first one reads the "uid" argument (the page's owner).
        presenter?.LoadMoodCircle(context!!, arguments?.getInt("uid", 0)!!, page, 1, 0)
        // The adapter passes the mood id of the item to delete. Inside the positive-button lambda,
        // context is this callback's parameter, not the fragment's.
        adp?.setListener(object : MyPubMoodAdapter.DelMood {
            override fun showResult(context: Context?, mood_id: Int) {
                val dialog = android.app.AlertDialog.Builder(this@MyPubCircleFgm.context)
                        .setTitle("提示")
                        .setMessage("确认删除？")
                        .setPositiveButton("确认", DialogInterface.OnClickListener { di, which -> presenter?.LoadDelResult(context!!, this@MyPubCircleFgm.arguments?.getInt("uid", 0)!!, mood_id) })
                        .setNegativeButton("取消", null).create()

                dialog.show()
                // AlertDialog creates its buttons during show(), so recoloring has to come after
                // dialog.show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE)
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE)
            }
        })
    }

    override fun setListener() {
        getRootView().findViewById<SpringView>(R.id.spView)?.setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {
                // Incremented before the request so that MyMoodCircleData appends the response.
                page++
                presenter?.LoadMoodCircle(this@MyPubCircleFgm.context!!, this@MyPubCircleFgm.arguments?.getInt("uid", 0)!!, page, 1, 0)
                // The spring view is finished as soon as the request is issued, not when the data
                // arrives.
                rootView.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
            }

            override fun onRefresh() {
                page = 1
                presenter?.LoadMoodCircle(this@MyPubCircleFgm.context!!, this@MyPubCircleFgm.arguments?.getInt("uid", 0)!!, page, 1, 0)
                rootView.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
            }
        })
        adp?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, MoodListAty::class.java)
            // Valid only while datas is the adapter's list; positions map one-to-one onto it.
            val bean = datas[position]
            intent.putExtra("id", bean.id)
            context?.startActivity(intent)
        }
    }

    override fun bindView(): MyPubCircleView {
        return this
    }

    override fun createPresenter(): MyPubCirclePresenter {
        return MyPubCirclePresenter()
    }

    override fun MyMoodCircleData(moodCircleBean: List<MoodCircleBean.DataBean>) {
        // Example: page 1 returning 10 items leaves 10 rows, and then page 2 returning 10 gives
        // 20. An empty later page leaves the list unchanged, but page stays incremented.
        if (page == 1) {
            datas.clear()
            datas.addAll(moodCircleBean)

        } else {
            datas.addAll(moodCircleBean)
        }
        this.adp?.notifyDataSetChanged()
    }

    /**
     * This handler also receives every String event. It runs off the main thread and reloads the
     * first page only for this exact message.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun refresh(msg: String) {
        // Exact text match; any other String event leaves the list alone here.
        if (msg.equals("发布心情成功")) {
            page = 1
            presenter?.LoadMoodCircle(context!!, arguments?.getInt("uid", 0)!!, page, 1, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getContentId(): Int {
        return R.layout.fgm_mypub_circle
    }
}
