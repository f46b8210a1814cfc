/*
 * Connects a SettingsView to a SettingModule for two requests, LoadLoginoutResult and
 * LoadBindResult. Requests go straight to the module. Its getResult callbacks, registered through
 * lisenter in createModule, return message strings that are passed to the view.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.module.SettingModule
import shopping.hlhj.com.multiear.views.SettingsView

class SettingsPresenter : BasePresenter<SettingModule, SettingsView>(), SettingModule.getResult {
    override fun createModule() {
        module = SettingModule()
        module.lisenter = this
    }

    /*******************************请求******************************************************************/
    fun LoadResult(context: Context, id: Int) {
        module.LoadLoginoutResult(context, id)
    }

    /**
     * The openid, avatar and nickname strings are forwarded unchanged along with uid and type.
     */
    fun LoadBindResult(context: Context, uid: Int, type: Int, openid: String, avatar: String, nickname: String) {
        module.LoadBindResult(context, uid, type, openid, avatar, nickname)
    }

    /*****************************结果***********************************************************************/
    override fun loadResult(msg: String) {
        if (view != null) {
            view.showResult(msg)
        }
    }

    override fun bindResult(msg: String) {
        if (view != null) {
            view.bindResult(msg)
        }
    }

}
