/*
 * Compresses one video, either to a bitrate scaled by the seek bar (libx265) or at a fixed CRF
 * (libx264), and writes the result to a new media entry. initData reads the path and sets up the
 * player, and initView reads the duration and size and shows a 50% estimate. The encode starts
 * from onResult, the ConvertManager callback that ZipCommentListener triggers through
 * ConvertManager.startCompress. selectedMode then chooses compressByCrf for 0 and
 * compressByBitrate for anything else.
 */
package com.solvalin.fastcompre.ui.video

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.text.format.Formatter
import android.view.View
import com.bumptech.glide.Glide
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoZipBinding
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.tools.view.HintDialog
import app.ads.callbacks.BannerAdController
import app.ads.callbacks.ConvertManager
import app.dialogs.AdController
import app.ffmpeg.FFmpegHelper
import e3.VideoZipCheckedListener as ZipCheckedListener
import e3.VideoZipClickListener as ZipClickListener
import e3.VideoZipSeekListener as ZipSeekListener
import app.media.FileMediaUtils
import app.media.FileUriResolver
import app.media.PreferenceStore
import java.io.File

class VideoZipActivity : BaseActivityKt<ActivityVideoZipBinding>(), ConvertManager.ConvertCallback {

    var videoPath: String? = null
    /**
     * Stays 0 when the metadata cannot be read, which makes compressByBitrate show the failure
     * message instead of encoding.
     */
    var durationMs: Long = 0
    var originalSize: Long = 0
    var zipSize: Long = 0

    val hintDialog by lazy { HintDialog(this@VideoZipActivity) }

    var outputPath = ""
    /**
     * Passed unchanged to -crf in compressByCrf; 30 is the starting value.
     */
    var crf = 30
    /**
     * 0 selects the CRF encode; null or any other value selects the bitrate encode.
     */
    var selectedMode: Int? = DEFAULT_VALUE

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // The source is read first (initData), then the views (initView), then the buttons.
    override val readsDataFirst = true

    override fun initData() {
        videoPath = intent.getParcelableExtra<MediaInfo>("INTENT_VIDEO_PATH")?.path

        // 初始化视频控件
        binding.viewVideos.setUp(videoPath, "")
        binding.viewVideos.fullscreenButton.visibility = View.GONE
        binding.viewVideos.changeUiToNormal()

        Glide.with(this).load(videoPath).into(binding.viewVideos.posterImageView)

        val decorView = window.decorView
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )

        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        // Replaces the flags set just above, dropping LAYOUT_STABLE and requesting dark status bar
        // icons.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
    }

    override fun initView() {
        setupToolbar(binding.toolbar, getString(R.string.video_zip))

        BannerAdController().show(this, binding.bannerView)

        // Failures while reading the source leave the sizes and duration unset
        runCatching {
            MediaMetadataRetriever().apply {
                setDataSource(videoPath)
                // A missing duration key makes the non-null assertion throw; runCatching absorbs
                // it and durationMs stays 0.
                durationMs = extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )!!.toLong()
                originalSize = File(videoPath!!).length()
                // The estimate is half the original, matching the "50%" label; for example, a 100
                // MB file shows 50 MB.
                zipSize = (originalSize * 0.5).toLong()

                binding.viewOriginalSize.text = Formatter.formatFileSize(this@VideoZipActivity, originalSize)
                binding.viewZipSize.text = Formatter.formatFileSize(this@VideoZipActivity, zipSize)
                binding.viewProgress.text = "50%"
            }
            // This sits inside runCatching after the reads, so the seek bar gets no listener when
            // reading the source fails.
            binding.viewSeek.setOnSeekBarChangeListener(ZipSeekListener(this))
        }

        // One listener class serves both radio groups; the second argument tells them apart.
        binding.viewGroup.setOnCheckedChangeListener(ZipCheckedListener(this, 1))
        binding.viewGroupYasuo.setOnCheckedChangeListener(ZipCheckedListener(this, 0))
    }

    override fun initListener() {
        binding.viewConfirmBottom.setOnClickListener(ZipClickListener(this@VideoZipActivity, 0))
        binding.viewConfirm.setOnClickListener(ZipClickListener(this@VideoZipActivity, 1))
    }

    fun compressByBitrate() {
        // With no duration read (0) there is no source bitrate, so the failure is shown instead
        if (durationMs <= 0) return hintDialog.showMessage(getString(R.string.app_handle_fail))
        // Bits per millisecond, i.e. the source bitrate in kbit/s
        val bitrate = Math.abs(File(videoPath!!).length() * 8 / durationMs).toInt()
        // Integer math: a 40,000,000-byte file lasting 80,000 ms gives 40,000,000 × 8 / 80,000 =
        // 4000 kbit/s, and a seek position of 50 gives a 2000k target.
        val targetBitrate = bitrate * binding.viewSeek.progress / 100

        //显示progressDialog
        showProgress(getString(R.string.audio_pross_1))

        // Each call inserts a fresh media entry with the prefix and keeps its resolved path in
        // outputPath.
        outputPath = FileUriResolver.resolve(
            this@VideoZipActivity, FileMediaUtils.insertVideoWithPrefix(
                this@VideoZipActivity, ".mp4", "压缩"
            )
        ).toString()

        // The target goes to -b:v in kbit/s and is encoded with libx265; progress is reported to
        // ZipProgressListener, unlike the CRF run, which uses ZipTaskListener.
        FFmpegHelper.executeCommand(
            videoPath!!, "-i '" + videoPath!! + "' -b:v " + "${targetBitrate}k" + " -vcodec libx265 -preset superfast " + "'" + outputPath + "'",
            ZipProgressListener(this)
        )
    }

    fun compressByCrf() {
        // 显示progressDialog
        showProgress(getString(R.string.audio_pross_1))

        outputPath = FileUriResolver.resolve(
            this@VideoZipActivity, FileMediaUtils.insertVideoWithPrefix(
                this@VideoZipActivity, ".mp4", "压缩"
            )
        ).toString()

        // Input and output are handled as in the bitrate run, but quality is fixed by crf and the
        // codec is libx264.
        FFmpegHelper.executeCommand(
            videoPath!!, "-i '" + videoPath!! + "' -crf " + crf + " -vcodec libx264 -preset superfast '" + outputPath + "'",
            ZipTaskListener(this)
        )
    }

    override fun onBackPressed() {
        // A shown interstitial consumes the back press.
        if (AdController.showInterstitial()) return
        super.onBackPressed()
    }

    /**
     * A false result does nothing here.
     */
    override fun onResult(result: Boolean) {
        if (result) {
            if (selectedMode == null || selectedMode != 0) {
                compressByBitrate()
            } else {
                compressByCrf()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        AdController.pause()
    }

    /**
     * Accepting starts the ConvertManager flow with this activity passed for all three arguments;
     * choosing never to show again stores 0 under "INTENT_VIDEO_ZIP".
     */
    class ZipCommentListener(private val activity: VideoZipActivity) : CommentDialog.CommentListener {
        override fun onAccept() {
            // 开启转码
            ConvertManager.startCompress(activity, activity, activity)
        }

        override fun onNeverShowAgain() {
            PreferenceStore.putInt(0, "INTENT_VIDEO_ZIP")
        }
    }

    /**
     * Behaves the same as ZipCommentListener, member for member.
     */
    class ZipCommentListenerAlt(private val activity: VideoZipActivity) : CommentDialog.CommentListener {
        override fun onAccept() {
            // 开启转码
            ConvertManager.startCompress(activity, activity, activity)
        }

        override fun onNeverShowAgain() {
            PreferenceStore.putInt(0, "INTENT_VIDEO_ZIP")
        }
    }
}
