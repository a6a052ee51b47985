/*
 * Receives callbacks from an FFmpeg job whose output is the activity's outputPath. Progress
 * updates the loading text with a percentage, and cancel dismisses it. Error removes the output
 * file and shows a failure hint. On finish the file is passed to FileCompressTask, and its onDone
 * bumps the "INTENT_VIDEO_ZIP" count, starts playback, posts a refresh and finishes the activity.
 */
package com.solvalin.fastcompre.ui.video

import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import app.ffmpeg.FFmpegHelper
import java.io.File
import app.media.FileCompressTask
import app.media.PreferenceStore

class ZipTaskListener(private val activity: VideoZipActivity) : FFmpegHelper.FFmpegListener {
    override fun onProgress(current: Int) {
        // For example, current 80 appends "80%" to the loading string.
        activity.showLoading(activity.getString(R.string.app_progress_loading) + current + "%")
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError() {
        activity.dismissLoading()
        val f = File(activity.outputPath)
        // Only an existing regular file is deleted. A missing path simply skips this step.
        if (f.exists() && f.isFile) {
            f.delete()
        }
        activity.hintDialog.showMessage(activity.getString(R.string.app_handle_fail))
    }

    override fun onFinish() {
        FileCompressTask(
            activity,
            activity.outputPath,
            object : FileCompressTask.OperationListener {
                //处理成功结果
                override fun onDone() {
                    activity.dismissLoading()
                    // The !! throws on a null count. Otherwise the value is stored back
                    // incremented by one.
                    val intent_count =
                        PreferenceStore.getInt("INTENT_VIDEO_ZIP")!!
                    PreferenceStore.putInt(
                        intent_count + 1,
                        "INTENT_VIDEO_ZIP"
                    )
                    VideoPlayActivity.VideoPlayLauncher.start(activity, activity.outputPath)
                    LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")
                    activity.finish()
                }
            }
        )
    }
}
