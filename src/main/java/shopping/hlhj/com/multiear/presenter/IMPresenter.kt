/*
 * Presenter for the chat screen header and follow actions. It asks IMModule for the top info
 * between uid and to_uid, and for adding or removing a follow. createModule sets the module's
 * lisenter field to this presenter, so loadTopInfo, loadConernResult and loadremoveConernResult
 * pass each result on to IMView.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.UserZoneBean
import shopping.hlhj.com.multiear.module.IMModule
import shopping.hlhj.com.multiear.views.IMView

class IMPresenter : BasePresenter<IMModule, IMView>(), IMModule.getTopInfo {
    override fun loadremoveConernResult(msg: String) {
        view?.removeConernResult(msg)
    }

    override fun loadConernResult(msg: String) {
        view?.showConernResult(msg)
    }

    override fun loadTopInfo(zoneBean: UserZoneBean.DataBean) {
        view?.showIMTopInfo(zoneBean)
    }

    override fun createModule() {
        module = IMModule()
        module.lisenter = this
    }

    fun LoadTopInfo(context: Context, uid: Int, to_uid: Int, send: Int) {
        module.LoadTopInfo(context, uid, to_uid, send)
    }
    fun LoadConernResult(context: Context, uid: Int, to_uid: Int) {
        module.LoadConernResult(context, uid, to_uid)
    }
    fun LoadRemoveConern(context: Context, uid: Int, to_uid: Int) {
        module.LoadRemoveConern(context, uid, to_uid)
    }
}
