/*
 * Listens to an FFmpeg job that writes to the activity's outputPath. Progress shows as a
 * percentage in the loading view, cancel hides it, and error deletes the output file and shows a
 * failure hint. On finish the file goes through FileCompressTask, whose onDone increments the
 * "INTENT_VIDEO_ZIP" count, opens playback, posts a list refresh and closes the activity.
 */
package com.solvalin.fastcompre.ui.video

import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import app.ffmpeg.FFmpegHelper
import java.io.File
import app.media.FileCompressTask
import app.media.PreferenceStore

class ZipProgressListener(private val activity: VideoZipActivity) : FFmpegHelper.FFmpegListener {
    override fun onProgress(current: Int) {
        // A report of 45 shows the loading text followed by "45%".
        activity.showLoading(activity.getString(R.string.app_progress_loading) + current + "%")
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError() {
        activity.dismissLoading()
        // outputPath is read when the callback runs, so it must already hold the job's output
        // path.
        val f = File(activity.outputPath)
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
                    // !! throws if no count is returned, and a stored 2 is saved back as 3.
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
