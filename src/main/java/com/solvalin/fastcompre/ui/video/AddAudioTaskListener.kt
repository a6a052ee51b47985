package com.solvalin.fastcompre.ui.video

import app.ffmpeg.FFmpegHelper
import app.media.FileCompressTask
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import java.io.File

/**
 * Result of the mix command, handled as the other video jobs do: progress in the loading dialog; on
 * success the dubbed video (audioPath) is registered with the media library, then played, the video
 * lists refreshed and the screen closed; a failure removes the partial output and says so.
 */
class AddAudioTaskListener(private val activity: VideoAddAudioActivity) : FFmpegHelper.FFmpegListener {
    override fun onProgress(progress: Int) {
        activity.showLoading(activity.getString(R.string.app_progress_loading) + progress + "%")
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError() {
        activity.dismissLoading()
        val f = File(activity.audioPath)
        if (f.exists() && f.isFile) {
            f.delete()
        }
        activity.hintDialog.showMessage(activity.getString(R.string.app_handle_fail))
    }

    override fun onFinish() {
        FileCompressTask(activity, activity.audioPath, object : FileCompressTask.OperationListener {
            override fun onDone() {
                activity.dismissLoading()
                VideoPlayActivity.VideoPlayLauncher.start(activity, activity.audioPath)
                LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")
                activity.finish()
            }
        })
    }
}
