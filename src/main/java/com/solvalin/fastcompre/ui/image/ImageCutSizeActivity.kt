/*
 * Shows one image given by path in the "INTENT_KER" extra and resizes its view to fit a container,
 * with a radio group and a save button handled by listeners that receive this activity. initView
 * reads the path and loads it with Glide; initData shows a banner, registers a layout-change
 * listener on the image view and, 200 ms later, calls updateViewSize. updateViewSize reads only
 * the image bounds from the file and stores them in imageWidth and imageHeight, then
 * setViewSizeToContainerRatio picks a view size from the image ratio, the container size and a
 * 2000-pixel cap. The banner controller is destroyed in onDestroy.
 */
package com.solvalin.fastcompre.ui.image

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.databinding.ActivityImagCutSizeBinding
import app.ads.callbacks.BannerAdController
import app.clicklistener.SelectionChangeListener
import app.dispatch.ClickActionHandler
import app.image.actions.ImageCutSizeLayoutListener

class ImageCutSizeActivity : BaseActivityKt<ActivityImagCutSizeBinding>() {

    /**
     * Empty until initView; the !! there throws if the extra is missing, so the screen cannot
     * start without a path.
     */
    var imagePath: String = ""

    override fun initListener() {
        binding.radioGroup.setOnCheckedChangeListener(SelectionChangeListener(this, 1))
        binding.saveVideo.setOnClickListener(ClickActionHandler(this, 6))
    }

    override fun initView() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        imagePath = intent.getStringExtra("INTENT_KER")!!
        Glide.with(this).load(imagePath).into(binding.viewImage)
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "图片裁剪")
        bannerHelper = BannerAdController().apply {
            showBanner(this@ImageCutSizeActivity, binding.bannerView)
        }
        binding.viewImage.addOnLayoutChangeListener(ImageCutSizeLayoutListener(this))
        // The delay lets cvVideo be laid out first, since its width and height read as zero before
        // layout and the size calculation depends on them.
        binding.cvVideo.postDelayed({
            updateViewSize()
        }, 200)
    }


    var bannerHelper: BannerAdController? = null


    /**
     * Filled by updateViewSize; both stay 0 until it runs, and BitmapFactory sets the bounds to -1
     * when the file cannot be decoded.
     */
    var imageWidth = 0
    var imageHeight = 0

    fun updateViewSize() {
        try {
            // 读取图片的宽度和高度
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(imagePath, options)
            val width = options.outWidth
            val height = options.outHeight
            imageWidth = width
            imageHeight = height
            setViewSizeToContainerRatio(width, height)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setViewSizeToContainerRatio(cropWidth: Int, cropHeight: Int) {
        try {
            val containerWidth = binding.cvVideo.width
            // Only 80% of the container height is usable, so a 1080 by 1500 container gives a 1080
            // by 1200 area.
            val containerHeight = (binding.cvVideo.height * 0.8).toInt() // 取 80% 高度

            // 如果裁剪尺寸大于最大容器尺寸，优先调整最大容器尺寸
            val (maxAllowedWidth, maxAllowedHeight) = if (cropWidth > maxWidth || cropHeight > maxHeight) {
                Pair(
                    minOf(maxWidth, maxHeight * cropWidth / cropHeight), minOf(maxHeight, maxWidth * cropHeight / cropWidth)
                )
            } else {
                Pair(maxWidth, maxHeight)
            }

            val containerRatio = containerWidth.toFloat() / containerHeight

            // Both ratios are rounded to two decimals before comparing, so 1.777 and 1.78 count as
            // equal; the unrounded ratios below decide the 3:1 threshold.
            val cropRatio = Math.round((cropWidth.toFloat() / cropHeight) * 100f) / 100f
            val roundedContainerRatio = Math.round(containerRatio * 100f) / 100f
            val cropWidthToHeightRatio = cropWidth.toFloat() / cropHeight.toFloat()
            val cropHeightToWidthRatio = cropHeight.toFloat() / cropWidth.toFloat()
            val newWidth: Int
            val newHeight: Int

            when {
                // On an equal rounded ratio the image's own pixel size is used unchanged, with no
                // cap applied.
                cropRatio == roundedContainerRatio -> {
                    // 裁剪宽高比等于容器宽高比，可以直接设置尺寸
                    newWidth = cropWidth
                    newHeight = cropHeight
                }
                // An image that fits the usable area keeps its size unless a side exceeds its cap;
                // a side three or more times the other instead takes the area's full width or
                // height.
                cropWidth <= containerWidth && cropHeight <= containerHeight -> {
                    // 裁剪宽高比都在容器宽高比范围内

                    newWidth = if (cropWidthToHeightRatio < 3.0f) {
                        if (cropWidth > maxAllowedWidth) {
                            maxAllowedWidth
                        } else {
                            cropWidth
                        }
                    } else {
                        containerWidth
                    }
                    newHeight = if (cropHeightToWidthRatio < 3.0f) {
                        if (cropHeight > maxAllowedHeight) {
                            maxAllowedHeight
                        } else {
                            cropHeight
                        }
                    } else {
                        containerHeight
                    }
                }
                // Wider than the area: width becomes the cap, or the area width at 3:1 or wider,
                // and height follows from the rounded ratio; a 3000 by 1500 image in a 1080 by
                // 1200 area gives a 2000 cap, so 2000 wide and 2000 / 2.0 = 1000 high.
                cropRatio > roundedContainerRatio -> {
                    // 裁剪宽高比大于容器宽高比，限制最大宽度
                    newWidth = if (cropWidthToHeightRatio < 3.0f) {
                        maxAllowedWidth
                    } else {
                        containerWidth
                    }
                    newHeight = (newWidth / cropRatio).toInt()
                }
                else -> {
                    // 裁剪宽高比小于容器宽高比，限制最大高度
                    newHeight = if (cropHeightToWidthRatio < 3.0f) {
                        maxAllowedHeight
                    } else {
                        containerHeight
                    }
                    newWidth = (newHeight * cropRatio).toInt()
                }
            }

            // The size takes effect by assigning layoutParams back to the view, which requests a
            // new layout; any exception in either sizing method is only printed.
            val layoutParams = binding.viewImage.layoutParams
            layoutParams.width = newWidth
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.viewImage.layoutParams = layoutParams.apply {
                width = newWidth
                height = newHeight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 最大宽度和高度
     */
    private val maxWidth = 2000
    /**
     * Together with maxWidth, caps each side of the view at 2000 pixels unless a container-size
     * branch applies.
     */
    private val maxHeight = 2000


    /**
     * Releases the banner before teardown; bannerHelper is still null if initData never ran.
     */
    override fun onDestroy() {
        bannerHelper?.destroy()
        super.onDestroy()
    }
}
