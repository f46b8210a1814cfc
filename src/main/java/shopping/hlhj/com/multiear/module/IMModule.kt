/*
 * Wraps three KtApis requests (UserZone, ConcernUser and RemoveConern) and reports each successful
 * result through the single lisenter field. Each method subscribes to the observable KtApis
 * returns and does nothing if that observable is null. Results arrive only through httpSuccess, so
 * lisenter must be set before a request completes or the result is dropped.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.MsgOnlyBean
import shopping.hlhj.com.multiear.bean.UserZoneBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis

class IMModule : BaseModule {


    interface getTopInfo {
        fun loadTopInfo(zoneBean: UserZoneBean.DataBean)
        fun loadConernResult(msg: String)
        fun loadremoveConernResult(msg: String)
    }

    /**
     * Shared by all three loaders and read when each response arrives, not when the request
     * starts, so replacing it mid-request redirects that result.
     */
    var lisenter: IMModule.getTopInfo? = null

    /**
     * Passes uid, to_uid and send unchanged to KtApis.UserZone, then hands the data part of the
     * response body to loadTopInfo.
     */
    fun LoadTopInfo(context: Context, uid: Int, to_uid: Int, send: Int) {
        val observable = KtApis.UserZone(uid, to_uid, send)
        if (observable != null) {
            observable!!.subscribe(object : BaseObser<Response<UserZoneBean>>(context) {
                override fun httpSuccess(t: Response<UserZoneBean>?) {
                    if (lisenter != null) {
                        lisenter!!.loadTopInfo(t?.body()?.data!!)
                    }
                }
            })
        }
    }


    fun LoadConernResult(context: Context, uid: Int, to_uid: Int) {
        val observable = KtApis.ConcernUser(uid, to_uid)
        if (observable != null) {
            observable!!.subscribe(object : BaseObser<Response<MsgOnlyBean>>(context) {
                override fun httpSuccess(t: Response<MsgOnlyBean>?) {
                    if (lisenter != null) {
                        lisenter!!.loadConernResult(t?.body()?.msg!!)
                    }
                }
            })
        }

    }


    fun LoadRemoveConern(context: Context, uid: Int, to_uid: Int) {
        val observable = KtApis.RemoveConern(uid, to_uid)
        if (observable != null) {
            observable!!.subscribe(object : BaseObser<Response<MsgOnlyBean>>(context) {
                override fun httpSuccess(t: Response<MsgOnlyBean>?) {
                    if (lisenter != null) {
                        lisenter!!.loadremoveConernResult(t?.body()?.msg!!)
                    }
                }
            })
        }
    }

}
