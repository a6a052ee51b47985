/*
 * Routes clicks on the VIP payment screen by action: 0 closes it, 1 and 2 switch the exclusive
 * selection between the viewWx and viewAl options, 3 starts payment, and any other value opens the
 * membership agreement.
 */
package app.ui.actions

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.media.PreferenceStore
import com.solvalin.fastcompre.bean.LoginBean
import com.solvalin.fastcompre.ui.AgreementActivity
import com.solvalin.fastcompre.ui.LoginActivity
import com.solvalin.fastcompre.ui.PayVipActivity

class PayVipClickListener(
    @JvmField val activity: PayVipActivity,
    // Selects which pay screen button this listener handles.
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.binding.viewWx.isSelected = true
                activity.binding.viewAl.isSelected = false
            }
            2 -> {
                activity.binding.viewWx.isSelected = false
                activity.binding.viewAl.isSelected = true
            }
            3 -> {
                // A missing USER_STATES entry falls back to the not-logged-in value, so an unknown
                // state sends the user to login instead of paying.
                if (PreferenceStore.getString(
                        "USER_STATES",
                        "USER_STATES_NOTLOGIN"
                    ) == "USER_STATES_NOTLOGIN"
                ) {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                } else {
                    // Throws NullPointerException if mmkv is null or no LoginBean is stored, even
                    // though the user state says logged in.
                    activity.userId = PreferenceStore.mmkv?.decodeParcelable("LoginBean", LoginBean::class.java)!!.memberId
                    // Only a selected viewAl leads to aliPay. If neither option is selected,
                    // wechatPay runs.
                    if (activity.binding.viewAl.isSelected) {
                        activity.aliPay()
                    } else {
                        activity.wechatPay()
                    }
                }
            }
            else -> {
                val bundle = Bundle()
                val intent = Intent(activity, AgreementActivity::class.java)
                bundle.putString("INTENT_KER", "会员协议")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
