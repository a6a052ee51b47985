/*
 * Reloads the logged-in member's id, then starts whichever payment method the Alipay view's
 * selected state indicates.
 */
package app.ui.actions

import app.media.PreferenceStore
import com.solvalin.fastcompre.bean.LoginBean
import com.solvalin.fastcompre.ui.PayVipActivity

class PayVipUserHandler(private val activity: PayVipActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        val loginBean = PreferenceStore.mmkv?.decodeParcelable("LoginBean", LoginBean::class.java)
        // Throws if no LoginBean is stored.
        activity.userId = loginBean!!.memberId
        if (activity.binding.viewAl.isSelected) {
            activity.aliPay()
        } else {
            activity.wechatPay()
        }
    }
}
