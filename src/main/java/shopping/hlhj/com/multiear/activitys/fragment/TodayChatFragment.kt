/*
 * Shows a paged, pull-to-refresh list of posts and lets the user open, like, share, comment on or
 * delete each one. logicStart wires everything: it builds the share helper and dialog, creates the
 * adapter over the datas list, and registers the click, editor and refresh listeners. Its final
 * autoRefresh triggers the first load. Results come back through showresult, while showCommentMsg
 * and showGoodMsg start another refresh so that counts reload from page 1. The callbacks share
 * datas, page and talk_id; talk_id is set by a comment tap and read when the comment field sends.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.ShardLogin.ShardHelper
import shopping.hlhj.com.multiear.activitys.MainActivity
import shopping.hlhj.com.multiear.activitys.TodayDetailActivity
import shopping.hlhj.com.multiear.activitys.adapter.TodayChatAdp
import shopping.hlhj.com.multiear.bean.TodayChatListBean
import shopping.hlhj.com.multiear.constant.Constans
import shopping.hlhj.com.multiear.dialog.ShareDialog
import shopping.hlhj.com.multiear.presenter.TodayChatPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.views.TodayChatFragmentView

class TodayChatFragment : MyBaseFgm<TodayChatFragmentView, TodayChatPresenter>(), TodayChatFragmentView {
    override fun getContentId()=R.layout.fgm_today_chat
    override fun initView() {
    }
    override fun setListener() {
    }
    /**
     * Created in logicStart, so it is null until then; later calls that can run earlier use ?. on
     * it.
     */
    private var moodCircleAdp: TodayChatAdp? = null
    var shardHelper:ShardHelper?=null
    /**
     * Id of the post whose comment button was tapped last. It stays 0 until such a tap, and a
     * comment sent before one goes out with talk_id 0.
     */
    var talk_id=0
    var  shareDialog:ShareDialog?=null
    override fun showCommentMsg(msg: String) {
        // autoRefresh ends in onRefresh, which resets page to 1 and reloads, so the new comment
        // shows up in the list.
        rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        ToastUtil.showCenterTextToast(context,msg)
    }

    /**
     * Same reload as after a comment, but without a toast.
     */
    override fun showGoodMsg(msg: String) {
        rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * A page-1 response replaces the list, so a refresh shows page 1 only and load-more pages
     * accumulate.
     */
    override fun showresult(msg: TodayChatListBean) {
        if (page == 1) datas.clear()
        datas.addAll(msg.data)
        moodCircleAdp?.notifyDataSetChanged()
    }

    override fun createPresenter(): TodayChatPresenter {
        return TodayChatPresenter()
    }

    override fun bindView(): TodayChatFragmentView {
        return this
    }

    /**
     * The adapter is given this same list instance, so showresult changes it in place and only has
     * to notify the adapter. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private val datas = ArrayList<TodayChatListBean.DataBean>()
    private var page = 1

    override fun logicStart() {
        // The hosting context is cast to Activity for both helpers, which assumes the fragment is
        // attached to an Activity.
        shardHelper= ShardHelper(context as Activity?)
        shareDialog= ShareDialog(context as Activity?)
        shardHelper?.initWx()
        shardHelper?.initShardQQ(object:IUiListener{
            override fun onComplete(p0: Any?) {
            }
            override fun onCancel() {
            }
            override fun onError(p0: UiError?) {
            }

        })

        shareDialog?.setOnItemclickListener(object : ShareDialog.OnItemclickListener {
            override fun callbacklistener(type:Int) {
                //type 0 微信圈 type 1 微信好友 type2 qq空间 type3 qq
                shardHelper?.setShardurl(MainActivity.share_url)
                if(type==0){
                    shardHelper?.shareWeixinFriend(true)
                }else if (type==1){
                     shardHelper?.shareWeixinFriend(false)
                }else if (type==2){
                    shardHelper?.shardzone()
                }else if (type==3){
                    shardHelper?.shareToQQ()
                }
            }
        })
        var user = SPUtils.getUser(activity?.application)
        var identity=user.getIdentity()
        moodCircleAdp = TodayChatAdp(datas ,identity)
        rootView.findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        rootView.findViewById<RecyclerView>(R.id.listView).adapter = moodCircleAdp
        // A row tap opens the detail screen with that post's talk_id and good_id, looked up by
        // adapter position.
        moodCircleAdp!!.setOnItemClickListener( object  :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val intent =Intent(activity!!, TodayDetailActivity::class.java)
                intent.putExtra("talk_id", datas!![position].talk_id)
                intent.putExtra("good_id", datas!![position].good_id)
                activity!!.startActivity(intent)
            }
        })
        moodCircleAdp!!.setOnItemChildClickListener ( object  :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapteradapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The like type depends on good_id. For example, good_id 7 (already liked) sends
                // type 0, while good_id 0 sends type 1.
                if (view!!.id == R.id.good_num_tv) {
                    var  type=1//1 点赞
                    //类型 0是取消，1是点赞文章
                    if (datas!![position].good_id>0){
                        type=0//取消
                    }
                    presenter?.talkGood(context!!, SPUtils.getUser(activity?.application).uid,datas[position].talk_id,type)
                } else if (view!!.id == R.id.share_num_tv) {
                    shardHelper?.setShardtitle(datas[position].title)
                    shardHelper?.setShardContent(datas[position].content)
                    shareDialog?.showDialog()

                } else if (view!!.id == R.id.comment_num_tv) {
                    // Shows the comment input and remembers which post the next sent comment
                    // belongs to.
                    rootView.findViewById<LinearLayout>(R.id.ll_today_comment_et).visibility=View.VISIBLE
                    talk_id=datas[position].talk_id
                }
            }
        })

        // The adapter reports a delete request with the post id, and delTalk runs only when the
        // user confirms in the dialog.
        moodCircleAdp?.setOnClicc(object :TodayChatAdp .OnClick{
            override fun onclikclistener(talk_id: Int) {
                val dialog = AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确认删除？")
                        .setPositiveButton("确认") {
                            di, i ->
                            delTalk(talk_id)

                        }
                        .setNegativeButton("取消", null)
                        .create()
                dialog.show()
                // BUTTON1 and BUTTON2 are the positive and negative buttons. They exist only once
                // the dialog has been shown, so the colouring has to come after dialog.show().
                dialog.getButton(android.content.DialogInterface.BUTTON1).setTextColor(Color.BLUE)
                dialog.getButton(android.content.DialogInterface.BUTTON2).setTextColor(Color.BLUE)
            }
        })
        // The listener always returns true, so every editor action is consumed, including ones
        // that are not a send.
        rootView.findViewById<EditText>(R.id.edit_comment).setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            // 4: send action
            if (4 == actionId) {
                // The text is read before the field is cleared on the next line. It is sent with
                // the talk_id from the last comment tap.
                presenter?.talkComment(context!!, talk_id, SPUtils.getUser(activity?.application).uid,0, rootView.findViewById<EditText>(R.id.edit_comment).text.toString())
                rootView.findViewById<EditText>(R.id.edit_comment).setText("")
            }
            true
        })
        rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // page must reset before the request, since showresult replaces the list only
                // for page 1.
                page = 1
                presenter!!.publishResult(activity!!, page, "", SPUtils.getUser(activity?.application).uid, -1)
                // The refresh indicator closes as soon as the request is issued, not when
                // showresult receives the data.
                rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request. For example, after a refresh page
                // is 1, so the first load-more asks for page 2.
                page++
                presenter!!.publishResult(activity!!, page, "", SPUtils.getUser(activity?.application).uid, -1)
                rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            }
        })
        // The first load: this triggers onRefresh once the listeners above are in place.
        rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }



    fun delTalk( talk_id:Int) {
        // Posts the user's uid and the post id. The server's msg is toasted in both cases, but
        // only code 0 reloads the list.
        val request = OkGo.post<String>(Constans.TALK_DELETE)
        request.params("uid", SPUtils.getUser(activity?.application).uid).params("talk_id", talk_id)
        request.execute(object : com.lzy.okgo.callback.StringCallback() {
            override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                val  jsonObject = JSON.parseObject(response.body())
                // getInteger returns a nullable value, so a missing code compares unequal to 0 and
                // takes the else branch.
                if (jsonObject.getInteger("code") == 0) {
                    Toast.makeText(context, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show()
                    rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
                } else {
                    Toast.makeText(context, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show()
                }

            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

}
