/*
 * Handles the reply to the ApiManager.wxLogin call made in LoginActivity.initData. On success it
 * shows a verifying indicator and, after one second, hands the result to LoginResultRunnable with
 * route index 1, posted through the tvWx view. On failure it shows the shared toast, hides the
 * indicator and closes the screen.
 */
package com.solvalin.fastcompre.ui

import app.ui.actions.LoginResultRunnable
import android.view.Gravity
import android.widget.Toast
import com.solvalin.fastcompre.bean.LoginBean
import com.solvalin.fastcompre.net.ApiObserver
import com.solvalin.fastcompre.net.ApiResponse
import util.ToastUtils

class WxLoginObserver(private val activity: LoginActivity) : ApiObserver<LoginBean>() {

    override fun onSuccess(result: ApiResponse<LoginBean>?) {
        activity.showLoading("正在验证中...")
        activity.binding.tvWx.postDelayed(LoginResultRunnable(activity, result, 1), 1000)
    }

    override fun onFailure(code: Int, msg: String?) {
        (if (ToastUtils.toast == null) {
            ToastUtils.toast = Toast.makeText(activity, "登陆失败", Toast.LENGTH_LONG)
            ToastUtils.toast
        } else {
            ToastUtils.toast?.setText("登陆失败")
            ToastUtils.toast
        })!!.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.toast!!.show()
        activity.hideLoading()
        activity.finish()
    }
}
