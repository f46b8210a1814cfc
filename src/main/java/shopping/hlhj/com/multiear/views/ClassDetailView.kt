/*
 * Receives one ClassDetailBean.DataBean to display and a message string after a delete.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.ClassDetailBean

interface ClassDetailView : BaseView {
    fun showDelResult(msg:String)
    fun showDetail(classDetailBean: ClassDetailBean.DataBean)
}
