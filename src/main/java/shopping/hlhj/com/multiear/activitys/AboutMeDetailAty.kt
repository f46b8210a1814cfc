/*
 * Shows one of three lists of other users' actions toward the current user, chosen by the "type"
 * extra: likes for "1", comments for "2" and follows for "3". initView reads that extra, initData
 * builds the SpringView header and footer and the wait dialog, and logicStart picks the matching
 * adapter, wires its clicks and asks the presenter for page 1. The presenter answers through
 * showZanList, showCommentList or showConcernList, which fill the shared datas list.
 * Pull-to-refresh and load-more in setListener change page and repeat the same request, and row
 * taps open a RongIM private chat or the liked or commented content.
 */
package shopping.hlhj.com.multiear.activitys

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.liaoinstan.springview.container.DefaultFooter
import com.liaoinstan.springview.container.DefaultHeader
import com.liaoinstan.springview.widget.SpringView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import io.rong.imkit.RongIM
import kotlinx.android.synthetic.main.aty_about_me_detail.*
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.adapter.AboutMeCommentAdp
import shopping.hlhj.com.multiear.activitys.adapter.AboutMeConcernAdp
import shopping.hlhj.com.multiear.activitys.adapter.AboutMeDetailListAdp
import shopping.hlhj.com.multiear.bean.AboutMeBean
import shopping.hlhj.com.multiear.constant.Constans
import shopping.hlhj.com.multiear.presenter.AboutMeDetailPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.WaitDialog
import shopping.hlhj.com.multiear.views.AboutMeDetailView

class AboutMeDetailAty : BaseActivity<AboutMeDetailView, AboutMeDetailPresenter>(), AboutMeDetailView {
    /**
     * Only the adapter for the current type is ever created; the other two stay null, so their
     * safe calls in the show callbacks do nothing.
     */
    private var adp: AboutMeDetailListAdp? = null
    private var commentAdp: AboutMeCommentAdp? = null
    private var concernAdp: AboutMeConcernAdp? = null
    override fun getContentId(): Int {
        return R.layout.aty_about_me_detail
    }

    override fun initView() {
        val bundle = intent.extras
        type = bundle.getString("type")
        uid = SPUtils.getUser(application).uid
    }

    override fun logicStart() {

        when (type) {
            "1" -> {
                tvTittle.text="赞了我"
                // The adapter's boolean flag is true only when the stored user's identity is 0.
                adp = if (SPUtils.getUser(application).identity == 0)
                    AboutMeDetailListAdp(datas, true)
                else
                    AboutMeDetailListAdp(datas, false)
                listView.adapter = adp
                listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                if (presenter != null) {
                    presenter!!.showZan(this, SPUtils.getUser(application).uid, 1)
                }
                // A row tap opens a RongIM private chat whose target id is the row's uid and whose
                // title is its nick_name.
                adp?.setOnItemClickListener { adapter, view, position ->
                    RongIM.getInstance().startPrivateChat(this@AboutMeDetailAty, datas[position].uid.toString(), datas[position].nick_name)
                }
                // For a child-view tap, type 1 opens MoodListAty with article_id as "id", and any
                // other type opens TodayDetailActivity with article_id as "talk_id" and good_id 0.
                // zanRead then posts the pair whichever screen opened.
                adp?.setOnItemChildClickListener { adapter, view, position ->
                    if (datas[position].type == 1) //心情
                    {
                        val intent = Intent(mContext, MoodListAty::class.java)
                        intent.putExtra("id", datas!![position].article_id)
                        mContext.startActivity(intent)
                    } else {  //文章
                        val intent = Intent(mContext!!, TodayDetailActivity::class.java)
                        intent.putExtra("talk_id", datas[position].article_id)
                        intent.putExtra("good_id", 0)
                        mContext!!.startActivity(intent)
                    }
                    zanRead(datas!![position].type, datas!![position].article_id)
                }
            }
            "2" -> {
                tvTittle.text="评论了我"
                commentAdp = if (SPUtils.getUser(application).identity == 0)
                    AboutMeCommentAdp(datas, true)
                else
                    AboutMeCommentAdp(datas, false)
                listView.adapter = commentAdp
                listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                if (presenter != null) {
                    presenter!!.showCommentList(this, SPUtils.getUser(application).uid, 1)
                }
                commentAdp?.setOnItemClickListener { adapter, view, position ->
                    RongIM.getInstance().startPrivateChat(this@AboutMeDetailAty, datas[position].uid.toString(), datas[position].nick_name)
                }
                // Type 2 opens MoodListAty and type 4 opens TodayDetailActivity. Any other type
                // opens nothing, but commentRead still posts the row's type and article_id.
                commentAdp?.setOnItemChildClickListener { adapter, view, position ->
                    if (datas[position].type == 2) { //心情
                        val intent = Intent(mContext, MoodListAty::class.java)
                        intent.putExtra("id", datas!![position].article_id)
                        mContext.startActivity(intent)
                    } else if (datas[position].type == 4) { //文章
                        val intent = Intent(mContext!!, TodayDetailActivity::class.java)
                        intent.putExtra("talk_id", datas[position].article_id)
                        intent.putExtra("good_id", 0)
                        mContext!!.startActivity(intent)
                    }
                    commentRead(datas!![position].type, datas!![position].article_id)
                }
            }
            "3" -> {
                tvTittle.text="关注了我"
                concernAdp = if (SPUtils.getUser(application).identity == 0)
                    AboutMeConcernAdp(datas, true)
                else
                    AboutMeConcernAdp(datas, false)
                listView.adapter = concernAdp
                listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                if (presenter != null) {
                    presenter!!.showConcern(this, SPUtils.getUser(application).uid, 1)
                }
                // Unlike the other two lists, the chat target here is the row's id, not its uid.
                concernAdp?.setOnItemClickListener { adapter, view, position -> RongIM.getInstance().startPrivateChat(mContext, datas[position].id.toString(), datas[position].nick_name) }
                // Follow rows get no per-item read call; one attentionRead request covers the user
                // when the screen opens.
                attentionRead()
            }
        }
        // waitDialog exists only if initData ran before this; the show callback that receives data
        // dismisses it.
        waitDialog?.show()
    }

    override fun setListener() {
        btLeft.setOnClickListener { finish() }
        spView.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                // Resetting page to 1 makes the next show callback clear datas instead of
                // appending to it.
                page = 1
                when (type) {
                    "1" -> if (presenter !=null)
                    {
                        presenter!!.showZan(this@AboutMeDetailAty, SPUtils.getUser(application).uid, page)
                    }

                    "2" -> {
                        presenter?.showCommentList(this@AboutMeDetailAty, SPUtils.getUser(application).uid, page)
                    }
                    "3" -> {
                        presenter?.showConcern(this@AboutMeDetailAty, SPUtils.getUser(application).uid, page)
                    }
                }
                // This is called straight after the request is issued, not from the data callback.
                spView.onFinishFreshAndLoad()
            }

            override fun onLoadmore() {
                // The page moves forward before the request: after page 1 is shown, load-more asks
                // for page 2 and the callback appends it.
                page++
                when (type) {
                    "1" -> if (presenter!=null)
                    {
                        presenter!!.showZan(this@AboutMeDetailAty, SPUtils.getUser(application).uid, page)
                    }
                    "2" -> presenter?.showCommentList(this@AboutMeDetailAty, SPUtils.getUser(application).uid, page)

                    "3" -> presenter?.showConcern(this@AboutMeDetailAty, SPUtils.getUser(application).uid, page)
                }

                spView.onFinishFreshAndLoad()
            }
        })
    }

    override fun bindView(): AboutMeDetailView {
        return this
    }

    override fun createPresenter(): AboutMeDetailPresenter {
        return AboutMeDetailPresenter()
    }

    override fun initData() {
        spView.header = DefaultHeader(this)
        spView.footer = DefaultFooter(this)
        waitDialog = WaitDialog(this)
    }

    /**
     * On page 1 the list is replaced. On a later page rows are appended, so 10 rows plus a second
     * page of 10 gives 20. An empty later page leaves the list unchanged.
     */
    override fun showCommentList(commentMeBean: List<AboutMeBean.DataBean>) {
        if (page == 1) {
            datas.clear()
            datas!!.addAll(commentMeBean)
        } else {
            datas!!.addAll(commentMeBean)
        }

        commentAdp?.notifyDataSetChanged()
        waitDialog?.dismiss()
    }

    /**
     * Same replace-or-append rule as showCommentList, refreshing the like adapter.
     */
    override fun showZanList(commentMeBean: List<AboutMeBean.DataBean>) {
        if (page == 1) {
            datas.clear()
            datas!!.addAll(commentMeBean)
        } else {
            datas!!.addAll(commentMeBean)
        }
        adp?.notifyDataSetChanged()
        waitDialog?.dismiss()
    }

    /**
     * Same replace-or-append rule, refreshing the follow adapter.
     */
    override fun showConcernList(commentMeBean: List<AboutMeBean.DataBean>) {
        if (page == 1) {
            datas.clear()
            datas!!.addAll(commentMeBean)
        } else {
            datas!!.addAll(commentMeBean)
        }
        concernAdp?.notifyDataSetChanged()
        waitDialog?.dismiss()
    }

    /**
     * Set from the stored user in initView, but every request reads the uid from SPUtils again.
     */
    var uid:Int=0
    /**
     * Holds the "type" extra and decides the adapter, the title and which presenter method refresh
     * and load-more call.
     */
    var type: String = ""
    /**
     * One list instance backs whichever adapter is built; the show callbacks change it in place
     * before calling notifyDataSetChanged.
     */
    private val datas = ArrayList<AboutMeBean.DataBean>()
    /**
     * The page the next show callback belongs to; the first requests in logicStart pass a literal
     * 1, which matches this starting value.
     */
    private var page = 1
    private var waitDialog: WaitDialog? = null

    /**
     * Posts article_id and type to Constans.zanRead. The response code is parsed, but no branch
     * acts on it, and only onSuccess is overridden, so a failed request produces no visible
     * result.
     */
    private fun zanRead(type: Int, article_id: Int) {
        OkGo.post<String>(Constans.zanRead)
                .params("article_id", article_id)
                .params("type", type)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val code = JSON.parseObject(response.body()).getInteger("code")
                        when (code) {
                            0 -> {
                            }
                        }
                    }
                })


    }

    /**
     * Same pattern as zanRead, posting to Constans.commentRead with the tapped row's type and
     * article_id.
     */
    private fun commentRead(type: Int, article_id: Int) {
        OkGo.post<String>(Constans.commentRead)
                .params("article_id", article_id)
                .params("type", type)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val code = JSON.parseObject(response.body()).getInteger("code")
                        when (code) {
                            0 -> {
                            }
                        }
                    }
                })
    }

    /**
     * Posts only the current user's uid, read from SPUtils, to Constans.attentionRead; as with the
     * other read calls, the parsed code changes nothing.
     */
    private fun attentionRead() {
        OkGo.post<String>(Constans.attentionRead)
                .params("uid",SPUtils.getUser(application).uid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val code = JSON.parseObject(response.body()).getInteger("code")
                        when (code) {
                            0 -> {
                            }
                        }
                    }
                })
    }

}
