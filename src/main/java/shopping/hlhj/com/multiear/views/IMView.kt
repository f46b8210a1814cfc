/*
 * Receives a UserZoneBean.DataBean for the top area and message strings for conern add and remove
 * results.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.UserZoneBean

interface IMView : BaseView {
    fun showIMTopInfo(zoneBean: UserZoneBean.DataBean)
    fun showConernResult(msg:String)
    fun removeConernResult(msg:String)
}
