/*
 * Batch-compresses the videos passed in the intent. initView lists them, and initData estimates
 * sizes from the first video and wires the seek bar and radio groups. Compression starts only when
 * ConvertManager reports success to onConvertResult, which calls startZip with zipMode. startZip
 * compresses every file in parallel on Dispatchers.Default; each task suspends until its FFmpeg
 * listener completes a CompletableDeferred. After all tasks finish, a FileCompressTask on
 * DCIM/fastcompre hands off to ScanFinishCallback. The crf field and the seek bar progress are
 * read when each command is built.
 */
package com.solvalin.fastcompre.ui.video

import android.media.MediaMetadataRetriever
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.callbacks.ConvertManager
import app.dialogs.AdController
import app.ffmpeg.FFmpegHelper
import app.media.FileCompressTask
import app.media.FileMediaUtils
import app.media.FileUriResolver
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.VideoBatchZipAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoZipBinding
import com.solvalin.fastcompre.tools.view.HintDialog
import e3.BatchZipProgressListener
import e3.BatchZipProgressListenerAlt
import e3.VideoBatchZipClickListener
import e3.VideoZipRadioListener
import e3.VideoZipSeekListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class VideoBatchZipActivity : BaseActivityKt<ActivityVideoZipBinding>(), ConvertManager.ConvertCallback{

    // 声明一个字段用于存储视频路径
    var videoPath: String? = null

    // 待压缩的视频列表
    var mediaList: ArrayList<MediaInfo>? = null

    // 视频时长（以毫秒为单位）
    var duration: Long = 0

    // 原始文件大小
     var fileSize: Long = 0

    // 压缩后的文件大小
     var compressedSize: Long = 0

    // 压缩进度
     var zipProgress: Int = 0

    var adapter :VideoBatchZipAdapter? = null

    val hintDialog: HintDialog by lazy { HintDialog(this) }

    // 压缩输出路径
    var outputPath = ""
    // 默认CRF值
    var crf = 30

    /**
     * Nullable, but onConvertResult unwraps it with !!, so it must be non-null before a successful
     * conversion result arrives.
     */
    var zipMode: Int? = 0

    // 已完成的视频数
    var finishedCount = 0



    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }

    /**
     * Both buttons use the same listener class and differ only by the 0 or 1 passed in.
     */
    override fun initListener() {
        binding.viewConfirmBottom.setOnClickListener(VideoBatchZipClickListener(this, 0))
        binding.viewConfirm.setOnClickListener(VideoBatchZipClickListener(this, 1))
    }

    override fun initView() {

        mediaList = intent.getParcelableArrayListExtra<MediaInfo>("INTENT_VIDEO_PATH")

        // Requires the intent to carry a non-empty INTENT_VIDEO_PATH list; a missing extra or
        // empty list throws here. Only the first item drives the size preview.
        videoPath = mediaList!![0].path

        binding.viewVideos.visibility = View.GONE
        binding.videoRecyclerView.visibility= View.VISIBLE


        // 遮挡状态栏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // 设置状态栏透明
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // 设置状态栏文字颜色和图标颜色
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


        // 初始化 RecyclerView 布局管理器和适配器
        binding.videoRecyclerView
            .layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }


        // 禁止默认动画，减少闪烁感（可选）
        (binding.videoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The adapter receives the same list object that the compression tasks iterate later.
        adapter = VideoBatchZipAdapter()
        binding.videoRecyclerView.adapter=adapter
        adapter!!.submitList(mediaList)

    }

    /**
     * Everything inside runCatching is skipped after the first exception, such as a missing
     * duration or an unreadable path. The size labels and seek listener then stay unset, while the
     * title hiding and radio listeners below still run.
     */
    override fun initData() {

        setupToolbar(binding.toolbar,getString(R.string.video_zip))

        runCatching {
            // 获取视频的时长，以毫秒为单位
            duration = MediaMetadataRetriever().run {
                setDataSource(videoPath)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            }


            // 获取视频的大小，以字节为单位
            fileSize = File(videoPath).length()

            // 计算压缩后的大小，假设压缩率为50%
            compressedSize = (fileSize * 0.5).toLong()


            // 格式化并设置原始视频大小
            binding.viewOriginalSize.text = Formatter.formatFileSize(this,fileSize)

            // 格式化并设置压缩后的大小
            binding.viewZipSize.text = Formatter.formatFileSize(this,compressedSize)

            // This fixed label matches the 0.5 factor above; for example, a 10,000,000-byte file
            // shows an estimate of 5,000,000 bytes next to 50%.
            binding.viewProgress.text = "${50}%"

            // 设置进度条进度变化监听器
            binding.viewSeek.setOnSeekBarChangeListener(VideoZipSeekListener(this))
        }

        binding.llTitleSize.visibility = View.GONE

        // 设置 RadioGroup 的选择变化监听器，用于处理用户的压缩方式选择
        binding.viewGroup.setOnCheckedChangeListener(VideoZipRadioListener(this, 0))
        // Each radio group gets the same listener class, told apart by index 0 or 1.
        binding.viewGroupYasuo.setOnCheckedChangeListener(VideoZipRadioListener(this, 1))
    }


    /**
     * 批量压缩视频并保存到文件夹。
     *
     * 该方法支持两种压缩模式：基于恒定速率因子（CRF）和基于视频比特率。
     * 在处理过程中，会遍历媒体文件列表并根据选择的模式进行压缩。
     *
     * @param modeType 压缩模式类型，0表示使用恒定速率因子（CRF）压缩，其他值表示使用比特率压缩。
     */

    fun startZip(modeType: Int) {
        // 显示加载提示，指示正在处理的视频数量
        showLoading("视频处理中(0/${mediaList!!.size})")

        // 启动协程，处理视频压缩任务
        lifecycleScope.launch {
            // The work runs off the main thread inside lifecycleScope, so destroying the activity
            // cancels the whole batch.
            withContext(Dispatchers.Default) {
                scanAndCompress(modeType)
            }
        }
    }

    /**
     * 扫描并压缩媒体文件列表。
     *
     * @param modeType 压缩模式类型，用于指定压缩参数。
     */
    private suspend fun scanAndCompress(modeType: Int) {
        // coroutineScope returns only after every async child ends; if one throws, its siblings
        // are cancelled and FileCompressTask is never created. A null mediaList skips all tasks,
        // but the FileCompressTask is still created.
        coroutineScope {
            // 遍历媒体文件列表，为每个文件创建一个异步任务进行压缩
            mediaList?.mapIndexed { index, info ->
                async { compressFile(index, modeType, info) }
            }?.awaitAll() // 等待所有压缩任务完成

            // 所有压缩任务完成后，触发扫描完成回调
            FileCompressTask(this@VideoBatchZipActivity, Environment.getExternalStorageDirectory().path+"/DCIM/fastcompre",ScanFinishCallback(this@VideoBatchZipActivity))

        }
    }



    /**
     * Creates one output entry per file, named with the index so the outputs in a batch differ.
     * The method then suspends until that file's listener signals the end, which makes awaitAll in
     * scanAndCompress track real FFmpeg completion.
     */
    private suspend fun compressFile(index: Int, modeType: Int, info: MediaInfo) {
        // 构造后缀名，用于区分不同的压缩文件
        val suffixValue = "压缩$index"
        // 解析压缩后的文件路径，并转换为字符串形式
        val resolvedPath = FileUriResolver.resolve(
            this@VideoBatchZipActivity,
            FileMediaUtils.insertVideoWithPrefix(this@VideoBatchZipActivity, ".mp4", suffixValue)
        )
        // Each task keeps its own output path; the tasks run side by side.
        val outputPath = resolvedPath.toString()
        // Completed by the listener when FFmpeg has ended this file, so awaitAll waits for the files.
        val done = CompletableDeferred<Unit>()


        // 根据压缩模式选择不同的Ffmpeg命令参数
        if (modeType == 0) {
            // Mode 0 encodes with libx264 at the current crf, for example "-i 'in.mp4' -crf 30
            // -vcodec libx264 -preset superfast 'out'", with both paths in single quotes.
            val command = StringBuffer()
                .append("-i '")
                .append(info.path)
                .append("' -crf ")
                .append(crf.toString())
                .append(" -vcodec libx264 -preset superfast '")
                .append(outputPath + "'")
                .toString()

            // The Alt listener is used only for the CRF path; it receives done so it can release
            // the waiting task.
            FFmpegHelper.executeCommand(
                info.path, command, BatchZipProgressListenerAlt(
                    this@VideoBatchZipActivity, done
                )
            )
        }else if (info.duration <= 0) {
            // With no duration there is no source bitrate, so this file fails as an FFmpeg failure does.
            withContext(Dispatchers.Main) { BatchZipProgressListener(this@VideoBatchZipActivity, done).onError() }
        }else{
            // 原始码率（kbit/s）= 文件位数 / 时长（毫秒）
            val bit = Math.abs((File(info.path).length() * 8 / info.duration).toInt())
            // The seek bar gives a percentage of the source bitrate, and multiplying before
            // dividing keeps integer precision. For example, 50,000,000 bytes over 100,000 ms is
            // 4000 kbit/s; at progress 60 this becomes 2400 and the argument "2400k".
            val targetBit = binding.viewSeek.progress * bit / 100
            val customBit=targetBit.toString()+"k"
            // Any mode other than 0 sets a target video bitrate and encodes with libx265 instead
            // of libx264.
            val command =StringBuffer()
                .append("-i '")
                .append(info.path)
                .append("' -b:v ").append(customBit)
                .append(" -vcodec libx265 -preset superfast '")
                .append(outputPath+"'").toString()
            FFmpegHelper.executeCommand(info.path, command, BatchZipProgressListener(this@VideoBatchZipActivity, done))
        }
        // If no listener ever completes done, this task and the whole batch wait forever.
        done.await()

    }


    /**
     * A failed conversion result does nothing; the stored zipMode is used only after success.
     */
    override fun onConvertResult(isSuccess: Boolean) {
        if (isSuccess) {
            startZip(zipMode!!)   // 用暂存值真正干活
        }
    }

    /**
     * When tryShowAd returns true, the back press is consumed and the activity stays open;
     * otherwise normal back handling runs.
     */
    override fun onBackPressed() {
        if (AdController.tryShowAd()) {
            return
        }
        super.onBackPressed()
    }

}
