/*
 * Hosts the community tab: a tab strip over a pager that holds one TodayChatFragment page, plus
 * buttons for publishing and searching. initView builds the pager, setListener wires the two
 * buttons, and logicStart does nothing here.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View

import kotlinx.android.synthetic.main.fgm_community.view.*

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.PubTodayChatAty
import shopping.hlhj.com.multiear.activitys.SearchTodayChatAty
import shopping.hlhj.com.multiear.activitys.adapter.FgmTodayChatPagerAdp
import shopping.hlhj.com.multiear.presenter.CommunityPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.views.CommunityView

class CommunityFgm : MyBaseFgm<CommunityView, CommunityPresenter>(), CommunityView {
    override fun bindView(): CommunityView {
        return this
    }

    private var pagerAdp: FgmTodayChatPagerAdp? = null
    private val fgmlist = ArrayList<Fragment>()
    override fun createPresenter(): CommunityPresenter {
        return CommunityPresenter()
    }

    override fun initView() {
        fgmlist.add(TodayChatFragment())
        // childFragmentManager is used because the pages live inside this fragment.
        pagerAdp = FgmTodayChatPagerAdp(fgmlist, childFragmentManager)
        rootView.viewPager.adapter = pagerAdp
        // The tab titles are taken from the pager adapter.
        rootView.tabLayout.setupWithViewPager(rootView.viewPager)
    }


    override fun logicStart() {

    }

    override fun setListener() {
        rootView.iv_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The user is read from storage on every tap, so a change of identity takes effect
                // without recreating the fragment.
                val user = SPUtils.getUser(activity?.application)
                // An identity of 0 gets a toast and stops here. Any other value opens the publish
                // screen.
                if (user.identity == 0) {
                    ToastUtil.showTextToast(context, "只有导师才可以发布杂谭哦")
                    return
                }
                val intent = Intent(activity, PubTodayChatAty::class.java)
                startActivity(intent)
            }
        })
        rootView.btSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(activity, SearchTodayChatAty::class.java)
                startActivity(intent)
            }
        })
    }

    override fun getContentId(): Int {
        return R.layout.fgm_community
    }
}
