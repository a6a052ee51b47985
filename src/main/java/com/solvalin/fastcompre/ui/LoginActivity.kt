/*
 * Runs the login screen for two sign-in routes. A QQ result reaches loginListener through
 * onActivityResult. The listener parses the token, stores it on the shared Tencent client and on
 * this activity, then asks for the user profile. A WX code arriving on the WX_CODE bus starts
 * ApiManager.wxLogin, and WxLoginObserver handles the reply. handleLoginSuccess finishes a login
 * for any route: it saves the login in PreferenceStore, posts LoginSuccess and closes the screen;
 * initView reads the saved Login_type on a later visit to mark the route used last.
 */
package com.solvalin.fastcompre.ui

import app.ui.actions.LoginClickListener
import actions.QQUserInfoListener
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.base.BaseApplication
import com.solvalin.fastcompre.bean.LoginBean
import com.solvalin.fastcompre.bean.QQLogin
import com.solvalin.fastcompre.databinding.ActivityLoginBinding
import com.solvalin.fastcompre.net.ApiManager
import com.solvalin.fastcompre.tools.LiveDataBus
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import app.media.PreferenceStore
import util.TextLinkHelper
import util.ToastUtils

class LoginActivity : BaseActivityKt<ActivityLoginBinding>() {
    val loginListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any) {
            // The SDK response is parsed from its toString form; any parse failure is printed and
            // yields null, so nothing further happens and no token is set.
            val results = try {
                val type = object : TypeToken<QQLogin?>() {}.type
                Gson().fromJson<QQLogin>(response.toString(), type)
            } catch (ex: Exception) {
                println("try exception,${ex.message}")
                null
            }
            if (null != results) {
                // The token goes on the shared Tencent client first because the UserInfo request
                // below reads qqToken from that client; expires_in is passed as a string.
                BaseApplication.tencent?.setAccessToken(results.access_token, results.expires_in.toString())
                this@LoginActivity.accessToken = results.access_token
                BaseApplication.tencent?.openId = results.openid
                this@LoginActivity.openId = results.openid
                // tencent!! throws if the application holds no Tencent client; QQUserInfoListener
                // receives the profile reply.
                UserInfo(this@LoginActivity, BaseApplication.tencent!!.qqToken).getUserInfo(
                    QQUserInfoListener(this@LoginActivity)
                )
            }
        }

        override fun onError(e: UiError) {
        }

        override fun onWarning(code: Int) {
            code.toString()
        }

        override fun onCancel() {
        }
    }

    companion object {
        @JvmStatic
        fun handleLoginSuccess(activity: LoginActivity, type: String, loginBean: LoginBean) {
            (if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(activity, "登陆成功", Toast.LENGTH_LONG)
                ToastUtils.toast
            } else {
                ToastUtils.toast?.setText("登陆成功")
                ToastUtils.toast
            })!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
            // The !! throws if mmkv is null, in which case none of the later saves, the broadcast
            // or finish run.
            PreferenceStore.mmkv?.encode("LoginBean", loginBean)!!
            // putString takes the value first and the key second, as initView's
            // getString("Login_type") matching "wx" or "qq" shows.
            PreferenceStore.putString(type, "Login_type")
            PreferenceStore.putString(loginBean.v_t.toString(), "TAG_VIP_TIME")
            // A null isVIP counts as not VIP. Because initData only acts when USER_STATES is
            // USER_STATES_NOTLOGIN, a WX code arriving after this point is ignored.
            if (loginBean.isVIP == true) PreferenceStore.putString("USER_STATES_VIP", "USER_STATES")
            else PreferenceStore.putString("USER_STATES_LOGIN", "USER_STATES")
            // LoginSuccess listeners are notified before the activity closes.
            LiveDataBus.with("LoginSuccess").post("1")
            activity.finish()
        }
    }

    class Launcher {
        companion object {
            @JvmStatic
            fun start(context: FragmentActivity) {
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }

    /**
     * Set only in loginListener.onComplete; because it is lateinit, reading it before then throws.
     */
    lateinit var openId: String
    var accessToken: String = ""

    override fun initListener() {
        // The index given to LoginClickListener picks the action: 0 to 3 for these views, 4 and 5
        // for the two links set in initView.
        binding.aggreeView.setOnClickListener(LoginClickListener(this, 0))
        binding.btnReturn.setOnClickListener(LoginClickListener(this, 1))
        binding.btnQqLogin.setOnClickListener(LoginClickListener(this, 2))
        binding.btnWxLogin.setOnClickListener(LoginClickListener(this, 3))
    }

    override fun initView() {
        //开启沉浸式状态栏
        val decorView = window.decorView
        // The second assignment below replaces these flags, so the final value is
        // LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR without LAYOUT_STABLE.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        //状态栏字体颜色改为黑色
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Any value other than "wx" or "qq", including none, leaves both markers as the layout set
        // them.
        when (PreferenceStore.getString("Login_type")) {
            "wx" -> {
                binding.tvWx.visibility = View.VISIBLE
            }

            "qq" -> {
                binding.tvQq.visibility = View.VISIBLE
            }
        }
        // The two phrases and the two listeners are passed in matching order.
        TextLinkHelper.setLinks(
            this,
            binding.readView,
            listOf("《隐私政策》", "《用户协议》"),
            listOf(LoginClickListener(this, 4), LoginClickListener(this, 5))
        )
    }

    override fun initData() {
        LiveDataBus.with("WX_CODE").observeSticky(this, Observer<String> {
            // A missing USER_STATES counts as not logged in through the default value.
            if (PreferenceStore.getString(
                    "USER_STATES",
                    "USER_STATES_NOTLOGIN"
                )!! == "USER_STATES_NOTLOGIN"
            ) {
                showLoading("正在登陆中...")
                // The received code is sent for login; WxLoginObserver's failure path hides this
                // loading indicator.
                ApiManager.wxLogin(this, it).observe(this, WxLoginObserver(this))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands QQ SDK results to loginListener, the only place in this class that passes it on,
        // so its onComplete depends on this forwarding.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
    }
}
