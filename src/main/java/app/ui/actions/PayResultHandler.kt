/*
 * Handles a payment outcome string: on "1" it asks the server for the order's state, otherwise it
 * shows a failure toast.
 */
package app.ui.actions

import util.ToastUtils
import com.solvalin.fastcompre.net.ApiManager
import com.solvalin.fastcompre.ui.PayVipActivity

class PayResultHandler(private val activity: PayVipActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        // Clearing the flag first lets a new payment start whichever branch follows.
        activity.payPending = false
        if (message == "1") {
            ApiManager.QueryOrder(activity, activity.userId.toString(), activity.orderNo.toString()).observe(
                activity,
                PayVipActivity.QueryOrderObserver(activity)
            )
        } else {
            ToastUtils.show(activity, "支付失败！")
        }
    }
}
