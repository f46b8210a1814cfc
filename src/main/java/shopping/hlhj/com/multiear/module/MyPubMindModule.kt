/*
 * Loads one page of the user's BBW list for a category and passes the decoded data list to
 * listener. A loading indicator is shown on subscribe and hidden on completion. The result is
 * dropped when listener is null.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.BBWBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis
import shopping.hlhj.com.multiear.http.LoadingAction
import shopping.hlhj.com.multiear.tools.LoadingUtils

class MyPubMindModule : BaseModule {
    fun getBBWList(context: Context, cate_id: Int, uid: Int, page: Int) {
        KtApis.BBWList(context, cate_id, uid, page)?.doOnSubscribe(LoadingAction(context))?.subscribe(object : BaseObser<Response<BBWBean>>(context) {
            override fun onComplete() {
                super.onComplete()
                LoadingUtils.hide()
            }

            override fun httpSuccess(t: Response<BBWBean>?) {
                if (listener != null) {
                    // t and body() are dereferenced without checks, so a null response throws
                    // before the listener sees anything.
                    listener?.loadBBWList(t!!.body().data)
                }
            }
        })
    }

    var listener: LoadData? = null

    interface LoadData {
        fun loadBBWList(bbwBean: List<BBWBean.DataBean>)
    }
}
