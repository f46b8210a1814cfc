/*
 * Receives the ImgBgBean and ImgBean whole, not their data, plus a message string for the publish
 * result.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.ImgBean
import shopping.hlhj.com.multiear.bean.ImgBgBean

interface PubMoodView : BaseView {
    fun getImgBg(imgBgBean: ImgBgBean)
    fun upImg(imgBean: ImgBean)
    fun publishResult(msg:String)
}
