package com.solvalin.fastcompre.ui.video

import app.ffmpeg.FFmpegHelper
import app.media.FileCompressTask
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.HintDialog
import java.io.File

/**
 * Result of an editor's ffmpeg command (cut, rotate, add music), handled as the other video jobs do:
 * progress in the loading dialog; on success the output is registered with the media library, then
 * played, the video lists refreshed and the editor closed; a failure removes the partial output and
 * says so.
 */
open class VideoEditResultListener(
    private val activity: BaseActivityKt<*>,
    private val hintDialog: HintDialog,
    private val outputPath: String
) : FFmpegHelper.FFmpegListener {
    override fun onProgress(progress: Int) {
        activity.showLoading(activity.getString(R.string.app_progress_loading) + progress + "%")
    }

    /**
     * Cancelling only closes the dialog; any partial output is kept.
     */
    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError() {
        activity.dismissLoading()
        val f = File(outputPath)
        // Only a regular file is deleted; a directory at outputPath is left alone.
        if (f.exists() && f.isFile) {
            f.delete()
        }
        hintDialog.showMessage(activity.getString(R.string.app_handle_fail))
    }

    override fun onFinish() {
        FileCompressTask(activity, outputPath, object : FileCompressTask.OperationListener {
            override fun onDone() {
                activity.dismissLoading()
                // Order: the player starts first, then the refresh is posted, then the editor
                // closes.
                VideoPlayActivity.VideoPlayLauncher.start(activity, outputPath)
                LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")
                activity.finish()
            }
        })
    }
}
