/*
 * Shows a paged list of BBWBean entries for the logged-in user, whose uid is read from SPUtils on
 * every request, not from arguments. The first page loads in logicStart, and the SpringView
 * gestures either reset page to 1 or increment it before calling loadBBWdata with a fixed 0 as its
 * second argument. The presenter answers through showBBWList, which replaces datas on page 1 and
 * appends otherwise. There is no EventBus or resume reload.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.adapter.MindHelpListAdp
import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.presenter.MyPubMindPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.MyPubMindView

class MyPubMindFgm : MyBaseFgm<MyPubMindView, MyPubMindPresenter>(), MyPubMindView {

    /**
     * Shared with the adapter created in initView; showBBWList mutates this same list.
     */
    private val datas = arrayListOf<BBWBean.DataBean>()
    private var adp: MindHelpListAdp? = null
    /**
     * 1-based page; showBBWList reads it to decide between replace and append.
     */
    private var page = 1
    override fun initView() {
        adp = MindHelpListAdp(datas)
        getRootView().findViewById<RecyclerView>(R.id.listView).adapter = adp
        getRootView().findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(this@MyPubMindFgm.context, LinearLayoutManager.VERTICAL, false)
        getRootView().findViewById<SpringView>(R.id.spView).setHeader(DefaultHeader(context))
        getRootView().findViewById<SpringView>(R.id.spView).setFooter(DefaultFooter(context))
    }

    override fun logicStart() {
        // Uses page as it stands, 1 on first start, and needs activity to be attached for the
        // stored user lookup.
        presenter?.loadBBWdata(context!!, 0, SPUtils.getUser(activity!!.application).uid,page)
    }

    override fun setListener() {
        getRootView().findViewById<SpringView>(R.id.spView).setListener(object :SpringView.OnFreshListener{
            override fun onLoadmore() {
                // Raised before the request so the response is appended.
                page ++
                presenter?.loadBBWdata(context!!, 0, SPUtils.getUser(activity!!.application).uid,page)
                // Finishes the pull animation right after issuing the request, before any data
                // returns.
                rootView.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
            }

            override fun onRefresh() {
                page = 1
                presenter?.loadBBWdata(context!!, 0, SPUtils.getUser(activity!!.application).uid,page)
                rootView.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
            }

        })
    }

    override fun getContentId(): Int {
        return R.layout.fgm_mypub_mind
    }

    override fun bindView(): MyPubMindView {
        return this
    }

    override fun createPresenter(): MyPubMindPresenter {
        return MyPubMindPresenter()
    }

    /**
     * Example: page 1 with 8 entries leaves 8, and then page 2 with 8 leaves 16. Pulling to
     * refresh resets to the next page-1 result.
     */
    override fun showBBWList(bbwBean: List<BBWBean.DataBean>) {
        if (page == 1){
            datas.clear()
            datas.addAll(bbwBean)
        }else{
            datas.addAll(bbwBean)
        }
        this.adp?.notifyDataSetChanged()
    }
}
