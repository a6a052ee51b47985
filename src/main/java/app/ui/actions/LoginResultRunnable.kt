/*
 * Finishes a login attempt for LoginActivity. It always hides the loading indicator first, then
 * passes the returned LoginBean to LoginActivity.handleLoginSuccess, tagged "qq" for action 0 or
 * "wx" for any other action. A null response, or a response without data, only dismisses the
 * loader and shows no error.
 */
package app.ui.actions

import com.solvalin.fastcompre.bean.LoginBean
import com.solvalin.fastcompre.net.ApiResponse
import com.solvalin.fastcompre.ui.LoginActivity

class LoginResultRunnable(
    @JvmField val activity: LoginActivity,
    @JvmField val response: ApiResponse<LoginBean>?,
    // 0 handles a QQ login result, anything else a WeChat one.
    @JvmField val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.hideLoading()
                if (response != null) {
                    val loginBean: LoginBean? = response.data
                    if (loginBean != null) {
                        LoginActivity.handleLoginSuccess(activity, "qq", loginBean)
                    }
                }
            }
            else -> {
                activity.hideLoading()
                if (response != null) {
                    val loginBean: LoginBean? = response.data
                    if (loginBean != null) {
                        LoginActivity.handleLoginSuccess(activity, "wx", loginBean)
                    }
                }
            }
        }
    }
}
