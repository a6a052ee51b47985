/*
 * Opens a file handed over by another app. When started with ACTION_VIEW, it shows a loading
 * message and runs ThirdPartyFileRunnable on its own single-thread executor, which onDestroy shuts
 * down.
 */
package com.solvalin.fastcompre.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.ui.actions.ThirdPartyFileRunnable
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.databinding.ActivityThirdPartyBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThirdPartyActivity : BaseActivityKt<ActivityThirdPartyBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * This is created in initView, so initView must run before initData and onDestroy touch it.
     */
    lateinit var mExecutor: ExecutorService
    override fun initView() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        mExecutor = Executors.newSingleThreadExecutor()
    }

    override fun initData() {

        val intent = intent
        val action = intent.action

        // Any other action does nothing, so no loading dialog appears.
        if (Intent.ACTION_VIEW == action) {
            showLoading("文件读取中...")
            mExecutor.submit(ThirdPartyFileRunnable(this@ThirdPartyActivity, DEFAULT_INDEX))
        }
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown refuses new submissions but lets an already submitted file read finish.
        mExecutor.shutdown()
    }
}
