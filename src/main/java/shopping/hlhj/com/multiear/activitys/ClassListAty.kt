/*
 * Shows a paged list of articles for one category, with the category id taken from the intent.
 * Pull-to-refresh resets the page counter and load-more advances it. Each change asks the
 * presenter for that page. The presenter returns the items through showArticleList, which uses the
 * current page to either replace or extend the list the adapter shows. The right text button opens
 * ArticleMoreAty for the same category.
 */
package shopping.hlhj.com.multiear.activitys

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView

import kotlinx.android.synthetic.main.aty_classlist.*

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.adapter.ClassListAdp
import shopping.hlhj.com.multiear.bean.ArticleListBean
import shopping.hlhj.com.multiear.presenter.ClassListPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.ClassListView

class ClassListAty : BaseActivity<ClassListView, ClassListPresenter>(), ClassListView {


    private var classListAdp: ClassListAdp? = null
    /**
     * A 1-based page number shared by the refresh and load-more handlers and by showArticleList,
     * which reads it to choose between replacing and appending.
     */
    private var page = 1
    private val uid: Int? by lazy { SPUtils.getUser(application).uid }

    /**
     * The adapter holds this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private val classListDatas: ArrayList<ArticleListBean.DataBean> = ArrayList()
    private var cate_id = 0
    private var title: String? = null


    override fun initView() {
        btRight.visibility = View.GONE
        btRightText.text = "查看更多"
        classListAdp = ClassListAdp(classListDatas, 1)
        listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) as RecyclerView.LayoutManager?
        listView.adapter = classListAdp
        // Falls back to category 1 when the "id" extra is missing.
        cate_id = intent.getIntExtra("id", 1)
        title = intent.getStringExtra("title")
    }

    override fun logicStart() {
        presenter?.LoadArticleList(this, 0, cate_id, page)
    }

    override fun setListener() {
        btLeft.setOnClickListener { finish() }
        spView.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                page = 1
                presenter?.LoadArticleList(this@ClassListAty, 0, cate_id, page)
                spView.onFinishFreshAndLoad()
            }

            override fun onLoadmore() {
                // For example, two load-mores after the first page request page 3, and that result
                // is appended to the list.
                page++
                presenter?.LoadArticleList(this@ClassListAty, 0, cate_id, page)
                spView.onFinishFreshAndLoad()
            }
        })
        btRightText.setOnClickListener {
            val intent = Intent(this, ArticleMoreAty::class.java)
            intent.putExtra("id", cate_id)
            startActivity(intent)
        }
    }


    override fun initData() {
        spView.setHeader(DefaultHeader(this))
        spView.setFooter(DefaultFooter(this))
        tvTittle?.text = title
    }

    override fun bindView(): ClassListView {
        return this
    }

    override fun createPresenter(): ClassListPresenter {
        return ClassListPresenter()
    }

    override fun getContentId(): Int {
        return R.layout.aty_classlist
    }

    /**
     * When page is 1 the list is cleared and filled again; on any other page the results are
     * appended. An empty result on page 1 therefore leaves an empty list.
     */
    override fun showArticleList(articleListBean: List<ArticleListBean.DataBean>) {

        //刷新
        if (page == 1) {
            classListDatas.clear()
            classListDatas.addAll(articleListBean)
        } else {
            //加载
            classListDatas.addAll(articleListBean)
        }
        classListAdp?.notifyDataSetChanged()

    }
}
