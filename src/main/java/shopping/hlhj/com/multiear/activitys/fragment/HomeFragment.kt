/*
 * Builds the home screen: a header with an ad banner, a scrolling new-user greeting, a category
 * grid and a list of teachers with audio previews. HomePresenter fetches each data set, and its
 * results come back through the HomeView callbacks. Those callbacks refill the lists held by this
 * fragment and refresh the adapters, or push data into views inside headerView. headerView stays
 * null until initView inflates it, so header updates that arrive earlier are skipped by the safe
 * calls. The page field drives teacher paging: pull-to-refresh resets it to 1, and load-more
 * increments it.
 */
package shopping.hlhj.com.multiear.activitys.fragment

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.superluo.textbannerlibrary.ITextBannerItemClickListener
import com.superluo.textbannerlibrary.TextBannerView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import java.util.ArrayList
import java.util.HashMap

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.AllTecherAty
import shopping.hlhj.com.multiear.activitys.CatListAty
import shopping.hlhj.com.multiear.activitys.MainActivity
import shopping.hlhj.com.multiear.activitys.NewUserAty
import shopping.hlhj.com.multiear.activitys.NightTeacherAty
import shopping.hlhj.com.multiear.activitys.SearchAty
import shopping.hlhj.com.multiear.activitys.WebViewAty
import shopping.hlhj.com.multiear.activitys.adapter.CatAdp
import shopping.hlhj.com.multiear.activitys.adapter.HomeTeacherAdp
import shopping.hlhj.com.multiear.bean.BannerBean
import shopping.hlhj.com.multiear.bean.HomeTeacherBean
import shopping.hlhj.com.multiear.bean.HomeTypeBean
import shopping.hlhj.com.multiear.bean.LevelBean
import shopping.hlhj.com.multiear.bean.LoginBean
import shopping.hlhj.com.multiear.bean.NewUserBean
import shopping.hlhj.com.multiear.bean.ReportListBean
import shopping.hlhj.com.multiear.presenter.HomePresenter
import shopping.hlhj.com.multiear.tools.RecyclerViewSpacesItemDecoration
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToolsUtils
import shopping.hlhj.com.multiear.views.HomeView

/**
 * 首页
 */
class HomeFragment : MyBaseFgm<HomeView, HomePresenter>(), HomeView, RongIM.UserInfoProvider {
    override fun getContentId(): Int {
        return R.layout.fragment_home
    }

    /**
     * 解析新用户姓名
     */
    private val newUsers = ArrayList<String>()

    /**
     * Rebuilds the greeting list from scratch on each response, so a refresh replaces the
     * greetings instead of adding to them. A click on any greeting opens NewUserAty, whatever its
     * position.
     */
    override fun getNewUserSuccess(loginBean: List<NewUserBean.DataBean>) {
        newUsers.clear()
        for(bean in loginBean){
            newUsers.add("欢迎${bean.nick_name}来到多耳")
        }
        headerView?.let { it?.findViewById<TextBannerView>(R.id.tv_banner)?.setDatas(newUsers) }
        headerView?.let { it?.findViewById<TextBannerView>(R.id.tv_banner)?.setItemOnClickListener(object:ITextBannerItemClickListener{
            override fun onItemClick(data: String?, position: Int) {
                //点击到新用户页面
                var intent3=Intent(context!!,NewUserAty::class.java)
                startActivity(intent3)
            }
        }) }
    }

    /**
     * The banner animation runs only while the fragment is started, and onStop halts it again.
     */
    override fun onStart() {
        super.onStart()
        headerView?.let { it?.findViewById<TextBannerView>(R.id.tv_banner)?.startViewAnimator() }
    }
    override fun onStop() {
        super.onStop()
        headerView?.let { it?.findViewById<TextBannerView>(R.id.tv_banner)?.stopViewAnimator() }
    }

    /**
     * Frees the preview player when the fragment is destroyed, so audio cannot keep playing
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Casts each banner item to BannerBean.DataBean and loads its ad_code with Glide, so the
     * banner must only be given lists of those beans.
     */
    class GlideImageLoader : com.youth.banner.loader.ImageLoader() {
        override fun displayImage(context: Context, banner: Any, imageView: ImageView) {
            Glide.with(context).load((banner as BannerBean.DataBean).ad_code).into(imageView)
        }
    }

    /**
     * levels is handed to HomeTeacherAdp in initView, so it is refilled in place rather than
     * reassigned, and the adapter is then notified.
     */
    override fun showLevel(levelBean: List<LevelBean.DataBean>) {
        levels.clear()
        levels.addAll(levelBean)
        teacherAdp?.notifyDataSetChanged()
    }

    override fun getTypeResp(datas: List<HomeTypeBean.DataBean>) {
        catDatas.clear()
        catDatas.addAll(datas)
        catAdp?.notifyDataSetChanged()
    }

    /**
     * Backing lists for the adapters and click handlers; positions from adapter clicks index
     * directly into them.
     */
    private val levels = ArrayList<LevelBean.DataBean>()
    private val catDatas = ArrayList<HomeTypeBean.DataBean>()
    private val teacherDatas = ArrayList<HomeTeacherBean.DataBean>()
    private val homeTypeBeanDatas = ArrayList<ReportListBean.DataBean>()

    override fun getReportList(homeTypeBean: List<ReportListBean.DataBean>) {
        homeTypeBeanDatas.clear()
        homeTypeBeanDatas.addAll(homeTypeBean)
    }

    private var headerView: View? = null

    /**
     * The page number in effect when the response arrives decides the update. On page 1 the list
     * is cleared and the refresh spinner closes. On later pages the new items are appended, so
     * after page 2 returns 10 items the list grows from 10 to 20. finishLoadMore runs in every
     * case.
     */
    override fun getHomeTeacher(homeTeacherBean: List<HomeTeacherBean.DataBean>) {
        Log.e("zy", "导师个数：" + homeTeacherBean.size)
        if (page == 1) {
            teacherDatas.clear()
            getRootView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        }
        teacherDatas.addAll(homeTeacherBean)
        teacherAdp?.notifyDataSetChanged()
        getRootView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
    }

    /**
     * Banner clicks pass the item index, which is looked up in the same bannerBean list the banner
     * was filled from. For media_type 2 a private chat opens, with ad_code as both the target id
     * and the title. For media_type 5 nothing happens. Any other type opens WebViewAty with the
     * item id.
     */
    override fun getBanner(bannerBean: List<BannerBean.DataBean>) {
        headerView?.let { it?.findViewById<Banner>(R.id.bannerPager)?.setImages(bannerBean) }
        headerView?.let { it?.findViewById<Banner>(R.id.bannerPager)?.setImageLoader(GlideImageLoader()) }
        headerView?.let { it?.findViewById<Banner>(R.id.bannerPager)?.start() }
        headerView?.let { it?.findViewById<Banner>(R.id.bannerPager)?.setOffscreenPageLimit(2) }
        headerView?.let { it?.findViewById<Banner>(R.id.bannerPager)?.setOnBannerListener(OnBannerListener { if(bannerBean!![it].media_type==2){
                    RongIM.getInstance().startPrivateChat(getContext(),bannerBean!![it].ad_code.toString(),bannerBean!![it].ad_code.toString())

          }else{
                if(bannerBean!![it].media_type==5){
                }else{
                    var intent= Intent(context,WebViewAty::class.java)
                    intent.putExtra("id",bannerBean!![it].id)
                    startActivity(intent)
                }
           }
        })}
    }

    private var catAdp: CatAdp? = null
    var page = 1
    private var teacherAdp: HomeTeacherAdp? = null

    /**
     * The header is inflated without a parent and is added to the teacher adapter as its header
     * view, so it scrolls together with the teacher list.
     */
    override fun initView() {
        headerView = layoutInflater.inflate(R.layout.header_home_rv, null)
        catAdp = CatAdp(catDatas!!)
        // Nested scrolling is turned off on the category grid because that grid lives inside the
        // outer teacher list.
        headerView?.let { it?.findViewById<RecyclerView>(R.id.catRecycler)?.isNestedScrollingEnabled=false }
        headerView?.let {
            // Categories are shown in a 3-column grid.
            it?.findViewById<RecyclerView>(R.id.catRecycler)?.layoutManager=GridLayoutManager(context!!, 3 )
        }
        // A spacing map keyed "top_decoration" with value 5 is passed to
        // RecyclerViewSpacesItemDecoration.
        var map : HashMap<String,Int> = HashMap<String,Int>()
        map.put("top_decoration",5)
        headerView?.let {
            it?.findViewById<RecyclerView>(R.id.catRecycler)?.addItemDecoration(
                    RecyclerViewSpacesItemDecoration(map)
            )
        }
        headerView?.let {
            it?.findViewById<RecyclerView>(R.id.catRecycler)?.adapter = catAdp
        }
        teacherAdp = HomeTeacherAdp(teacherDatas, levels!!, true, 1)
        var layoutManager = LinearLayoutManager(context!!)
        layoutManager.orientation = RecyclerView.VERTICAL
        getRootView().findViewById<RecyclerView>(R.id.teacherList).layoutManager = layoutManager
        teacherAdp?.addHeaderView(headerView)
        getRootView().findViewById<RecyclerView>(R.id.teacherList).adapter = teacherAdp
        // Each play request releases the previous player first, so only one preview plays at a
        // time. A new player then prepares asynchronously and starts in onPrepared. Empty URLs are
        // ignored.
        teacherAdp?.setPlayAudioListener(object : HomeTeacherAdp.PlayAudio {
            override fun onPlay(url: String) {
                if (!TextUtils.isEmpty(url)) {
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer()
                    mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    mediaPlayer?.setDataSource(url)
                    mediaPlayer?.prepareAsync()     //异步准备
                    mediaPlayer?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                        override fun onPrepared(player: MediaPlayer) {
                            player.start()
                        }
                    })
                }
            }
        })

    }

    /**
     * Fires the first load of every section. New users are requested as page 1 with size 100.
     * Teachers are requested with the current page and a page size of 10.
     */
    override fun logicStart() {
        presenter?.let { it.getBanner(context!!) }
        presenter?.getHomeType(context!!)
        presenter?.getNewUser(context!!,1,100)
        presenter?.getHomeTeacher(context!!, page, 10, 2, -1, 1, 1, 1)
        presenter?.ShowLevle(context!!)

        presenter?.getUserStatus(context!!, MainActivity.uid, MainActivity.version)
        presenter?.let { it.getReportList(context!!) }
        // The adapter keeps a single item-click listener. Whichever of this one and the one set in
        // setListener is set later decides what a teacher click does. This one starts a chat only
        // when the stored identity is 0, and shows a toast otherwise.
        teacherAdp?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, positin: Int) {
                if (SPUtils.getUser(activity?.application).identity == 0) {
                    RongIM.getInstance().startPrivateChat(
                            getContext(),
                            teacherDatas!![positin].id.toString(),
                            teacherDatas!![positin].nick_name
                    )
                } else {
                    Toast.makeText(getContext(),"导师之间不能聊天哦",Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun setListener() {
        // Opens the full teacher list, passing a title and type 6.
        getRootView().findViewById<TextView>(R.id.btCheckAll).setOnClickListener {
            var it = Intent(context!!, AllTecherAty::class.java)
            it.putExtra("title", "全部导师")
            it.putExtra("type", 6)
            startActivity(it)
        }
        /**
         * 搜索
         */
        getRootView().findViewById<TextView>(R.id.et_search).setOnClickListener {
            var intent1=Intent(context!!,SearchAty::class.java)
            startActivity(intent1)
        }
        /**
         *分类点击
         */
        catAdp?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, v: View, position: Int) {
                var intent = Intent(getContext(), CatListAty::class.java)
                intent.putExtra("typeList", catDatas!![position])
                intent.putExtra("position", position)
                intent.putExtra("name", catDatas!![position].cate_name)
                startActivity(intent)
            }
        })
        /**
         * 查找
         */
        headerView?.findViewById<TextView>(R.id.tv_search)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var etSearch=getRootView().findViewById<TextView>(R.id.et_search)
                if(etSearch.text.toString()!=null){
                    var intent=Intent(context!!,SearchAty::class.java)
                    startActivity(intent)
                }

            }
        })
        /**
         * 新人接龙点击
         */
        headerView?.findViewById<TextBannerView>(R.id.tv_banner)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var intent=Intent(context!!,NewUserAty::class.java)
                startActivity(intent)
            }
        })
        /**
         * 夜听点击
         */
        headerView?.findViewById<SuperTextView>(R.id.night_teacher_tv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var intent = Intent(context!!, NightTeacherAty::class.java)
                intent.putExtra("level", levels!!)
                startActivity(intent)
            }
        })
        // Starts a chat with the clicked teacher unless the stored identity is 1. The teacher id
        // is used as the target and nick_name as the title.
        teacherAdp?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, v: View, position: Int) {
                if (SPUtils.getUser(activity?.application).identity == 1) {
                } else {
                    RongIM.getInstance().startPrivateChat(
                            activity as Context,
                            teacherDatas!![position].id.toString()!!,
                            teacherDatas!![position].nick_name
                    )
                }
            }
        })
        // Reloads every section. page is reset to 1 before the teacher request so that
        // getHomeTeacher clears the old list when the response arrives.
        getRootView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            presenter?.let { it.getBanner(context!!) }
            presenter?.let { it.getHomeType(context!!) }
            presenter?.getNewUser(context!!,1,100)
            page = 1
            presenter?.getHomeTeacher(
                    context!!,
                    page,
                    10,
                    2,
                    -1,
                    1,
                    1,
                    1
            )
            presenter?.ShowLevle(context!!)
            presenter?.getUserStatus(context!!, MainActivity.uid, MainActivity.version)
            presenter?.let { it.getReportList(context!!) }
        }
        // page is incremented before the request. From page 1, the next request asks for page 2
        // with size 10, and getHomeTeacher appends the result.
        getRootView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            page++
            presenter?.getHomeTeacher(context!!, page, 10, 2, -1, 1, 1, 1)
        }
        presenter?.let { it.getBanner(context!!) }
    }

    /**
     * is_frost values 1, 2 and 3 each show a different dialog, and any other value shows none.
     * Afterwards the identity fields are copied onto the user object from SPUtils.getUser, which
     * the chat click handlers read. The share and registration URLs are stored in MainActivity's
     * static fields.
     */
    override fun showUserStatus(loginBean: LoginBean) {
        if (loginBean.data.is_frost == 1) {
            ToolsUtils.dialog(getContext(), "尊敬的用户:您的账号经举报，核实后确有违规行为，现对该账号冻结三天处理，如您有任何疑问，请联系多耳客服")
        } else if (loginBean.data.is_frost == 2) {
            ToolsUtils.dialog(getContext(), "尊敬的用户:您的账号经举报，核实后确有违规行为，现对该账号冻结七天处理，如您有任何疑问，请联系多耳客服")
        } else if (loginBean.data.is_frost == 3) {
            ToolsUtils.dialog(getContext(), "您的账号已被冻结，将会强制退出")
        }
        loginBean.data.is_version

        SPUtils.getUser(activity?.application).identity_status = loginBean.data.identity_status
        SPUtils.getUser(activity?.application).identity = loginBean.data.identity
        SPUtils.getUser(activity?.application).headPic = loginBean.data.head_pic

        MainActivity.share_url = loginBean.data.share_url
        MainActivity.register_url = loginBean.data.register_url
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun bindView(): HomeView {
        return this
    }

    /**
     * Serves RongIM user lookups from the single shared userInfo by overwriting its name with the
     * requested id. While userInfo is null, the result is null.
     */
    override fun getUserInfo(userId: String?): UserInfo? {
        userInfo?.name = userId
        return userInfo
    }

    var userInfo: UserInfo? = null
    /**
     * Only one player exists at a time. It is replaced on each preview and released in onDestroy.
     */
    var mediaPlayer: MediaPlayer? = null


}
