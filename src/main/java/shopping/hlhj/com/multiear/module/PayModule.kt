/*
 * Wraps three order requests: a price lookup, a pay call and an order call that returns only a
 * message. Each reports through the lisenter field's getPayOrderResult. The pay and order calls
 * share loadErrorResult, which forwards the exception message after the base error handling. None
 * of these requests shows a loading indicator, and every callback is skipped while lisenter is
 * null.
 */
package shopping.hlhj.com.multiear.module

import android.content.Context
import com.example.mymvp.mvp.BaseModule
import com.example.mymvp.okrx.MyException
import com.lzy.okgo.model.Response
import shopping.hlhj.com.multiear.bean.MsgOnlyBean
import shopping.hlhj.com.multiear.bean.OrderPriceBean
import shopping.hlhj.com.multiear.bean.RechargeBean
import shopping.hlhj.com.multiear.http.BaseObser
import shopping.hlhj.com.multiear.http.KtApis

class PayModule : BaseModule {

    /**
     * 支付请求
     */
    fun LoadPayResult(context: Context, uid: Int, to_uid: Int, packages: String, pay_type: Int, time: String?, deduction: Int) {
        // Calls UserPayOrder and hands the whole RechargeBean body on, whereas LoadResult keeps
        // only msg.
        KtApis.UserPayOrder(uid, to_uid, packages, pay_type, time, deduction)?.subscribe(object : BaseObser<Response<RechargeBean>>(context) {
            override fun httpSuccess(t: Response<RechargeBean>?) {
                if (lisenter != null) {
                    lisenter?.loadPayResult(t?.body()!!)
                }
            }

            override fun erroCode(e: MyException?) {
                // The base handling runs first. The message is then forced with !!, so an
                // exception with a null message throws instead of being reported.
                super.erroCode(e)
                if (lisenter != null) {
                    lisenter?.loadErrorResult(e?.message!!)
                }
            }
        })
    }

    /**
     * 下单请求，返回结果消息
     */
    fun LoadResult(context: Context, uid: Int, to_uid: Int, packages: String, pay_type: Int, time: String?, deduction: Int) {
        KtApis.UserPayOrder1(uid, to_uid, packages, pay_type, time, deduction)?.subscribe(object : BaseObser<Response<MsgOnlyBean>>(context) {
            override fun httpSuccess(t: Response<MsgOnlyBean>?) {
                if (lisenter != null) {
                    // msg is forced non-null, so a reply without msg throws rather than calling
                    // loadResult.
                    lisenter?.loadResult(t?.body()?.msg!!)
                }
            }

            override fun erroCode(e: MyException?) {
                super.erroCode(e)
                if (lisenter != null) {
                    lisenter?.loadErrorResult(e?.message!!)
                }
            }
        })
    }

    var lisenter: getPayOrderResult? = null

    /**
     * 获取支付订单信息
     */
    fun LoadOrderPrice(context: Context, set_meal: String, time: String, uid: String, to_uid: String) {
        // Ids and set_meal are passed as strings here, while the pay calls take Int ids. There is
        // no erroCode override, so failures get only BaseObser's default handling.
        KtApis.UserOrderPrice(set_meal, time, uid, to_uid)?.subscribe(object : BaseObser<Response<OrderPriceBean>>(context) {
            override fun httpSuccess(t: Response<OrderPriceBean>?) {
                if (lisenter != null) {
                    lisenter?.loadOrderPrice(t?.body()?.data!!)
                }
            }
        })

    }

    interface getPayOrderResult {
        fun loadOrderPrice(orderPices: OrderPriceBean.DataBean)

        fun loadResult(msg: String)

        fun loadErrorResult(msg: String)

        fun loadPayResult(rechargeBean: RechargeBean)
    }
}
