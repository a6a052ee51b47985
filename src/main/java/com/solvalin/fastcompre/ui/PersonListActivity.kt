/*
 * Shows the account settings page: a back button and four rows are wired to
 * PersonListClickListener, and two dialog callbacks sign the user out. LogoutConfirm and
 * ExitConfirm run the same steps and differ only in their toast text.
 */
package com.solvalin.fastcompre.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import app.media.PreferenceStore
import app.ui.actions.PersonListClickListener
import util.ToastUtils
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.base.BaseApplication
import com.solvalin.fastcompre.databinding.ActivityPersonListBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog02

class PersonListActivity : BaseActivityKt<ActivityPersonListBinding>() {

    object Starter {
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonListActivity::class.java))
        }
    }

    override fun initListener() {
        // Each row passes its own code, 1 to 4, and the back button in initView passes 0, so one
        // listener class handles all five.
        binding.viewYs.setOnClickListener(PersonListClickListener(this, 1))
        binding.viewYh.setOnClickListener(PersonListClickListener(this, 2))
        binding.viewZx.setOnClickListener(PersonListClickListener(this, 3))
        binding.viewTc.setOnClickListener(PersonListClickListener(this, 4))
    }

    override fun initData() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // This second assignment replaces the first, so the final flags are a fullscreen layout
        // with a light status bar, and LAYOUT_STABLE is not kept.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initView() {
        binding.viewTitle.btnReturn.setOnClickListener(PersonListClickListener(this, 0))
        binding.viewTitle.tvTitle.text = "账号设置"
    }

    class LogoutConfirm(private val activity: PersonListActivity) : ConfirmDialog02.ConfirmCallback {

        /**
         * Only a QQ login is also signed out of the Tencent SDK; every login type then gets
         * USER_STATES set to USER_STATES_NOTLOGIN and a "1" posted on LoginOut before the page
         * closes.
         */
        override fun onConfirm() {
            val loginType = PreferenceStore.get("Login_type")
            if (loginType == "qq") {
                BaseApplication.tencent?.logout(activity)
            }
            PreferenceStore.put("USER_STATES_NOTLOGIN", "USER_STATES")
            LiveDataBus.with<String>("LoginOut").post("1")
            activity.let { ToastUtils.showToast(it, "已注销登录账号~", Toast.LENGTH_SHORT) }
            activity.finish()
        }

        /**
         * Closing the dialog leaves the login state as it was.
         */
        override fun onClose() {
        }
    }

    class ExitConfirm(private val activity: PersonListActivity) : ConfirmDialog02.ConfirmCallback {

        /**
         * Runs the same logout steps as LogoutConfirm with its own toast text.
         */
        override fun onConfirm() {
            val loginType = PreferenceStore.get("Login_type")
            if (loginType == "qq") {
                BaseApplication.tencent?.logout(activity)
            }
            PreferenceStore.put("USER_STATES_NOTLOGIN", "USER_STATES")
            LiveDataBus.with<String>("LoginOut").post("1")
            activity.let { ToastUtils.showToast(it, "已退出登录~", Toast.LENGTH_SHORT) }
            activity.finish()
        }

        override fun onClose() {
        }
    }
}
