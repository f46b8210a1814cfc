/*
 * Publishes a mood post, uploads an image file and fetches the available mood backgrounds. Each
 * result is reported to the single getResult listener. LoadPubResult hides the loading indicator
 * in onComplete but never shows one itself. The other two requests leave the indicator alone.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import java.io.File
import shopping.hlhj.com.multiear.bean.ImgBean
import shopping.hlhj.com.multiear.bean.ImgBgBean
import shopping.hlhj.com.multiear.bean.MsgOnlyBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.tools.LoadingUtils

/**
 * 发布心情
 */
class PubMoodModule : BaseModule {
    /**
     * 发布结果
     */
    fun LoadPubResult(context: Context, uid: Int, content: String, back_pic: String) {
        KtApis.PublishMood(uid, content, back_pic)?.subscribe(object : BaseObser<Response<MsgOnlyBean>>(context) {
            override fun onComplete() {
                super.onComplete()
                LoadingUtils.hide()
            }

            override fun httpSuccess(t: Response<MsgOnlyBean>?) {
                if (listener != null) {
                    // msg is forced non-null, so a reply without msg throws instead of reaching
                    // publishResult.
                    listener?.publishResult(t?.body()?.msg!!)
                }
            }
        })
    }

    /**
     * 图片上传
     */
    fun UpImg(context: Context, file: File) {
        // The file is handed to KtApis.UpImg unchanged, and the whole ImgBean body goes to upImg
        // rather than a single field.
        KtApis.UpImg(file)?.subscribe(object : BaseObser<Response<ImgBean>>(context) {
            override fun httpSuccess(t: Response<ImgBean>?) {
                if (listener != null) {
                    listener?.upImg(t?.body()!!)
                }
            }
        })
    }

    /**
     * 请求心情背景
     */
    fun getImgBg(context: Context) {
        // Needs only the context. The full ImgBgBean body is forwarded to getImgBg after being
        // forced non-null with !!.
        KtApis.getImgBg()?.subscribe(object : BaseObser<Response<ImgBgBean>>(context) {
            override fun httpSuccess(t: Response<ImgBgBean>?) {
                if (listener != null) {
                    listener?.getImgBg(t?.body()!!)
                }
            }
        })
    }

    var listener: getResult? = null

    interface getResult {
        fun publishResult(msg: String)

        fun upImg(imgBean: ImgBean)

        fun getImgBg(imgBgBean: ImgBgBean)
    }
}
