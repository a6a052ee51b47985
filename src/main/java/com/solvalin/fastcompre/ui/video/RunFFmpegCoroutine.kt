/*
 * Converts each saved clip into a .ts segment, one after another, using the first clip's
 * resolution, and then joins the segments into one mp4. runFFmpeg first stores the first clip's
 * width and height in fields. It then loops over the clips, polling a local flag every 800 ms
 * until the conversion callback advances the index and appends the segment path to
 * activity.segmentPaths. The concat is launched on the main dispatcher only after the loop ends.
 * On error its listener deletes the partial output and shows a failure; on finish it runs
 * FileCompressTask, opens the player, posts a list refresh and closes the activity.
 */
package com.solvalin.fastcompre.ui.video

import android.media.MediaMetadataRetriever
import androidx.lifecycle.lifecycleScope
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.tools.LiveDataBus
import log.ArrayUtils
import app.ffmpeg.FFmpegHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.FileCompressTask
import app.media.FileMediaUtils
import app.media.FileUriResolver
import util.FileNameUtils
import java.io.File

class RunFFmpegCoroutine(private val activity: SearchVideoMultipleActivity) {

    /**
     * These are defaults only; each call to runFFmpeg overwrites them from the first clip before
     * any conversion starts.
     */
    private var width: Int = 1080
    private var height: Int = 1920
    private var segments: ArrayList<MediaInfo> = arrayListOf()
    private var timestampPrefix: String = ""

    suspend fun runFFmpeg() {
        width = 1080
        try {
            val metadataRetriever = MediaMetadataRetriever()
            val videos = activity.loadSavedVideos()
            // Zeroed first so that a missing height key leaves 0; a missing width key likewise
            // makes width 0.
            height = 0
            metadataRetriever.setDataSource(File(videos[0].path).absolutePath)
            val extractMetadata =
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            width = extractMetadata?.toInt() ?: 0
            val extractMetadata2 =
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            height = extractMetadata2?.toInt() ?: height
            metadataRetriever.release()
        } catch (exception: Exception) {
            // On any failure, including an empty clip list at videos[0], only height is reset;
            // width keeps 1080 if the failure came before the width was read.
            height = 1920
        }

        // Cleared so that segments from an earlier run are not joined again.
        activity.segmentPaths.clear()
        segments = activity.loadSavedVideos()
        timestampPrefix = FileNameUtils.createTimestampPrefix()
        var index = 0
        while (index < segments.size) {
            var loading = true
            // All segments of one run share the timestamp prefix and are numbered by clip index,
            // e.g. prefix-0.ts, prefix-1.ts.
            val outputDir = activity.getExternalFilesDir("tsvideo")!!.absolutePath + "/" + timestampPrefix + "-" + index + ".ts"
            FFmpegHelper.convertWithScale(segments[index].path, width, height, outputDir) {
                // A clip reports once; a second report of the same clip (its error log and its end) is ignored.
                if (!loading) return@convertWithScale
                // The index moves only here, so the outer loop cannot start the next clip before
                // this one reports.
                index++
                activity.segmentPaths.add(outputDir)
                loading = false
            }
            // Wait until the conversion of this segment has called back
            while (loading) {
                delay(800)
            }
        }

        // Not awaited: runFFmpeg returns as soon as the join is launched.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val outputPath = FileUriResolver.resolve(activity, FileMediaUtils.insertVideoWithPrefix(activity, ".mp4", "合并")).toString()
            FFmpegHelper.executeConcatenated(activity.segmentPaths, ArrayUtils.buildConcatArgs(outputPath, activity.segmentPaths), object : FFmpegHelper.FFmpegListener {
                override fun onError() {
                    activity.dismissProgress()

                    val outputFile = File(outputPath)
                    if (outputFile.exists() && outputFile.isFile) {
                        // Removes any partial output left by the failed join.
                        outputFile.delete()
                    }

                    activity.hintDialog.showMessage(activity.getString(R.string.compress_fail))
                }

                override fun onProgress(progress: Int) {
                    activity.showProgress(activity.getString(R.string.video_compressing) + progress + "%")
                }

                override fun onFinish() {
                    FileCompressTask(activity, outputPath, object : FileCompressTask.OperationListener {
                        override fun onDone() {
                            activity.dismissProgress()

                            VideoPlayActivity.VideoPlayLauncher.start(activity, outputPath)

                            LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")

                            activity.finish()
                        }
                    })

                }

                override fun onCancel() {
                }

            })
        }
    }
}
