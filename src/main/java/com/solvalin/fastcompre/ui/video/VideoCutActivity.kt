/*
 * Plays one video passed in as a MediaInfo extra and lets the user drag a range on a duration cut
 * view, keeping its ends in startMs and endMs. initData must run before initView, which fills the
 * player, poster, title and cut view and sets endMs to the full duration. After that,
 * onRangeChanged overwrites both ends on every update. The confirm button is handed to
 * ClickActionHandler with code 10, and a bottom banner ad lives from initView until onDestroy.
 */
package com.solvalin.fastcompre.ui.video

import android.view.View
import app.dialogs.AdController
import app.dispatch.ClickActionHandler
import app.media.FileMediaUtils
import com.bumptech.glide.Glide
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoCutBinding
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.VDurationCutView
import app.ads.callbacks.BannerAdController

class VideoCutActivity: BaseActivityKt<ActivityVideoCutBinding>() , VDurationCutView.RangeChangeListener {
    var videoPath : String? = null
    private var mediaInfo : MediaInfo? = null
    var fileName :String?= null
    var outputPath :String=""

    /**
     * 视频截取起点时间
     */
    var startMs = 0

    /**
     * 视频截取终点时间
     */
    var endMs = 0
    private var bannerAdHelper: BannerAdController? = null

    val hintDialog by lazy {
        HintDialog(this)
    }



    companion object {
        private val defaultIndex = 0
    }

    // initData reads the extras that initView shows.
    override val readsDataFirst = true

    override fun initData() {
        mediaInfo = intent.getParcelableExtra("INTENT_VIDEO_PATH")
        videoPath = mediaInfo?.path
        // videoPath!! throws when the extra is absent or has no path, so this screen needs a
        // MediaInfo that carries a path.
        fileName = FileMediaUtils.getFileExtension(videoPath!!)
    }

    override fun initView() {
        // 初始化 Toolbar
        setToolbar(binding.toolbar, "")

        // 初始化底部广告
        bannerAdHelper = BannerAdController().also {
            it.attach(this, binding.bannerView)
        }

        binding.viewTitle.setText(mediaInfo?.displayName)
        binding.viewVideos.setUp(videoPath, "")
        Glide.with(this).load(videoPath).into(binding.viewVideos.posterImageView)
        binding.viewVideos.fullscreenButton.visibility = View.GONE
        binding.cutView.setMediaFileInfo(mediaInfo?.duration)
        binding.viewVideos.changeUiToNormal()
        binding.cutView.setRangeChangeListener(this)
        // Until the cut view reports a range the selection is the whole clip: startMs stays 0 and
        // endMs is the duration truncated to Int. mediaInfo!! throws if the extra was missing.
        endMs = mediaInfo!!.duration.toInt()
    }

    override fun initListener() {
        binding.viewConfirm.setOnClickListener(ClickActionHandler(this, 10))
    }

    override fun onRangeDragStart() {

    }


    /**
     * Each update replaces both ends, so these fields hold whatever range the cut view reported
     * last.
     */
    override fun onRangeChanged(start: Int, end: Int) {
        startMs = start
        endMs = end
    }



    override fun onDestroy() {
        // The banner is destroyed before the base class tears the activity down.
        bannerAdHelper?.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // While AdController reports back as blocked, the press is swallowed and the activity
        // stays open.
        if (AdController.isBackBlocked()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        AdController.pause()
    }
}
