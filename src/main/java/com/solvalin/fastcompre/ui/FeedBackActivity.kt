/*
 * Feedback screen whose submit button is handled by ClickActionHandler with code 5, which calls
 * back into submitFeedBack. The status bar and toolbar are set up in initData, not initView.
 * Submitting sends nothing: it waits one second, closes the loading indicator and shows a hint.
 */
package com.solvalin.fastcompre.ui

import android.graphics.Color
import android.view.View
import app.dispatch.ClickActionHandler
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.databinding.ActivityFeedBackBinding
import com.solvalin.fastcompre.tools.view.HintDialog
import kotlinx.coroutines.delay

class FeedBackActivity : BaseActivityKt<ActivityFeedBackBinding>() {

    /**
     * Built on first use, so the dialog only exists once a submission finishes.
     */
    val hintDialog: HintDialog by lazy { HintDialog(this) }

    override fun initView() {
    }

    override fun initData() {
        val decorView = window.decorView
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setupToolbar(binding.toolbar, getString(R.string.person_yijian))
    }

    override fun initListener() {
        // ClickActionHandler(5) refuses an empty text, then shows the loading and runs submitFeedBack.
        binding.viewSubmit.setOnClickListener(ClickActionHandler(this, 5))
    }

    /**
     * Nothing is sent anywhere: after a second the loading closes and the success hint shows.
     */
    suspend fun submitFeedBack() {
        // Being a suspend call, this must run inside a coroutine, which the handler has to
        // provide.
        delay(1000)
        dismissLoading()
        hintDialog.showMessage(getString(R.string.feed_end))
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
