/*
 * Shows one video with three rotate-related buttons. The source path comes from the
 * "INTENT_VIDEO_PATH" extra in initView. initData builds the toolbar, banner, player and poster,
 * and initListener hands each button to RotateClickListener with its own code. The banner is
 * released in onDestroy, and a back press is consumed whenever an interstitial is shown.
 */
package com.solvalin.fastcompre.ui.video

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoRotateBinding
import com.solvalin.fastcompre.tools.view.HintDialog
import app.ads.callbacks.BannerAdController
import app.dialogs.AdController
import e3.RotateClickListener

class VideoRotateActivity : BaseActivityKt<ActivityVideoRotateBinding>() {

    /**
     * Null when the extra is missing; the player and Glide then receive null.
     */
    var videoPath: String? = null
    /**
     * Starts at DEFAULT_VALUE (0); nothing in this class changes it.
     */
    var rotation = DEFAULT_VALUE
    var bannerHelper: BannerAdController? = null

    val hintDialog by lazy { HintDialog(this@VideoRotateActivity) }

    var outputPath = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView() {
        val decorView = window.decorView
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the flags set just above, so LAYOUT_STABLE is dropped and dark
        // status bar icons are requested.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        videoPath = intent.getParcelableExtra<MediaInfo>("INTENT_VIDEO_PATH")?.path
    }

    override fun initData() {
        setupToolbar(binding.toolbar, getString(R.string.video_rotate))

        // Held in a field so that onDestroy can release it.
        bannerHelper = BannerAdController().also {
            it.show(this, binding.bannerView)
        }

        binding.viewVideos.setUp(videoPath, "")
        binding.viewVideos.fullscreenButton.visibility = View.GONE
        binding.viewVideos.changeUiToNormal()

        Glide.with(this).load(videoPath).into(binding.viewVideos.posterImageView)
    }

    override fun initListener() {
        // The codes 0, 1 and 2 tell the clockwise, inverse and confirm buttons apart inside the
        // shared listener class.
        binding.btClockwise.setOnClickListener(RotateClickListener(this@VideoRotateActivity, 0))
        binding.btInverse.setOnClickListener(RotateClickListener(this@VideoRotateActivity, 1))
        binding.viewConfirm.setOnClickListener(RotateClickListener(this@VideoRotateActivity, 2))
    }

    override fun onPause() {
        super.onPause()
        AdController.pause()
    }

    override fun onDestroy() {
        bannerHelper?.release()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // If an interstitial is shown, the back press is consumed and the activity stays open.
        if (AdController.showInterstitial()) return
        super.onBackPressed()
    }
}
