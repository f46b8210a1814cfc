/*
 * Presenter that only creates an AboutMeModule; it registers no listener and passes no results to
 * AboutMeView.
 */
package shopping.hlhj.com.multiear.presenter

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.module.AboutMeModule
import shopping.hlhj.com.multiear.views.AboutMeView

/**
 * 关于我
 */
class AboutPresetner : BasePresenter<AboutMeModule, AboutMeView>() {

    override fun createModule() {
        module = AboutMeModule()
    }


}
