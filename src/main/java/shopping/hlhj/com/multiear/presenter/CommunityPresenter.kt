/*
 * Presenter that only creates a CommunityModule; it sets no listener and passes nothing to
 * CommunityView.
 */
package shopping.hlhj.com.multiear.presenter

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.module.CommunityModule
import shopping.hlhj.com.multiear.views.CommunityView

class CommunityPresenter : BasePresenter<CommunityModule, CommunityView>() {
    override fun createModule() {
        module = CommunityModule()
    }
}
