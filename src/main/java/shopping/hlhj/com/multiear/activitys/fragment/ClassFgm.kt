/*
 * Shows the course screen: a banner, a three-column category grid and a paged course list inside a
 * pull-to-refresh container. initView wires the adapters to backing lists, and logicStart asks the
 * presenter for all three datasets. The presenter answers through the ClassView callbacks, which
 * refill those same lists and notify the adapters. The page field is shared state: refresh resets
 * it to 1, load-more increments it, and getClassList reads it to decide between replacing and
 * appending.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.youth.banner.loader.ImageLoader

import java.io.Serializable

import kotlinx.android.synthetic.main.fgm_class.view.*

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.ClassDetailAty
import shopping.hlhj.com.multiear.activitys.ClassListAty
import shopping.hlhj.com.multiear.activitys.ClassMoreAty
import shopping.hlhj.com.multiear.activitys.adapter.CatAdp
import shopping.hlhj.com.multiear.activitys.adapter.ClassListAdp
import shopping.hlhj.com.multiear.bean.ArticleListBean
import shopping.hlhj.com.multiear.bean.BannerBean
import shopping.hlhj.com.multiear.bean.HomeTypeBean
import shopping.hlhj.com.multiear.presenter.ClassPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.ClassView

class ClassFgm : MyBaseFgm<ClassView, ClassPresenter>(), ClassView {
    override fun bindView(): ClassView {

        return this
    }

    /**
     * Both adapters are null until initView runs, so later uses go through safe calls.
     */
    private var catAdp: CatAdp? = null
    private var classListAdp: ClassListAdp? = null
    /**
     * These are the lists handed to the adapters. The callbacks change them in place instead of
     * replacing them, so the adapters keep rendering the same instances.
     */
    private val catDatas = ArrayList<HomeTypeBean.DataBean>()
    private val classlist = ArrayList<ArticleListBean.DataBean>()
    private val classListDatas = ArrayList<String>()
    /**
     * Page number of the course list. It is changed before a request is sent, and getClassList
     * reads it when the result arrives, so a response counts as page 1 or a later page by the
     * value at that moment.
     */
    var page = 1

    /**
     * Runs once on first access, after the fragment is attached, so uid keeps this value for the
     * fragment's lifetime.
     */
    val uid: Int? by lazy {
        val user = SPUtils.getUser(activity?.application)
        user.uid
    }

    override fun createPresenter(): ClassPresenter {
        return ClassPresenter()
    }


    override fun initView() {
        rootView.springview.header = DefaultHeader(context)
        rootView.springview.footer = DefaultFooter(context)
        catAdp = CatAdp(catDatas)
        rootView.catRecycler.adapter = catAdp
        rootView.catRecycler.isNestedScrollingEnabled = false
        // Three columns, so for example nine categories fill three rows.
        rootView.catRecycler.layoutManager = GridLayoutManager(context!!, 3)
        classListAdp = ClassListAdp(classlist, 2)
        // Nested scrolling is off so these lists move with the page inside the SpringView instead
        // of scrolling on their own.
        rootView.teacherList.isNestedScrollingEnabled = false
        rootView.teacherList.adapter = classListAdp
        rootView.teacherList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }


    override fun logicStart() {
        // context!! throws if the fragment is not attached when this runs.
        presenter?.getBanner(context!!)
        presenter?.ShowType(context!!)
        presenter?.showList(context!!, 0, 0, page)
    }

    override fun getTypeResp(datas: List<HomeTypeBean.DataBean>) {
        // Each response replaces the whole category list, so an empty response clears the grid.
        catDatas.clear()
        catDatas?.addAll(datas)
        catAdp?.notifyDataSetChanged()
    }


    override fun setListener() {
        classListAdp?.setOnItemClickListener { adapter, view, i ->

            val intent = Intent(context, ClassDetailAty::class.java)
            // The position i indexes classlist directly, which lines up because classlist is the
            // list this adapter renders.
            intent.putExtra("id", classlist[i].id)
            intent.putExtra("isMyId", classlist[i].uid)
            startActivity(intent)
        }
        rootView.springview.setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {
                // Load-more raises page first, for example from 1 to 2, so the request asks for
                // the next page and getClassList appends it.
                page++
                presenter?.showList(context!!, 0, 0, page)
                // The spinner is closed right after the request is issued, not when its data
                // arrives.
                rootView.springview.onFinishFreshAndLoad()
            }

            override fun onRefresh() {
                // Refresh resets page to 1 and reloads all three sections, so the next course
                // response replaces the list.
                page = 1
                presenter?.getBanner(context!!)
                presenter?.ShowType(context!!)
                presenter?.showList(context!!, 0, 0, page)
                rootView.springview.onFinishFreshAndLoad()
            }
        })
        catAdp?.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(context, ClassMoreAty::class.java)
            // The cast throws ClassCastException at run time unless HomeTypeBean.DataBean
            // implements Serializable.
            intent.putExtra("classtype", catDatas[i] as Serializable)
            startActivity(intent)
        }
    }

    override fun getClassList(homeTeacherBean: List<ArticleListBean.DataBean>) {
        // Page 1 clears the list before adding. Later pages only append, so an empty later page
        // leaves the list unchanged.
        if (page == 1) {
            classlist.clear()
            classlist?.addAll(homeTeacherBean)
        } else {
            classlist?.addAll(homeTeacherBean)
        }

        classListAdp?.notifyDataSetChanged()
    }

    override fun getBanner(bannerBean: List<BannerBean.DataBean>) {
        // Each banner response sets the images, loader and click listener again and restarts the
        // carousel. The listener captures this bannerBean, so a tap reads the item at that
        // position in the latest list.
        rootView.classbannerPager.setImages(bannerBean)
        rootView.classbannerPager.setImageLoader(GlideImageLoader())
        rootView.classbannerPager.start()
        rootView.classbannerPager.setOnBannerListener {
            Log.e("zy", "点击了" + bannerBean[it].id)
            val intent = Intent(context, ClassListAty::class.java)
            intent.putExtra("id", bannerBean[it].id)
            context?.startActivity(intent)

        }
    }


    /**
     * A nested class that is not inner, so it keeps no reference to the fragment.
     */
    class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context, banner: Any, imageView: ImageView) {
            //banner 项为 BannerBean.DataBean，取 ad_code 作为图片地址
            Glide.with(context).load((banner as BannerBean.DataBean).ad_code).into(imageView)
        }
    }

    override fun getContentId(): Int {
        return R.layout.fgm_class
    }
}
