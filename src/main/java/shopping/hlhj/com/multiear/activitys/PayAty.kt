/*
 * Shows a package order screen where the user picks a payment method, an optional deduction and
 * the agreement, then submits the order through PayPresenter. initView copies the price, package
 * type, name and talk time from the Intent. logicStart asks the presenter for the order price, and
 * showOrderPrice fills the price panel and the discounted total. The pay button sends the order to
 * LoadResult or LoadUserPayResult depending on pay_type, and the presenter replies through
 * showMsg, showPayOrderResult or loadErrorResult. String events on the default EventBus also close
 * the screen; it registers in initView and unregisters in onDestroy.
 */
package shopping.hlhj.com.multiear.activitys

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.bumptech.glide.Glide

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.android.synthetic.main.aty_pay.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.ShardLogin.Pay.WXPayUtils
import shopping.hlhj.com.multiear.bean.OrderPriceBean
import shopping.hlhj.com.multiear.bean.RechargeBean
import shopping.hlhj.com.multiear.presenter.PayPresenter
import shopping.hlhj.com.multiear.tools.SPUtils
import shopping.hlhj.com.multiear.tools.ToastUtil
import shopping.hlhj.com.multiear.tools.WaitDialog
import shopping.hlhj.com.multiear.views.PayView

class PayAty : BaseActivity<PayView, PayPresenter>(), PayView {
    override fun getContentId(): Int = R.layout.aty_pay

    /**
     * Reads allPrice, name and talkTime, so initView must have copied them from the Intent first;
     * the price shown here is replaced once showOrderPrice runs.
     */
    override fun initData() {
        tv_package_price.text = "￥$allPrice"
        tv_package_title.text = name
        // Any talkTime other than "0" is appended with the minutes suffix, e.g. name "Basic" and
        // talkTime "30" give "Basic30分钟".
        if (!"0".equals(talkTime)) {
            tv_package_title.text = name + talkTime + "分钟"
        }
        Glide.with(this).load(MainActivity.portraitUri).into(img_package)
    }

    override fun createPresenter(): PayPresenter = PayPresenter()
    override fun bindView(): PayView = this
    override fun initView() {
        // The dialog is created here and shown on submit; each result callback dismisses it.
        dialog = WaitDialog(this)
        // Registration lets closeThis receive events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        tvTittle.text = "立即下单"
        // Matches the default pay_type of 1, so the checkboxes and the field agree before any tap.
        check1.isChecked = true
        allPrice = intent.getStringExtra("price")
        packageType = intent.getStringExtra("packageType")
        name = intent.getStringExtra("packageName")
        talkTime = intent.getStringExtra("talkTime")
    }

    override fun logicStart() {
        // Both ids come from shared state: the stored user's uid and the conversation's static
        // dataBean. The uid goes through toInt, so "007" becomes "7" and a non-numeric uid throws.
        // packageType and talkTime are force-unwrapped, so a missing extra throws here.
        getPresenter()?.LoadOrderPrice(this, packageType!!, talkTime!!, SPUtils.getUser(application).uid.toInt().toString(), ConversationActivity.dataBean.user_info.id.toString())
    }

    override fun setListener() {
        btLeft.setOnClickListener {
            finish()
        }
        // The three checkboxes act as one exclusive group, but their codes are not in view order:
        // check1 sets 1, check2 sets 3 and check3 sets 2.
        check1.setOnClickListener {
            check1.isChecked = true
            check2.isChecked = false
            check3.isChecked = false
            pay_type = 1
        }
        check2.setOnClickListener {
            check1.isChecked = false
            check2.isChecked = true
            check3.isChecked = false
            pay_type = 3
        }
        check3.setOnClickListener {
            check1.isChecked = false
            check2.isChecked = false
            check3.isChecked = true
            pay_type = 2
        }
        pay_service_tv.setOnClickListener {
            var intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtra("title", "多耳倾诉支付使用协议")
            intent.putExtra("type", 1)
            intent.putExtra("intro", "pay")
            startActivity(intent)
        }
        // Toggles deduction between 1 and 0 and swaps the shown total; zkPrice stays 0.0 until
        // showOrderPrice has run.
        check_dikou.setOnClickListener {
            if (check_dikou.isChecked) {
                deduction = 1
                tv_package_price.text = "￥$zkPrice"
            } else {
                deduction = 0
                tv_package_price.text = "￥$allPrice"
            }
        }
        btn.setOnClickListener {
            // Submission is refused until xy_iv has been toggled on; the agreement starts
            // unchecked.
            if (!isAgreeXy) {
                ToastUtil.showCenterTextToast(mContext, "请阅读并同意《多耳倾诉支付使用协议》")
                return@setOnClickListener
            }
            if (packageType == null || "".equals(packageType)) {
                Toast.makeText(this, "订单类型不存在", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            dialog?.show()
            // pay_type 1 goes to LoadResult with a literal 1; every other code goes to
            // LoadUserPayResult with its own value.
            if (pay_type != null && pay_type == 1) {
                getPresenter()?.LoadResult(
                    this,
                    SPUtils.getUser(application).uid,
                    SPUtils.getUser(application).orderUid,
                    packageType!!,
                    1,
                    talkTime,
                    deduction
                )
            } else {
                getPresenter()?.LoadUserPayResult(
                    this,
                    SPUtils.getUser(application).uid,
                    SPUtils.getUser(application).orderUid,
                    packageType!!,
                    pay_type!!,
                    talkTime,
                    deduction
                )
            }
        }
        xy_iv.setOnClickListener {
            isAgreeXy = !isAgreeXy
            if (isAgreeXy) {
                xy_iv.setImageResource(R.mipmap.icon_xuan_play)
            } else {
                xy_iv.setImageResource(R.mipmap.icon_xuan)
            }
        }
    }


    var allPrice: String? = null
    var packageType: String? = null
    var name: String? = null
    var pay_type: Int? = 1
    var deduction = 0
    var dialog: WaitDialog? = null
    var talkTime: String? = null
    private var isAgreeXy = false
    override fun showOrderPrice(orderPrices: OrderPriceBean.DataBean) {
        // The "#0.00" pattern keeps two decimals and at least one integer digit, e.g. 0.5 shows as
        // "0.50".
        val df = DecimalFormat("#0.00")
        tv_package_price.text = "￥${df.format(orderPrices.order_price.discount_price)}"
        tv_del.text = "抵扣前 ￥${df.format(orderPrices.order_price.price)}"
        tv_zhye.text = "￥${df.format(orderPrices.currency.rmb.toDouble())}"
        tv_coin.text = "${orderPrices.currency.coin}多耳币"
        tv_recharge_coin.text = "抵扣￥${orderPrices.order_price.deduction.toString()}"
        zkPrice = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format((orderPrices.order_price.discount_price - orderPrices.order_price.deduction)).toDouble()
    }

    var zkPrice = 0.0
    /**
     * Called on a finished order. It shows the message, dismisses the dialog, posts a sticky
     * string event so subscribers that register later still get it, then closes the screen.
     */
    override fun showMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        if (dialog != null) {
            dialog?.dismiss()
        }
        EventBus.getDefault().postSticky("关闭下单窗口")
        finish()
    }

    override fun showPayOrderResult(rechargeBean: RechargeBean) {
        // Without the app the pay request is never built, and the dialog is dismissed so the
        // screen stays usable.
        if (!isWeixinAvilible(mContext)) {
            ToastUtil.showCenterTextToast(mContext, "请安装微信")
            if (dialog != null) {
                dialog?.dismiss()
            }
            return
        }
        // Copies each field of the server's pre-pay response into the builder before handing it to
        // WXPayUtils.
        val builder = WXPayUtils.WXPayBuilder()
        builder.setAppId(rechargeBean.data.appid)
        builder.setNonceStr(rechargeBean.data.noncestr)
        builder.setPrepayId(rechargeBean.data.prepayid)
        builder.setSign(rechargeBean.data.sign)
        builder.setPartnerId(rechargeBean.data.partnerid)
        builder.setTimeStamp(rechargeBean.data.timestamp)
        WXPayUtils(builder).toWXPayNotSign(this@PayAty, "WX_APP_ID_PLACEHOLDER")
    }

    override fun loadErrorResult(msg: String) {
        ToastUtil.showCenterTextToast(mContext, msg)
        if (dialog != null) {
            dialog?.dismiss()
        }

    }

    /**
     * Receives every String posted on the default bus, including this screen's own sticky event
     * from showMsg, but only the success text closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun closeThis(msg: String) {
        if (msg == "微信支付成功") {
            if (dialog != null) {
                dialog?.dismiss()
            }
            finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Checks whether the WeChat app is installed
    fun isWeixinAvilible(context: Context): Boolean {
        // Scans the installed packages and returns true on the first whose name matches; an empty
        // or null list yields false.
        val pm = context.getPackageManager()
        val packageInfos = pm.getInstalledPackages(0)
        if (packageInfos != null) {
            for (i in packageInfos.indices) {
                val pn = packageInfos[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }
}
