/*
 * Merges the activity's saved videos into one MP4 in two stages. It reads the first clip's width
 * and height, then re-encodes each clip in turn to a .ts file scaled to that size, appending each
 * path to the activity's shared tsPathList. It then concatenates those files into a newly inserted
 * video entry and hands the result to FileCompressTask. When that task reports done, the merge
 * counter is incremented, playback opens, a list refresh is posted and the activity finishes. If
 * concatenation fails, the output file is deleted and a failure hint is shown.
 */
package com.solvalin.fastcompre.ui.video

import android.media.MediaMetadataRetriever
import androidx.lifecycle.lifecycleScope
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import log.ArrayUtils
import app.ffmpeg.FFmpegHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.FileCompressTask
import app.media.FileMediaUtils
import app.media.FileUriResolver
import app.media.PreferenceStore
import util.FileNameUtils

class MontageFFmpegCoroutine(private val activity: VideoMontageActivity){
     /**
      * Must be called from a coroutine, and it returns once the concatenation job is launched, not
      * when it completes.
      */
     suspend fun run() {
        //获取单个视频的原始分辨率
        var videoWidth = 1080
        // A missing metadata key gives 0. If reading throws, only the height is replaced by 1920,
        // so the width keeps 1080 when the throw comes before it is read.
        var videoHeight = 0
        try {
            val videoFile = MediaMetadataRetriever()
            // Only the first clip's size is used, so a 720x1280 first clip makes every clip
            // 720x1280. An empty list throws here and lands in the catch.
            val filePath = activity.getSavedVideos()[0].path
            videoFile.setDataSource(File(filePath).absolutePath)
            videoWidth = videoFile.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            videoHeight = videoFile.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            videoFile.release()
        } catch (e: Exception) {
            videoHeight = 1920
        }

        //由于当前视频可能为不同的分辨率，
        //所有需要将所有视频转换为一致的分辨率
        activity.tsPathList.clear()
        //3.转ts当中间格式
        val inputFiles = activity.getSavedVideos() //重新获取文件列表
        // All clips share one base name, so outputs are named base-0.ts, base-1.ts and so on under
        // the "tsvideo" directory.
        val fileNameWithoutExt = FileNameUtils.generateBaseName()
        // 下标只在转换回调中递增
        var index = 0
        // The counter never advances in this loop, only in the callback, so each clip starts only
        // after the previous clip has reported.
        while (index < inputFiles.size) {
            // Each clip gets its own flag, which the callback captures. Clearing it both releases
            // the polling wait below and blocks duplicate reports.
            var loading = true
            val basePath = activity.getExternalFilesDir("tsvideo")!!.absolutePath + "/" + fileNameWithoutExt + "-"
            val tsOutputFilePath = basePath + index + ".ts"
            FFmpegHelper.convertWithScale(inputFiles[index].path, videoWidth, videoHeight, tsOutputFilePath) { finished ->
                // A clip reports once; a second report of the same clip (its error log and its end) is ignored.
                if (!loading) return@convertWithScale
                index++
                activity.tsPathList.add(tsOutputFilePath)
                loading = false
            }
            // delay suspends rather than blocks, but a clip that finishes in 100 ms can still wait
            // up to 800 ms before the next clip starts.
            while (loading) {
                // 定时等待，判断是否执行完成
                delay(800)
            }
        }

        // Runs on the main dispatcher inside the activity's lifecycleScope, so the job is
        // cancelled when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val outputFilePath = FileUriResolver.getPath(activity, FileMediaUtils.insertVideoWithPrefix(activity, ".mp4", "合并"))
            // The list is in conversion order, which matches the input order, so the clips are
            // joined in their original sequence.
            FFmpegHelper.executeConcatenated(
                    activity.tsPathList,
                    ArrayUtils.buildConcatArgs(outputFilePath, activity.tsPathList),
                    object : FFmpegHelper.FFmpegListener {
                        override fun onProgress(current: Int) {
                            activity.showLoading(activity.getString(R.string.app_progress_loading) + current + "%")
                        }

                        override fun onCancel() {
                        }

                        // The partial output is removed only when it exists as a regular file,
                        // before the failure hint appears.
                        override fun onError() {
                            activity.dismissLoading()
                            val f = File(outputFilePath)
                            if (f.exists() && f.isFile) {
                                f.delete()
                            }
                            activity.hintDialog.showMessage(activity.getString(R.string.app_handle_fail))
                        }

                        // Success is only reported after FileCompressTask finishes with the
                        // output, and its onDone carries out the remaining steps.
                        override fun onFinish() {
                            FileCompressTask(
                                activity,
                                outputFilePath,
                                object : FileCompressTask.OperationListener {
                                    //处理成功结果
                                    override fun onDone() {
                                        activity.dismissLoading()
                                        // !! throws if no count is returned. A stored 3 becomes 4.
                                        val intent_count = PreferenceStore.getInt("INTENT_VIDEO_MERGE")!!
                                        PreferenceStore.putInt(
                                            intent_count + 1,
                                            "INTENT_VIDEO_MERGE"
                                        )
                                        VideoPlayActivity.VideoPlayLauncher.start(activity, outputFilePath)
                                        // Listeners on "REFRESH_VIDEO_LIST" can reload the video
                                        // list before this activity closes.
                                        LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")
                                        activity.finish()
                                    }
                                }
                            )
                        }
                    }
            )
        }
    }
}
