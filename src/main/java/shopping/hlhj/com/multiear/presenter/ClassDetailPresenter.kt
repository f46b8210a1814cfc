/*
 * Presenter for one class detail and for deleting an open class. Requests go to ClassDetailModule.
 * Because createModule sets this presenter as listener, the module's showDetail and showDelResult
 * callbacks pass the detail bean or the delete message on to ClassDetailView.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.ClassDetailBean
import shopping.hlhj.com.multiear.module.ClassDetailModule
import shopping.hlhj.com.multiear.views.ClassDetailView

class ClassDetailPresenter : BasePresenter<ClassDetailModule, ClassDetailView>(), ClassDetailModule.getDetail {
    override fun createModule() {
        module = ClassDetailModule()
        module.listener = this
    }
    /**
     * The delete outcome returns as a message string through showDelResult, not as a return value.
     */
    fun LoadDelResult(context: Context,uid:Int,class_id:Int){
        module.LoadDelOpenClass(context,uid,class_id)
    }
    fun LoadDetail(context: Context, id: Int) {
        module.LoadDetail(context, id)
    }

    override fun showDetail(classDetailBean: ClassDetailBean.DataBean) {
        view?.showDetail(classDetailBean)
    }

    override fun showDelResult(msg: String) {
        view?.showDelResult(msg)
    }
}
