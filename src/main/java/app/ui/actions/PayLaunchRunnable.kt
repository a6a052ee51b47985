/*
 * Launches a VIP payment through the Alipay or WeChat SDK using order data already held by
 * PayVipActivity. The Alipay branch blocks in payV2 and passes the raw result map back through the
 * activity's handler. The WeChat branch only sends the request, and its result reaches the app
 * separately.
 */
package app.ui.actions

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.solvalin.fastcompre.base.BaseApplication
import com.solvalin.fastcompre.ui.PayVipActivity
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * Mode 0 starts an Alipay payment, any other mode sends a WeChat pay request.
 */
class PayLaunchRunnable(private val activity: PayVipActivity, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 0) {
            val alipay = PayTask(activity)
            // The true flag lets the SDK show its own loading view while the call blocks until the
            // user finishes or cancels.
            val result = alipay.payV2(activity.orderInfo, true)
            val msg = Message()
            msg.what = activity.payResultWhat
            msg.obj = result
            // The handler dispatches on payResultWhat, so that field must match the handler's
            // case.
            activity.payHandler.sendMessage(msg)
        } else {
            val req = PayReq()
            req.appId = activity.order!!.order_info!!.appid
            req.partnerId = activity.order!!.order_info!!.partnerid
            req.prepayId = activity.order!!.order_info!!.prepayid
            // WeChat's app-pay API requires this fixed package value.
            req.packageValue = "Sign=WXPay"
            req.nonceStr = activity.order!!.order_info!!.noncestr
            req.timeStamp = activity.order!!.order_info!!.timestamp
            req.sign = activity.order!!.order_info!!.sign
            // If wxApi is null, no request is sent and no error is reported.
            BaseApplication.wxApi?.sendReq(req)
        }
    }
}
