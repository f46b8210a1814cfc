/*
 * Runs the payment screen's round trips between a PayView and a PayModule. Three request methods
 * forward their arguments unchanged to the module. The module answers through the
 * getPayOrderResult callbacks, which createModule registers via lisenter, and each callback passes
 * its payload to a matching view method when a view is set.
 */
package shopping.hlhj.com.multiear.presenter

import android.content.Context

import com.example.mymvp.mvp.BasePresenter

import shopping.hlhj.com.multiear.bean.OrderPriceBean
import shopping.hlhj.com.multiear.bean.RechargeBean
import shopping.hlhj.com.multiear.module.PayModule
import shopping.hlhj.com.multiear.views.PayView

class PayPresenter : BasePresenter<PayModule, PayView>(), PayModule.getPayOrderResult {

    /**
     * Error text goes to a different view method from the normal message that loadResult shows.
     */
    override fun loadErrorResult(msg: String) {
        if (view != null) {
            view.loadErrorResult(msg)
        }
    }


    override fun loadResult(msg: String) {
        if (view != null) {
            view.showMsg(msg)
        }
    }

    override fun createModule() {
        module = PayModule()
        module.lisenter = this
    }

    /****************************************上传****************************************************/
    fun LoadUserPayResult(context: Context, uid: Int, to_uid: Int, packages: String, pay_type: Int, time: String?, deduction: Int) {
        module.LoadPayResult(context, uid, to_uid, packages, pay_type, time, deduction)
    }


    fun LoadResult(context: Context, uid: Int, to_uid: Int, packages: String, pay_type: Int, time: String?, deduction: Int) {
        module.LoadResult(context, uid, to_uid, packages, pay_type, time, deduction)
    }

    fun LoadOrderPrice(context: Context, set_meal: String, time: String, uid: String, to_uid: String) {
        module.LoadOrderPrice(context, set_meal, time, uid, to_uid)
    }

    /*******************************显示***************************************************************/
    override fun loadOrderPrice(orderPices: OrderPriceBean.DataBean) {
        if (view != null) {
            view.showOrderPrice(orderPices)
        }
    }

    override fun loadPayResult(rechargeBean: RechargeBean) {
        if (view != null) {
            view.showPayOrderResult(rechargeBean)
        }
    }


}
