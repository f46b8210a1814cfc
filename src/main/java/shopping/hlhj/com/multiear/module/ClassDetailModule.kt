/*
 * Loads one class's detail by id and deletes an open class for a user, reporting both through the
 * getDetail listener. The detail request attaches a LoadingAction when it is subscribed and calls
 * LoadingUtils.hide() when the stream completes, so the two are paired around that request. The
 * delete request has neither step. Only success responses reach the listener.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context

import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response

import shopping.hlhj.com.multiear.bean.ClassDetailBean
import shopping.hlhj.com.multiear.bean.MsgOnlyBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class ClassDetailModule : BaseModule {
    interface getDetail{
        fun showDetail(classDetailBean: ClassDetailBean.DataBean)
        fun showDelResult(msg:String)
    }
    var listener:getDetail?=null
    fun LoadDetail(context: Context, id:Int){
        // The LoadingAction runs at subscription, before any response arrives. Its closing call is
        // in onComplete below.
        KtApis.ClassDetail(id)?.doOnSubscribe(LoadingAction(context))?.subscribe(object : BaseObser<Response<ClassDetailBean>>(context) {
            override fun httpSuccess(t: Response<ClassDetailBean>?) {
               listener?.apply {
                   showDetail(t?.body()?.data!!)
               }
            }

            // super.onComplete() runs first, and then the loading started in LoadDetail is hidden.
            override fun onComplete() {
                super.onComplete()
                LoadingUtils.hide()
            }
        })
    }
    fun LoadDelOpenClass(context: Context, uid:Int, class_id:Int){
        // This request has no LoadingAction and no hide call. The server's msg text is passed on
        // as the result.
        KtApis.DelOpenClass(uid,class_id).subscribe(object :BaseObser<Response<MsgOnlyBean>>(context){
            override fun httpSuccess(t: Response<MsgOnlyBean>?) {
                listener?.apply {
                    showDelResult(t?.body()?.msg!!)
                }
            }

        })
    }
}
