/*
 * Shows one image, whose path arrives as the "type" extra and is loaded into the view with Glide,
 * above a banner ad. The three buttons get an ImageRotateClickListener each, told apart by codes
 * 0, 1 and 2, and each listener holds this activity. The banner controller is created in initData
 * and released in onDestroy.
 */
package com.solvalin.fastcompre.ui.image

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.databinding.ActivityImageRatateBinding
import app.image.actions.ImageRotateClickListener
import app.ads.callbacks.BannerAdController

class ImageRatateActivity : BaseActivityKt<ActivityImageRatateBinding>() {

    /**
     * Starts at 0; nothing in this class changes it.
     */
    var rotation = 0

    /**
     * Stays null until initData creates the controller, so the safe call in onDestroy covers an
     * activity torn down earlier.
     */
    var bannerController: BannerAdController? = null

    override fun initListener() {
        binding.btInverse.setOnClickListener(ImageRotateClickListener(this, 0))
        binding.btClockwise.setOnClickListener(ImageRotateClickListener(this, 1))

        binding.saveVideo.setOnClickListener(ImageRotateClickListener(this, 2))


    }


    override fun onDestroy() {
        bannerController?.destroy()
        super.onDestroy()
    }

    var mediaPath: String? = ""

    override fun initData() {
        initToolbar(binding.toolbar, "图片旋转")

        val controller = BannerAdController()
        bannerController = controller
        controller.loadBanner(this, binding.bannerView)

    }

    override fun initView() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        // A missing extra leaves mediaPath null, and that null is passed straight to Glide.
        mediaPath = intent.getStringExtra("type")
        Glide.with(this).load(mediaPath).into(binding.viewImage)

    }

    companion object


}
