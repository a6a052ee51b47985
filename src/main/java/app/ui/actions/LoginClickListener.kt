/*
 * Handles every button on the login screen with one listener class, where the constructor's action
 * picks the behaviour: 0 toggles the agreement checkbox, 1 closes the screen, 2 starts QQ login, 3
 * starts WeChat login, 4 opens the privacy policy, and any other value opens the user agreement.
 * Both third-party logins require aggreeView to be selected first; otherwise a toast asks the user
 * to accept both documents. Toasts go through the single shared ToastUtils.toast, which is created
 * on first use and afterwards only has its text, position and visibility changed.
 */
package app.ui.actions

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import util.ToastUtils
import com.solvalin.fastcompre.base.BaseApplication
import com.solvalin.fastcompre.ui.AgreementActivity
import com.solvalin.fastcompre.ui.LoginActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent

class LoginClickListener(
    @JvmField val activity: LoginActivity,
    // Selects which login screen button this listener handles.
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The selection state doubles as the agreement flag that actions 2 and 3 check
                // before allowing any login.
                activity.binding.aggreeView.isSelected = !activity.binding.aggreeView.isSelected
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                if (!activity.binding.aggreeView.isSelected) {
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "请先阅读并同意《隐私政策》和《用户协议》", Toast.LENGTH_SHORT)
                    } else {
                        ToastUtils.toast!!.setText("请先阅读并同意《隐私政策》和《用户协议》")
                    }
                    // Places the toast 64dp above the bottom edge, converted to pixels and
                    // rounded. At density 2.75 this is 176 + 0.5 = 176.5, which truncates to 176.
                    ToastUtils.toast!!.setGravity(
                        Gravity.BOTTOM,
                        0,
                        (activity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                    )
                    ToastUtils.toast!!.show()
                } else {
                    // The analytics event is recorded on every agreed click, whether or not a
                    // login actually starts.
                    MobclickAgent.onEvent(activity, "QQ", "QQ")
                    // Login starts only when a Tencent instance exists and its session is invalid.
                    // With a valid session or no instance, the click does nothing more.
                    if (BaseApplication.tencent != null && !BaseApplication.tencent!!.isSessionValid) {
                        Tencent.setIsPermissionGranted(true)
                        BaseApplication.tencent?.login(activity, "all", activity.loginListener)
                    }
                }
            }
            3 -> {
                if (!activity.binding.aggreeView.isSelected) {
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "请先阅读并同意《隐私政策》和《用户协议》", Toast.LENGTH_SHORT)
                    } else {
                        ToastUtils.toast!!.setText("请先阅读并同意《隐私政策》和《用户协议》")
                    }
                    ToastUtils.toast!!.setGravity(
                        Gravity.BOTTOM,
                        0,
                        (activity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                    )
                    ToastUtils.toast!!.show()
                } else {
                    MobclickAgent.onEvent(activity, "wechat", "wechat")
                    // Only a WeChat client known to be missing shows the centred toast. A null
                    // wxApi falls through to the else branch, where the safe call sends nothing.
                    if (BaseApplication.wxApi != null && !BaseApplication.wxApi!!.isWXAppInstalled) {
                        if (ToastUtils.toast == null) {
                            ToastUtils.toast = Toast.makeText(activity, "您还未安装微信客户端！", Toast.LENGTH_LONG)
                        } else {
                            ToastUtils.toast!!.setText("您还未安装微信客户端！")
                        }
                        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                        ToastUtils.toast!!.show()
                    } else {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "diandi_wx_login" //自定义参数
                        BaseApplication.wxApi?.sendReq(req)
                    }
                }
            }
            4 -> {
                // AgreementActivity learns which document to show from the INTENT_KER extra. The
                // else branch below does the same with the user agreement title.
                val bundle = Bundle()
                val intent = Intent(activity, AgreementActivity::class.java)
                bundle.putString("INTENT_KER", "隐私政策")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            else -> {
                val bundle = Bundle()
                val intent = Intent(activity, AgreementActivity::class.java)
                bundle.putString("INTENT_KER", "用户协议")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
