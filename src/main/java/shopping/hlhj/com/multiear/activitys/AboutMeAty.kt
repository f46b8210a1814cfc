/*
 * Shows three unread counts and opens the detail list for each. On every resume it posts the
 * stored uid to the counts endpoint; a reply with code 0 fills the likes, comments and follows
 * badges. The callback overrides only onSuccess, so a reply with another code or a failed request
 * leaves the numbers already shown. initView and logicStart stay empty.
 */
package shopping.hlhj.com.multiear.activitys

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.aty_about_me.*
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.constant.Constans
import shopping.hlhj.com.multiear.presenter.AboutPresetner
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.AboutMeView

/**
 * 与我相关: likes, comments and follows, each with the unread count of the Mine tab's badge.
 * AboutMeDetailAty marks entries read, so the counts are fetched again on every return.
 */
class AboutMeAty : BaseActivity<AboutMeView, AboutPresetner>(), AboutMeView {
    override fun getContentId(): Int {
        return R.layout.aty_about_me
    }

    override fun initView() {
    }

    override fun initData() {
        tvTittle.text = "与我相关"
    }

    override fun setListener() {
        btLeft.setOnClickListener { finish() }
        // AboutMeDetailAty reads the type as a String: "1" likes, "2" comments, "3" follows.
        rl_zan.setOnClickListener { toDetail("1") }
        rl_comment.setOnClickListener { toDetail("2") }
        rl_concern.setOnClickListener { toDetail("3") }
    }

    override fun logicStart() {
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after the screen is first created, so this one call covers the first
        // load as well as each return.
        aboutMsgNum()
    }

    /**
     * Every row opens the same AboutMeDetailAty; only the type extra differs.
     */
    private fun toDetail(type: String) {
        val intent = Intent(this, AboutMeDetailAty::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    private fun aboutMsgNum() {
        OkGo.post<String>(Constans.ABOUT_ME_MSG)
                .params("uid", SPUtils.getUser(application).uid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val obj = JSON.parseObject(response.body())
                        // getInteger gives a boxed value, and Kotlin == compares it by value with
                        // 0; a missing code is null and so counts as not equal, which skips the
                        // update.
                        if (obj.getInteger("code") == 0) {
                            val data = obj.getJSONObject("data")
                            showNum(zan_num, data.getInteger("zan"))
                            showNum(comment_num, data.getInteger("comment"))
                            showNum(concern_num, data.getInteger("attention"))
                        }
                    }
                })
    }

    /**
     * A zero count hides the badge; any other number is shown as its decimal text, for example 5
     * shows "5". The text is set even when the badge is hidden.
     */
    private fun showNum(tv: TextView, num: Int) {
        tv.visibility = if (num == 0) View.GONE else View.VISIBLE
        tv.text = num.toString()
    }

    override fun bindView(): AboutMeView {
        return this
    }

    override fun createPresenter(): AboutPresetner {
        return AboutPresetner()
    }
}
