/*
 * Shows a chat screen with the user given by the "to_uid" extra: a header with that user's profile
 * figures, a ViewPager whose only page is an IMTextTalkfgm, and a popup menu. logicStart asks
 * IMPresenter for the header data, and showIMTopInfo, the IMView callback, fills it in. The follow
 * label picks a follow or unfollow request. Each result callback shows a toast and posts a delayed
 * message to handler, which then flips the label. Showing the popup dims the window, and its
 * dismiss listener restores full opacity.
 */
package shopping.hlhj.com.multiear.activitys

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.aty_im.*

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.activitys.adapter.IMFgmPagerAdp
import shopping.hlhj.com.multiear.activitys.fragment.IMTextTalkfgm
import shopping.hlhj.com.multiear.bean.UserZoneBean
import shopping.hlhj.com.multiear.presenter.IMPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.WaitDialog
import shopping.hlhj.com.multiear.views.IMView

class IMAty : BaseActivity<IMView,IMPresenter>(), IMView {

    private var pagerAdp: IMFgmPagerAdp? = null
    /**
     * Page list handed to pagerAdp; it holds one fragment, so the tab layout shows a single tab.
     */
    private val fgmlist = ArrayList<Fragment>()

    /**
     * Other user's id, read in initData and defaulting to 0 when the extra is missing; every
     * presenter call and both launched activities use it.
     */
    private  var to_uid:Int?=null
    private var name:String?=null
    private var waitDialog: WaitDialog?=null
    //popview
    private var popupWindow:PopupWindow?=null
    override fun createPresenter(): IMPresenter = IMPresenter()

    /**
     * initPop runs before anything else here, so popupWindow exists by the time setListener
     * attaches its dismiss listener.
     */
    override fun initData() {
        initPop()
        to_uid=intent!!.getIntExtra("to_uid",0)
        name=intent!!.getStringExtra("name")
        tvTittle.text=name
    }

    override fun bindView(): IMView = this

    override fun initView() {
        btnmore.visibility= View.VISIBLE
        ll_im_more.visibility= View.VISIBLE
        fgmlist.add(IMTextTalkfgm())
        pagerAdp=IMFgmPagerAdp(fgmlist,supportFragmentManager)
        im_viewpager.adapter=pagerAdp
        tablayout.setupWithViewPager(im_viewpager)
    }

    override fun logicStart() {
        // Both ids are unwrapped with !!, so this throws if the stored user has no uid or initData
        // has not set to_uid.
        getPresenter()?.LoadTopInfo(this,SPUtils.getUser(application).uid!!,to_uid!!,1)
        waitDialog?.show()

    }

    override fun onPause() {
        super.onPause()

    }
    override fun getContentId(): Int = R.layout.aty_im

    override fun setListener() {
        btLeft?.setOnClickListener { finish() }
        ll_im_more?.setOnClickListener {
            if (popupWindow?.isShowing!!){
                popupWindow?.dismiss()
            }else{
                 popupWindow?.showAsDropDown(ll_im_more)
                // Halves the window alpha while the popup is open; the dismiss listener below sets
                // it back to 1.
                val attributes:WindowManager.LayoutParams= window.attributes
                attributes.alpha=0.5f
                window.attributes=attributes
            }
        }

        tv_comment?.setOnClickListener {
            //跳转到评论列表
            val intent=Intent(this@IMAty,AboutCommentAty::class.java)
            intent.putExtra("to_uid",to_uid)
            startActivity(intent)
        }
        okorder?.setOnClickListener {
            //订单对话框跳转
            val intent=Intent(this@IMAty,MyDialogActivity::class.java)
            startActivity(intent)

        }
        // Attached only if initPop already built popupWindow, because the safe call skips it
        // otherwise; this covers outside-touch dismissal as well as the toggle above.
        popupWindow?.setOnDismissListener {
            val attributes:WindowManager.LayoutParams= window.attributes
            attributes.alpha=1f
            window.attributes=attributes
        }
        tv_conern?.setOnClickListener {
            // The request is chosen from the current label text, and any other text sends nothing;
            // the label itself changes only later, through handler.
            if (tv_conern.text=="+ 关注"){
                getPresenter()?.LoadConernResult(this,SPUtils.getUser(application).uid!!,to_uid!!)
            }else if(tv_conern.text=="已关注"){
                getPresenter()?.LoadRemoveConern(this,SPUtils.getUser(application).uid!!,to_uid!!)
            }
        }
    }

    fun initPop(){
        val inflate: View?=LayoutInflater.from(this@IMAty).inflate(R.layout.im_pop,null)
        popupWindow=PopupWindow(inflate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // A background drawable, together with outside touch and focus enabled, lets a touch
        // outside the popup close it.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable=true
        popupWindow?.isFocusable=true
        popupWindow?.contentView=inflate
        inflate?.findViewById<TextView>(R.id.black_list)?.setOnClickListener {
        }
        // Opens the other user's space page and closes the menu.
        inflate?.findViewById<TextView>(R.id.zone)?.setOnClickListener {
            val intent=Intent(this,MySpaceActivity::class.java)
            intent.putExtra("to_uid",to_uid)
            startActivity(intent)
            popupWindow?.dismiss()
        }
    }
    /**
     * Fills the header from the loaded profile. The label is set to "已关注" only when is_attention
     * is 1, and is otherwise left as the layout defines it.
     */
    override fun showIMTopInfo(zoneBean: UserZoneBean.DataBean) {
        Glide.with(this).load(zoneBean.user_info.head_pic).into(im_img_tx)
        im_helpnum?.text=zoneBean.user_info.help_num.toString()
        im_good?.text=zoneBean.other_info.feedback
        tv_comment?.text="评价（${zoneBean.other_info.receive_comment_num}）>"
        im_fansnum.text=zoneBean.user_info.follow_fans.toString()
        if (zoneBean.other_info.is_attention==1){
            tv_conern.text="已关注"
        }
        waitDialog?.dismiss()
    }

    override fun showConernResult(msg: String) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
        // Message 1 after 200 ms makes handler flip the follow label.
        handler.sendEmptyMessageDelayed(1,200)
    }

    override fun removeConernResult(msg: String) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
        handler.sendEmptyMessageDelayed(1,200)
    }

    /**
     * Each message with what == 1 swaps the label between "+ 关注" and "已关注", so every successful
     * follow or unfollow callback turns it once.
     */
    private val handler = object :Handler(){
        override fun handleMessage(msg: Message?) {
            if (msg?.what==1){
                if (tv_conern.text=="+ 关注"){
                    tv_conern.text="已关注"
                }else{
                    tv_conern.text="+ 关注"
                }
            }
        }
    }
}
