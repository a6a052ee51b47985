/*
 * Converts one video, passed in as a MediaInfo extra, to another container with FFmpeg. initData
 * sets up the window and player, initView adds the toolbar, banner and titles, and initListener
 * reads the source bitrate and size and wires five rows to VideoFormatClickListener. Choices come
 * back through the dialog callbacks, which store the format, resolution, frame rate and bitrate in
 * fields, clamping the last two. onConfirm(true) calls startConvert. startConvert creates an
 * output entry in MediaStore, builds a space-joined FFmpeg argument string from those fields, and
 * hands it to FFmpegHelper with a VideoFormatCallback.
 */
package com.solvalin.fastcompre.ui.video

import android.content.ContentValues
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.dialogs.AdController
import app.ffmpeg.FFmpegHelper
import app.media.FileMediaUtils
import app.media.FileUriResolver
import app.media.PreferenceStore
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoFormatBinding
import com.solvalin.fastcompre.tools.view.CodeRateDialog
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.tools.view.FormatDialog
import com.solvalin.fastcompre.tools.view.FrameDialog
import com.solvalin.fastcompre.tools.view.HintDialog
import com.solvalin.fastcompre.tools.view.ResoutionDialog
import e3.VideoFormatClickListener
import app.ads.callbacks.BannerAdController
import app.ads.callbacks.ConvertManager
import util.FileNameUtils
import java.io.File

class VideoFormatActivity : BaseActivityKt<ActivityVideoFormatBinding>(), ConvertManager.ConvertCallback,
    FormatDialog.OnFormatSelectedListener, ResoutionDialog.OnResolutionListener, FrameDialog.OnFrameSelectedListener,
    CodeRateDialog.RateSelectListener {

    private var videoPath: String? = null
    private var mediaInfo: MediaInfo? = null
    var fileName: String = ""
    private var bannerAdHelper: BannerAdController? = null

    val hintDialog by lazy {
        HintDialog(this)
    }

    var destPath: String = ""
    var targetFormat: String = "mp4"
    private var frameRate: Int = 15
    /**
     * These are defaults until a dialog picks a value. bitrate is in kilobits per second and is
     * overwritten in initListener, becoming 0 when the file reports no bitrate.
     */
    private var bitrate: Int = 1000

    /**
     * These are held as Lazy objects, not delegated properties, so each dialog is built on the
     * first read of its .value.
     */
    val formatDialog = lazy {
        FormatDialog(this, this)
    }

    val resolutionDialog = lazy {
        ResoutionDialog(this, this)
    }

    val frameDialog = lazy {
        FrameDialog(this, this)
    }

    val codeRateDialog = lazy {
        CodeRateDialog(this, this)
    }

    val formatList = arrayListOf<FormatBean>()


    companion object {
        private const val defaultIndex = 0

        /** FFmpeg's muxer for each offered container whose muxer has another name. */
        private val muxerNames = mapOf("mkv" to "matroska", "wmv" to "asf", "ts" to "mpegts")
    }

    /** Keeps a chosen "width*height" for the command. */
    private fun setResolution(size: String) {
        // "1920*1080" gives width "1920" and height "1080". Any other shape, such as "1920x1080",
        // leaves both unchanged.
        val parts = size.split("*")
        if (parts.size == 2) {
            width = parts[0]
            height = parts[1]
        }
    }

    // initData reads the extras that initView shows.
    override val readsDataFirst = true

    override fun initData() {
        // The second assignment replaces the first, so the flags that remain are LAYOUT_FULLSCREEN
        // and LIGHT_STATUS_BAR over a transparent status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        mediaInfo = intent.getParcelableExtra("type")
        videoPath = mediaInfo?.path
        fileName = FileMediaUtils.getFileExtension(videoPath!!)
        binding.viewVideos.setUp(videoPath, "")
        binding.viewVideos.fullscreenButton.visibility = View.GONE
        binding.viewVideos.changeUiToNormal()
    }

    override fun initListener() {
        val m = MediaMetadataRetriever()

        try {
            m.setDataSource(videoPath)
            // The retriever gives bits per second as text, so "2500000" becomes 2500. A missing
            // value gives 0, and non-numeric text throws into the catch.
            bitrate = (m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toLong()
                ?.div(1000)
                ?: 0L).toInt()
            height = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            width = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            m.release()
        } catch (ex: Exception) {
            // The retriever is released here when reading fails, and above when it succeeds.
            m.release()
        }

        // If reading threw before width or height was assigned, they still hold their initial
        // empty string, and both fall back to 1280 by 720.
        if(width.equals("", false) || height.equals("", false)){
            width = "1280"
            height = "720"
        }

        // The label uses "w:h", while the dialogs hand setResolution "w*h".
        binding.videoResolution.text = "$width:$height"
        binding.videoMl.text = bitrate.toString()
        // Each row gets its own index, from 0 to 4, and the confirm button takes 4.
        binding.resolutionLay.setOnClickListener(VideoFormatClickListener(this, 0))
        binding.targetFormatLay.setOnClickListener(VideoFormatClickListener(this, 1))
        binding.frameLay.setOnClickListener(VideoFormatClickListener(this, 2))
        binding.mlLay.setOnClickListener(VideoFormatClickListener(this, 3))
        binding.viewConfirm.setOnClickListener(VideoFormatClickListener(this, 4))

    }
    /**
     * Declared after initListener but written there as retriever output; empty means no value was
     * read.
     */
    var height :String? = ""
    var width :String? = ""

    override fun initView() {
        // 初始化 Toolbar
        setToolbar(binding.toolbar, "视频转格式")

        // 初始化底部广告
        bannerAdHelper = BannerAdController().also {
            it.attach(this, binding.bannerView)
        }
        binding.viewTitle.text = mediaInfo?.displayName
        binding.tvTitle.text = FileMediaUtils.getFileExtension(mediaInfo?.displayName.toString())
    }


    fun startConvert() {
        showProgress(getString(R.string.audio_pross_1))
        // An "amv" output gets its own MediaStore row named from FileNameUtils.generateName(). On
        // Android Q and later it goes under DCIM/fastcompre by relative path. Before Q it goes to
        // an absolute path in a fastcompre folder at the storage root, which mkdirs creates first.
        if (targetFormat.equals("amv")) {
            val suffix = ".$targetFormat"
            val nameF = "${FileNameUtils.generateName()}" + "转格式" + suffix
            val externalUri = MediaStore.Files.getContentUri("external")
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, nameF)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/fastcompre")
                } else {
                    val dir = File(Environment.getExternalStorageDirectory(), "fastcompre")
                    dir.mkdirs()
                    put(MediaStore.MediaColumns.DATA, File(dir, nameF).absolutePath)
                }
            }

            // buildUpon().build() rebuilds the same URI. If insert returns null, that null is what
            // reaches FileUriResolver.
            val uri = contentResolver.insert(externalUri, values)?.buildUpon()?.build()
            destPath = FileUriResolver.resolve(this, uri).toString()
        } else {

            // Every other format is inserted by FileMediaUtils with the same "转格式" prefix and the
            // chosen suffix.
            val fileUri = FileMediaUtils.insertVideoWithPrefix(this, "." + targetFormat, "转格式")
            destPath = FileUriResolver.resolve(this, fileUri).toString()
        }

        val commands = arrayListOf<String>().apply {
            add("-i")
            // The arguments are joined with spaces into one string, so an input path with a space
            // is wrapped in quotes to stay one token.
            add(if (videoPath!!.contains(" ")) "\"$videoPath\"" else videoPath!!)
            // The container is the chosen targetFormat (under FFmpeg's muxer name), with H.264
            // video and AAC audio at the chosen resolution, frame rate and bitrate.
            add("-f")
            // For example, "mkv" yields "-f matroska", while "mp4" is not in the map and passes
            // through as "-f mp4".
            add(muxerNames[targetFormat] ?: targetFormat)
            add("-s")
            add("${width}x${height}")
            add("-r")
            add(frameRate.toString())
            add("-b:v")
            // With defaults and a 1280 by 720 fallback, the string reads "-i <src> -f mp4 -s
            // 1280x720 -r 15 -b:v 1000k -vcodec libx264 -acodec aac -preset superfast <destPath>".
            add("${bitrate}k")
            add("-vcodec")
            add("libx264")
            add("-acodec")
            add("aac")
            add("-preset")
            add("superfast")
            add(destPath)
        }.joinToString(" ")

        // The source path is passed alongside the joined string, and VideoFormatCallback receives
        // the activity for reporting back.
        FFmpegHelper.executeCommand(videoPath!!, commands, VideoFormatCallback(this))
    }

    // 评论弹窗的回调
    class CommentCallback(private val activity: VideoFormatActivity) : CommentDialog.CommentListener {
        override fun onConfirm() {
            // The activity fills all three arguments, and it implements ConvertCallback itself.
            ConvertManager.start(activity, activity, activity)
        }

        override fun onDontShowAgain() {
            // Writes 0 under "INTENT_VIDEO_FORMAT" through PreferenceStore.
            PreferenceStore.saveInt(0, "INTENT_VIDEO_FORMAT")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAdHelper?.destroy()
    }

    override fun onPause() {
        super.onPause()
        AdController.pauseNow()
    }

    override fun onBitrateSelected(formatBean: FormatBean) {
        binding.videoMl.text = formatBean.fileName
        // toInt throws on non-numeric text. The value is clamped to 1000..4000 and the label
        // rewritten, so 500 becomes 1000 and 6000 becomes 4000.
        bitrate = formatBean.fileName.toInt()
        if (bitrate < 1000) {
            bitrate = 1000
            binding.videoMl.text = bitrate.toString()
        }
        if (bitrate > 4000) {
            bitrate = 4000
            binding.videoMl.text = bitrate.toString()
        }
    }

    override fun onTargetFormatSelected(formatBean: FormatBean) {
        // This text becomes the output suffix, the muxerNames key and the value checked against
        // "amv" in startConvert.
        targetFormat = formatBean.fileName
        binding.targetFormatText.text = formatBean.fileName
    }

    /**
     * Custom text goes through the same "w*h" parse. If it has another shape, the label changes
     * but the command keeps the old size.
     */
    override fun onCustomResolution(re: String) {
        binding.videoResolution.text = re
        setResolution(re)
    }

    override fun onFormatSelected(formatBean: FormatBean) {
        binding.videoResolution.text = formatBean.fileName
        setResolution(formatBean.fileName)
    }

    override fun onFrameSelected(formatBean: FormatBean) {
        binding.videoFrame.text = formatBean.fileName
        // The value is clamped to 15..115 the same way, so 10 becomes 15 and 120 becomes 115.
        // Non-numeric text throws.
        frameRate = formatBean.fileName.toInt()
        if (frameRate < 15) {
            frameRate = 15
            binding.videoFrame.text = frameRate.toString()
        }
        if (frameRate > 115) {
            frameRate = 115
            binding.videoFrame.text = frameRate.toString()
        }
    }

    override fun onConfirm(confirm: Boolean) {
        // Only a true answer starts conversion. False does nothing.
        if (confirm) {
            startConvert()
        }
    }
}
