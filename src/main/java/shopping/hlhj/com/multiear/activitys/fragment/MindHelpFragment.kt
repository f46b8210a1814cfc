/*
 * Shows a horizontal strip of help categories above a vertical list of posts that supports
 * pull-to-refresh and load-more. The category list arrives through showType, and each page of
 * posts arrives through showBBWList. Both adapters are given the fragment's own lists and
 * selection map, so callbacks change that shared state and then call notifyDataSetChanged. The
 * page counter is shared by the refresh, load-more and category-click handlers, and showBBWList
 * reads it to decide whether a result replaces the list or is added to it.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.adapter.MindHelpCatAdp
import shopping.hlhj.com.multiear.activitys.adapter.MindHelpListAdp
import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.bean.HelpTypeBean
import shopping.hlhj.com.multiear.presenter.MindHelpPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.MindHelpView

class MindHelpFragment : MyBaseFgm<MindHelpView, MindHelpPresenter>(), MindHelpView {


    private var mindListAdp: MindHelpListAdp? = null
    private var mindCatAdp: MindHelpCatAdp? = null

    private val datas = ArrayList<BBWBean.DataBean>()
    private val catDatas = ArrayList<HelpTypeBean.DataBean>()
    /**
     * Maps each category position to whether it is selected; MindHelpCatAdp is given this same map
     * in initView, so changes made here appear after notifyDataSetChanged.
     */
    private val catHash = HashMap<Int, Boolean>()

    /**
     * Page number starting at 1, sent with a page size of 10 on every LoadBBWList call;
     * showBBWList compares it with 1 to choose between replacing and appending.
     */
    private var page = 1
    private var cateId = 0
    override fun showType(articleAdMoodTypeBean: List<HelpTypeBean.DataBean>) {
        catDatas.addAll(articleAdMoodTypeBean)
        //初始化当前选中
        catDatas.forEachIndexed { index, dataBean ->
            if (index == 0) {
                catHash.put(index, true)
            } else {
                catHash.put(index, false)
            }
        }
        // The adapter is created in initView, so it is null if this callback runs before that.
        if (mindCatAdp != null) {
            mindCatAdp!!.notifyDataSetChanged()
        }
    }

    override fun initView() {
        mindListAdp = MindHelpListAdp(datas)
        getRootView()!!.findViewById<RecyclerView>(R.id.listView).adapter = mindListAdp
        getRootView()!!.findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        )
        //分类
        mindCatAdp = MindHelpCatAdp(catDatas, catHash)
        getRootView()!!.findViewById<RecyclerView>(R.id.listMineView).adapter = mindCatAdp
        getRootView()!!.findViewById<RecyclerView>(R.id.listMineView).layoutManager =
                LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
        )
        getRootView()!!.findViewById<SpringView>(R.id.spView).header = DefaultHeader(context)
        getRootView()!!.findViewById<SpringView>(R.id.spView).footer = DefaultFooter(context)
    }

    override fun createPresenter(): MindHelpPresenter {
        return MindHelpPresenter()
    }

    override fun bindView(): MindHelpView {
        return this
    }

    override fun getContentId(): Int {
        return R.layout.aty_mind_help
    }

    override fun logicStart() {
        presenter?.LoadArticleAdMoodType(context!!)
        presenter?.LoadBBWList(context!!, SPUtils.getUser(activity?.application).uid, 10, page)
    }

    override fun setListener() {

        mindCatAdp?.setListener(object : MindHelpCatAdp.OnClick {
            override fun onClikc(cate_id: Int, view: TextView, p: Int) {
                cateId = cate_id
                // Resetting to page 1 makes the next showBBWList clear the old posts instead of
                // adding to them.
                page = 1
                presenter?.LoadBBWList(context!!, SPUtils.getUser(activity?.application).uid, 10, page)
                // Walks keys 0 until size, the same indices showType filled, so that only the
                // tapped position p stays true.
                for (i in 0 until catHash.size) {
                    catHash.put(i, i == p)
                }
                if (mindCatAdp != null) {
                    mindCatAdp!!.notifyDataSetChanged()
                }
            }

        })
        getRootView()?.findViewById<SpringView>(R.id.spView)!!.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                // Going back to page 1 makes the reply replace the list rather than extend it.
                page = 1
                presenter?.LoadBBWList(context!!, SPUtils.getUser(activity?.application).uid, 10, page)
                getRootView()!!.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
            }

            override fun onLoadmore() {
                // Advances before the request, so the second load-more asks for page 3 and
                // showBBWList appends that result.
                page++
                presenter?.LoadBBWList(
                        context!!,
                        SPUtils.getUser(activity?.application).uid,
                        10,
                        page
                )
                getRootView()!!.findViewById<SpringView>(R.id.spView).onFinishFreshAndLoad()
            }

        })
    }


    override fun showBBWList(bbwBean: List<BBWBean.DataBean>) {
        // Page 1 replaces the list; otherwise items are appended, so 10 rows plus a 10-row page 2
        // gives 20.
        if (page == 1) {
            datas.clear()
            datas.addAll(bbwBean)
        } else {
            datas.addAll(bbwBean)
        }
        if (mindListAdp != null) {
            mindListAdp!!.notifyDataSetChanged()
        }
    }

    override fun reportSuccess(msg: String) {
    }
}
