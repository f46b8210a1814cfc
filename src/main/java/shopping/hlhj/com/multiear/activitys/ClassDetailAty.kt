/*
 * Shows one course's detail and video. The class and owner ids come in from the intent, and the
 * presenter is asked to load the details. The presenter answers through showDetail, which fills
 * the views and keeps the video url, author uid and chat target for the click handlers to use
 * later. The player stays hidden behind the cover image until play is tapped. Delete is offered
 * only to the owner, and showDelResult closes the screen once deletion is reported.
 */
package shopping.hlhj.com.multiear.activitys

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import io.rong.imkit.RongIM

import kotlinx.android.synthetic.main.aty_class_detail.*

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.ClassDetailBean
import shopping.hlhj.com.multiear.layout.SimpleVideoCallBack
import shopping.hlhj.com.multiear.presenter.ClassDetailPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.views.ClassDetailView

class ClassDetailAty : BaseActivity<ClassDetailView, ClassDetailPresenter>() , ClassDetailView {

    /**
     * Read from the "id" extra, which gives 0 if the extra is absent, and sent with !! to both
     * presenter calls.
     */
    private var classId: Int? = null
    /**
     * Read from the "isMyId" extra and compared with the logged-in user's uid to decide whether
     * delete is shown and allowed.
     */
    private var isMyId: Int? = null
    private var uid: Int? = null
    /**
     * Author uid as a string, set by showDetail and used as the private chat target together with
     * nickName.
     */
    private var targetId: String? = null
    private var nickName: String? = null
    var orientationUtils: OrientationUtils? = null
    /**
     * Video path from showDetail; it stays null until the details have loaded, and the play
     * handler passes it to setUp as it is.
     */
    var url: String? = null


    override fun bindView(): ClassDetailView {
        return this
    }

    override fun createPresenter(): ClassDetailPresenter {
        return ClassDetailPresenter()
    }

    override fun initData() {
        orientationUtils = OrientationUtils(this, videoPlayer)
        // isMyId is only filled in initView, so this ownership check means something only after
        // initView has run.
        if (isMyId == SPUtils.getUser(application).uid) {
            btRightText.text = "删除"
            btRightText.visibility = View.VISIBLE
        } else {
            btRightText.visibility = View.GONE
        }
    }

    override fun initView() {
        btRight.setImageResource(R.drawable.nav_ic_fx)
        // Starting state: the cover and play button show while the player stays gone until the
        // play handler swaps them.
        video_bg_img.visibility = View.VISIBLE
        videoPlayer.visibility = View.GONE
        btPlay.visibility = View.VISIBLE
        classId = intent.getIntExtra("id", 0)
        isMyId = intent.getIntExtra("isMyId", 0)

    }

    override fun logicStart() {
        // classId is non-null here because initView always assigns it, falling back to 0.
        presenter?.LoadDetail(this, classId!!)
    }

    override fun setListener() {
        // The video is paused before the screen closes so playback does not carry on as the
        // activity goes away.
        btLeft.setOnClickListener { videoPlayer?.onVideoPause(); finish() }
        btPlay?.setOnClickListener {
            // Inside apply, the bare visibility refers to videoPlayer, while the cover and play
            // button are hidden by name.
            videoPlayer.apply {
                visibility = View.VISIBLE
                video_bg_img.visibility = View.GONE
                btPlay.visibility = View.GONE
                videoPlayer?.setUp(this@ClassDetailAty.url, false, "")
                videoPlayer?.startPlayLogic()
                videoPlayer?.setLockLand(true)
                videoPlayer?.setIsTouchWigetFull(false)
                videoPlayer?.setAutoFullWithSize(true)
                videoPlayer?.setVideoAllCallBack(object : SimpleVideoCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                    }

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                    }

                })
                // A custom fullscreen click rotates through OrientationUtils and goes back to
                // portrait when isLand is above 0, then opens the window-fullscreen player.
                videoPlayer?.fullscreenButton?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        orientationUtils?.resolveByClick()
                        if (orientationUtils!!.isLand > 0) {
                            orientationUtils?.backToProtVideo()
                        }
                        videoPlayer?.startWindowFullscreen(this@ClassDetailAty, false, true)
                    }
                })


            }
        }
        tvZiXun.setOnClickListener {
            // Only users whose identity is 0 may open a private chat with the author; everyone
            // else gets a toast instead.
            if (SPUtils.getUser(application).identity == 0) {
                RongIM.getInstance().startPrivateChat(this@ClassDetailAty, targetId, nickName)
            } else {
                Toast.makeText(this@ClassDetailAty, "导师不能咨询", Toast.LENGTH_SHORT).show()
            }
        }
        btRightText.setOnClickListener {
            // Ownership is checked again at click time, and isMyId is sent as the user id along
            // with the class id.
            if (isMyId == SPUtils.getUser(application).uid) {
                presenter?.LoadDelResult(this, isMyId!!, classId!!)
            }
        }
        iconImg.setOnClickListener {
            val intent = Intent(this@ClassDetailAty, MySpaceActivity::class.java)
            // uid is only set by showDetail, so before the details arrive this extra is null.
            intent.putExtra("to_uid", uid)
            startActivity(intent)
        }

    }

    override fun getContentId(): Int {
        return R.layout.aty_class_detail
    }

    /**
     * Besides filling the views, this stores url, uid, targetId and nickName, which the play, chat
     * and avatar handlers read later.
     */
    override fun showDetail(classDetailBean: ClassDetailBean.DataBean) {
        uid = classDetailBean.uid
        tittle?.text = classDetailBean.title
        tvTittle?.text = classDetailBean.title
        Glide.with(this).load(classDetailBean.head_pic).into(iconImg)
        var coverImg = video_bg_img
        Glide.with(this).load(classDetailBean.cover).into(coverImg)
        tvName?.text = classDetailBean.nick_name
        tvTime?.text = classDetailBean.create_time
        tvNum?.text = "学习" + classDetailBean.page_view
        tvContent?.text = classDetailBean.desc
        tvLong?.text = "时长: " + classDetailBean.time_len
        url = classDetailBean.video_path
        targetId = classDetailBean.uid.toString()
        nickName = classDetailBean.nick_name
    }

    /**
     * Called after a delete request; it shows the returned message and closes the detail screen.
     */
    override fun showDelResult(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and the orientation listener that initData created, once the
        // activity is destroyed.
        videoPlayer?.currentPlayer?.release()
        orientationUtils?.releaseListener()
    }

    /**
     * Back pauses the video and finishes the activity before handing the key on to the base
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            videoPlayer?.onVideoPause()
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }
}
