/*
 * Presenter over the generic BaseModule and BaseView; its createModule assigns no module.
 */
package shopping.hlhj.com.multiear.presenter

import com.example.mymvp.mvp.BaseModule
import com.example.mymvp.mvp.BasePresenter
import com.example.mymvp.mvp.BaseView

class CameraCapturePresenter :BasePresenter<BaseModule, BaseView >(){
    override fun createModule() {

    }
}
