/*
 * Shows article categories in a three-column grid and opens ClassListAty with a category's id and
 * cate_name when it is tapped. The presenter's LoadArticleType fetches the list at start and on
 * pull-to-refresh. Its result arrives in showArticleType, which replaces 文章数据 and notifies 文章适配器.
 * initView has to run before setListener, because the click listener is attached through a safe
 * call on the adapter that initView creates.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.ClassListAty
import shopping.hlhj.com.multiear.activitys.adapter.TextListAdapter
import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean
import shopping.hlhj.com.multiear.presenter.ArticleTypePresenter
import shopping.hlhj.com.multiear.views.TextFragmentView

class TextFragment : MyBaseFgm<TextFragmentView,ArticleTypePresenter>(), TextFragmentView {
    private var 文章适配器:TextListAdapter?=null
    /**
     * Shared with the adapter by reference; showArticleType changes it in place rather than
     * reassigning it, so the adapter sees each update.
     */
    private val 文章数据= arrayListOf<ArticleAdMoodTypeBean.DataBean>()
    override fun initView() {
        文章适配器=TextListAdapter(文章数据)
        rootView.findViewById<RecyclerView>(R.id.listView).layoutManager=GridLayoutManager(context,3)
        rootView.findViewById<RecyclerView>(R.id.listView).adapter=文章适配器
        rootView.findViewById<SpringView>(R.id.springview)?.setHeader(DefaultHeader(context))
    }

    override fun logicStart() {
        presenter?.LoadArticleType(context!!)
    }

    override fun setListener() {
       文章适配器?.setOnItemClickListener { adapter, view, i ->
           val intent=Intent(context,ClassListAty::class.java)
           intent.putExtra("id",文章数据[i].id)
           intent.putExtra("title",文章数据[i].cate_name)
           context?.startActivity(intent)
       }
        rootView.findViewById<SpringView>(R.id.springview)?.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                presenter?.LoadArticleType(context!!)
                // The spinner closes as soon as the request is sent, without waiting for
                // showArticleType.
                rootView.findViewById<SpringView>(R.id.springview).onFinishFreshAndLoad()
            }

            // Nothing is loaded here; every fetch replaces the whole list.
            override fun onLoadmore() {

            }
        })
    }

    override fun bindView(): TextFragmentView =this

    override fun createPresenter(): ArticleTypePresenter=ArticleTypePresenter()

    override fun showArticleType(articleAdMoodTypeBean: List<ArticleAdMoodTypeBean.DataBean>) {
        // Clearing first makes each result a full replacement, so a refresh never duplicates
        // categories.
        文章数据.clear()
        文章数据.addAll(articleAdMoodTypeBean)
        文章适配器?.notifyDataSetChanged()
    }

    override fun getContentId(): Int= R.layout.fgm_artical
}
