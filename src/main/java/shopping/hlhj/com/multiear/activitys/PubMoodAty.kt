/*
 * Lets the user write a short text post, pick a background image and publish both through
 * PubMoodPresenter. The activity registers with EventBus in initView and unregisters in onDestroy,
 * so SaveEvent bitmaps only arrive while it is alive. A background comes from the presenter's
 * postImgBg, from an album pick in onActivityResult, or from a SaveEvent bitmap. Local images are
 * uploaded with postImg, and upImg then stores the returned file as back_pic. Publishing sends
 * uid, text and back_pic. On success, publishResult posts a message and a RefreshEvent, then
 * finishes.
 */
package shopping.hlhj.com.multiear.activitys

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.aty_pub_mood.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.ImgBean
import shopping.hlhj.com.multiear.bean.ImgBgBean
import shopping.hlhj.com.multiear.javabeans.RefreshEvent
import shopping.hlhj.com.multiear.javabeans.SaveEvent
import shopping.hlhj.com.multiear.presenter.PubMoodPresenter
import shopping.hlhj.com.multiear.tools.FileUtils
import shopping.hlhj.com.multiear.tools.MyGlideEngin
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.views.PubMoodView

class PubMoodAty : BaseActivity<PubMoodView, PubMoodPresenter>(), PubMoodView {
    /**
     * Holds whichever background arrived last, either a server URL from getImgBg or an uploaded
     * file from upImg, so a later result overwrites an earlier one.
     */
    private var back_pic: String? = null
    /**
     * Written in onTextChanged and read in afterTextChanged, which runs after it for the same
     * edit, so it is set before the lateinit read.
     */
    lateinit var char: CharSequence
    /**
     * The stored user is read only on first access, which is the first publish tap.
     */
    private val uid by lazy { SPUtils.getUser(application).uid }

    /**
     * Request code passed to the album picker and matched again in onActivityResult.
     */
    private val TAKE_PHOTO = 110

    override fun getContentId(): Int = R.layout.aty_pub_mood

    override fun bindView(): PubMoodView = this

    override fun createPresenter(): PubMoodPresenter = PubMoodPresenter()

    override fun initData() {
        btBack.visibility = View.VISIBLE
        btPub.visibility = View.VISIBLE
    }

    override fun initView() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun logicStart() {
        var editStart = 0
        var editEnd = 0
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                char = s!!
            }

            override fun afterTextChanged(s: Editable?) {
                editStart = et_mood.selectionStart
                editEnd = et_mood.selectionEnd
                etPro.text = "${char.length}/120"
                // Example: with the cursor at 121 after typing the 121st character, delete(120,
                // 121) removes that character and the cursor returns to 120. Reassigning the text
                // fires the watcher again, but the length is now 120, so it does not repeat.
                if (char.length > 120) {
                    Toast.makeText(this@PubMoodAty, "您输入的内容已经达到输入限制！", Toast.LENGTH_SHORT).show()
                    s?.delete(editStart - 1, editEnd)
                    val tempSelection = editStart - 1
                    et_mood.text = s
                    et_mood.setSelection(tempSelection)
                }
            }
        }
        // Loads a background at start; the result comes back through getImgBg.
        presenter?.postImgBg(this)
        et_mood.addTextChangedListener(textWatcher)
    }

    override fun setListener() {
        btBack.setOnClickListener {
            // Posted sticky so a subscriber that registers after this screen closes still receives
            // it.
            EventBus.getDefault().postSticky("2")
            finish()
        }
        btShoot.setOnClickListener {
            val rxPermissions = RxPermissions(this)
            // The capture screen needs both camera and audio. RxPermissions emits true only when
            // every requested permission is granted.
            if (rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                val i = Intent(this, CameraCaptureAty::class.java)
                startActivity(i)
            } else {
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe {
                    if (it) {
                        val i = Intent(this, CameraCaptureAty::class.java)
                        startActivity(i)
                    } else
                        ToastUtil.showCenterTextToast(mContext!!, "请检查相机权限")
                }
            }
        }
        btImgBg.setOnClickListener {
            presenter?.postImgBg(this)
        }
        btPhoto.setOnClickListener {
            val rxPermissions = RxPermissions(this)
            // Only the camera permission is checked before opening the album. Denying it closes
            // the whole screen, not just the picker.
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                rxPermissions.request(Manifest.permission.CAMERA).subscribe {
                    if (it) {
                        EasyPhotos.createAlbum(this@PubMoodAty, false, MyGlideEngin())
                                .setCount(1)
                                .setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider")
                                .start(TAKE_PHOTO)
                    } else {
                        finish()
                    }
                }
            } else {
                EasyPhotos.createAlbum(this@PubMoodAty, false, MyGlideEngin())
                        .setCount(1)
                        .setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider")
                        .start(TAKE_PHOTO)
            }

        }
        btPub.setOnClickListener {
            if (et_mood.text != null&&et_mood.text.isNotEmpty())
                // If no background has arrived yet, back_pic is null and toString sends the text
                // "null".
                presenter?.PubResult(this, uid, et_mood.text.toString(), back_pic.toString())
            else
                Toast.makeText(this, "请输入心情内容", Toast.LENGTH_SHORT).show()
        }
    }


    override fun publishResult(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        et_mood.setText("")
        // A plain string event and a RefreshEvent go to any subscribers before the screen closes.
        EventBus.getDefault().post("发布心情成功")
        EventBus.getDefault().post(RefreshEvent())
        finish()
    }

    override fun upImg(imgBean: ImgBean) {
        Toast.makeText(this, imgBean.msg, Toast.LENGTH_SHORT).show()
        back_pic = imgBean.data.file
    }

    override fun getImgBg(imgBgBean: ImgBgBean) {
        Glide.with(this).load(imgBgBean.data.show_url).into(itemBg)
        back_pic = imgBgBean.data.show_url
    }

    /**
     * POSTING runs this on the thread that posted SaveEvent. The bitmap is saved to a file, shown
     * at once, and then uploaded, so upImg later replaces back_pic.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    @Throws(IOException::class)
    fun getBitmap(saveEvent: SaveEvent) {
        val file = FileUtils.createImageFile(saveEvent.bitMap!!, this)
        Glide.with(this).load(file).into(itemBg)
        presenter?.postImg(this, file)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only adds the sticky signal; returning super keeps the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            EventBus.getDefault().postSticky("2")
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == TAKE_PHOTO) {
            // setCount(1) limits the pick to one image, so the first path is the whole selection.
            val resultPaths = data?.getStringArrayListExtra(EasyPhotos.RESULT_PATHS)!!
            val file = resultPaths[0].toString()
            val f = File(file)
            Glide.with(this).load(resultPaths[0]).into(itemBg)
            presenter?.postImg(this, f)
        }
    }
}
