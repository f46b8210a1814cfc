/*
 * Shows a camera screen that only takes photos. Once a picture is taken, it posts the bitmap
 * inside a SaveEvent on the default EventBus and closes itself, so the picture reaches whichever
 * subscriber is listening.
 */
package shopping.hlhj.com.multiear.activitys

import android.graphics.Bitmap
import com.cjt2325.cameralibrary.JCameraView
import com.cjt2325.cameralibrary.listener.JCameraListener
import com.example.mymvp.log
import com.example.mymvp.mvp.BaseView
import kotlinx.android.synthetic.main.aty_camera.*
import org.greenrobot.eventbus.EventBus
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.javabeans.SaveEvent
import shopping.hlhj.com.multiear.presenter.CameraCapturePresenter

class CameraCaptureAty : BaseActivity<BaseView, CameraCapturePresenter>(), BaseView {
    override fun bindView(): BaseView {
        return this
    }

    override fun createPresenter(): CameraCapturePresenter {
        return CameraCapturePresenter()
    }

    override fun getContentId(): Int {
        return R.layout.aty_camera
    }

    override fun initData() {
    }

    override fun initView() {
        camera.setTip("")
        // Only photo capture is enabled here, so recordSuccess is left empty.
        camera.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE)
        camera.setMediaQuality(1600000)
        camera.setJCameraLisenter(object : JCameraListener {
            // The bitmap may be null and is passed on unchecked, so subscribers must handle a null
            // bitMap.
            override fun captureSuccess(bitmap: Bitmap?) {
                // hand the captured picture to subscribers, then close the camera screen
                var event = SaveEvent()
                event.bitMap = (bitmap)
                EventBus.getDefault().post(event)
                finish()
                log("fhp", "1")
            }

            override fun recordSuccess(url: String?, firstFrame: Bitmap?) {

            }
        })
        // The left button closes the screen without posting any event, so subscribers get nothing
        // when the user backs out.
        camera.setLeftClickListener {
            finish()
        }
    }

    override fun setListener() {

    }

    override fun logicStart() {
    }

}
