/*
 * Payment callbacks: one OrderPriceBean.DataBean, the whole RechargeBean after paying, and two
 * message channels, one kept for load errors.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.OrderPriceBean
import shopping.hlhj.com.multiear.bean.RechargeBean

interface PayView : BaseView {
    fun showOrderPrice(orderPrices: OrderPriceBean.DataBean)
    fun showPayOrderResult(rechargeBean: RechargeBean)
    fun showMsg(msg: String)
    fun loadErrorResult(msg:String)
}
