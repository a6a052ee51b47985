package actions

import com.google.gson.Gson
import com.solvalin.fastcompre.bean.QQLogin
import com.solvalin.fastcompre.net.ApiManager
import com.solvalin.fastcompre.ui.LoginActivity
import com.solvalin.fastcompre.ui.QQLoginObserver
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * Receives the QQ user info requested after a QQ sign-in and logs the user in with the backend;
 * the answer goes to QQLoginObserver. A failed or cancelled request leaves the screen as it is.
 */
class QQUserInfoListener(private val activity: LoginActivity) : IUiListener {

    override fun onComplete(response: Any) {
        // A response that Gson cannot map to QQLogin counts as no answer: no loading is shown and
        // no login call is made.
        val userInfo = try {
            Gson().fromJson(response.toString(), QQLogin::class.java)
        } catch (ex: Exception) {
            null
        }
        if (userInfo != null) {
            activity.showLoading("正在登陆中...")
            ApiManager.qqLogin(activity.openId, userInfo, activity.accessToken)
                .observe(activity, QQLoginObserver(activity))
        }
    }

    /**
     * Errors, warnings and cancels leave the screen unchanged.
     */
    override fun onError(e: UiError) {
    }

    override fun onWarning(code: Int) {
    }

    override fun onCancel() {
    }
}
