/*
 * Shows a paged list of talk posts fetched by the presenter's myPublishResult for the stored user
 * and the to_uid argument. It also lets the user toggle likes, delete posts after a confirm dialog
 * and open a detail screen. Every reload goes through the refresh layout: onResume, a like result,
 * a comment message and a successful delete all call autoRefresh, whose onRefresh resets page to
 * 1. showresult then fills the shared datas list that the adapter renders. logicStart must build
 * the adapter before results arrive, because showresult only notifies it through a safe call.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.TodayDetailActivity
import shopping.hlhj.com.multiear.activitys.adapter.TodayChatAdp
import shopping.hlhj.com.multiear.bean.TodayChatListBean
import shopping.hlhj.com.multiear.constant.Constans
import shopping.hlhj.com.multiear.presenter.TodayChatPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.views.TodayChatFragmentView

class MyTodayChatFragment :MyBaseFgm<TodayChatFragmentView,TodayChatPresenter>(), TodayChatFragmentView {
    /**
     * Created in logicStart with the current user's identity; until then it is null and notify
     * calls on it are skipped.
     */
    private var moodCircleAdp:TodayChatAdp?=null
    /**
     * Shared by reference with the adapter; the click handlers index into it by adapter position,
     * so it must stay in step with what is shown.
     */
    private val datas=ArrayList<TodayChatListBean.DataBean>()
    /**
     * 1-based page sent to myPublishResult; onLoadMore pre-increments it, so the first load-more
     * after a refresh asks for page 2.
     */
    private var  page=1

    override fun showCommentMsg(msg: String) {
        // Reloads from page 1 so the new comment shows, then reports the presenter's message.
        rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        ToastUtil.showCenterTextToast(context,msg)
    }
    override fun showGoodMsg(msg: String) {
        // The new like state is not edited locally; it comes from the refreshed list.
        rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
   }
    override fun showresult(msg: TodayChatListBean) {
        // A page-1 result replaces the list, so load-more pages accumulate.
        if (page == 1) datas.clear()
        datas.addAll(msg.data)
        moodCircleAdp?.notifyDataSetChanged()
    }

    override fun logicStart() {
        moodCircleAdp=TodayChatAdp(datas,SPUtils.getUser(activity?.application).identity)
        rootView.findViewById<RecyclerView>(R.id.listView).layoutManager= LinearLayoutManager(context!!,LinearLayoutManager.VERTICAL,false)
        rootView.findViewById<RecyclerView>(R.id.listView).adapter=moodCircleAdp
        // Opens the detail screen for the tapped post, passing its talk_id and good_id as extras.
        moodCircleAdp?.setOnItemClickListener { _, _, i ->
            val intent= Intent(activity!!,TodayDetailActivity::class.java)
            intent.putExtra("talk_id",datas[i].talk_id)

            intent.putExtra("good_id",datas[i].good_id)
            activity!!.startActivity(intent)
        }




        moodCircleAdp?.setOnItemChildClickListener { adapter, view, i ->
            when(view.id){
                R.id.good_num_tv->{
                   // A good_id of 0 or below counts as not liked, so 1 is sent to like; any
                   // positive good_id sends 0 to unlike.
                   val msg=if (datas[i].good_id<=0)1 else 0
                    presenter?.talkGood(context!!,SPUtils.getUser(activity?.application).uid,datas[i].talk_id,msg)
                }
        }
        }
        // Only the dialog's positive button calls delTalk; the negative button just dismisses it.
        moodCircleAdp?.setOnClicc(object :TodayChatAdp.OnClick{
            override fun onclikclistener(talk_id:Int) {
                val mainAlertDialog = AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确认删除？")
                        .setPositiveButton("确认") { di, i -> delTalk(talk_id) }
                        .setNegativeButton("取消", null)
                        .create()

                mainAlertDialog.show()
                // AlertDialog buttons exist only once the dialog is shown, so the colours are set
                // after show.
                mainAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)//设置按钮字体颜色
                mainAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE)//设置按钮字体颜色
            }

        })
    }

    /**
     * Posts the current uid and talk_id; a response code of 0 shows the server message and reloads
     * the list, while any other code shows the message without reloading.
     */
    fun delTalk(talk_id: Int){
        OkGo.post<String>(Constans.TALK_DELETE).params("uid",SPUtils.getUser(activity?.application).uid)
                .params("talk_id",talk_id).execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        var json= JSON.parseObject(response.body())
                        if(json.getInteger("code")==0){
                            Toast.makeText(context,json.getString("msg"),Toast.LENGTH_SHORT).show()
                            rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
                            return
                        }
                        Toast.makeText(context,json.getString("msg"),Toast.LENGTH_SHORT).show()
                    }
                })
    }

    override fun initView() {

    }

    override fun setListener() {

        // One listener serves both gestures, which send the same arguments and differ only in the
        // page number.
        rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                 // to_uid comes from the fragment arguments, which must be supplied when the
                 // fragment is created.
                 presenter!!.myPublishResult(context!!,++page,"",SPUtils.getUser(activity?.application).uid,arguments!!.getInt("to_uid"))

                // The load-more spinner closes as soon as the request is issued, not when
                // showresult arrives.
                rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore();
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // This reset is what lets the page-1 branch in showresult discard stale rows.
                page=1
                presenter!!.myPublishResult(context!!,page,"",SPUtils.getUser(activity?.application).uid,arguments!!.getInt("to_uid"))
                rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh();
            }
        })




    }

    override fun bindView(): TodayChatFragmentView=this

    override fun createPresenter(): TodayChatPresenter=TodayChatPresenter()

    override fun onResume() {
        super.onResume()
        // Each return to the screen re-runs the refresh path, so the list starts again from page
        // 1.
        rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    override fun getContentId(): Int= R.layout.fgm_today_chat
}
