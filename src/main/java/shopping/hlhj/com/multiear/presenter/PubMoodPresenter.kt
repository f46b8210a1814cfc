/*
 * Handles publishing a mood post for a PubMoodView: uploading an image file, fetching background
 * images and submitting the text with a chosen background. Each request is a direct call on
 * PubMoodModule. The module answers through the getResult callbacks registered in createModule,
 * which forward the bean or message to the view.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import java.io.File

import shopping.hlhj.com.multiear.bean.ImgBean
import shopping.hlhj.com.multiear.bean.ImgBgBean
import shopping.hlhj.com.multiear.module.PubMoodModule
import shopping.hlhj.com.multiear.views.PubMoodView

class PubMoodPresenter : BasePresenter<PubMoodModule, PubMoodView>(), PubMoodModule.getResult {


    override fun createModule() {
        module = PubMoodModule()
        module.listener = this
    }

    fun PubResult(context: Context, uid: Int, content: String, back_pic: String) {
        module.LoadPubResult(context, uid, content, back_pic)
    }

    /**
     * The File is handed to the module as it is, and the upImg callback later delivers an ImgBean
     * to the view.
     */
    fun postImg(context: Context, file: File) {
        module.UpImg(context, file)

    }

    fun postImgBg(context: Context) {
        module.getImgBg(context)
    }


    /*********************************结果****************************************************************/
    override fun publishResult(msg: String) {
        if (view != null) {
            view.publishResult(msg)
        }
    }

    override fun upImg(imgBean: ImgBean) {
        if (view != null) {
            view.upImg(imgBean)
        }
    }

    override fun getImgBg(imgBgBean: ImgBgBean) {
        if (view != null) {
            view.getImgBg(imgBgBean)
        }
    }


}
