/*
 * Listens to one FFmpeg run started from VideoFormatActivity, whose destPath is the output. An
 * error deletes that file and shows the failure message, and progress rewrites the dialog text. On
 * finish it bumps a stored counter and hands the file to FileCompressTask before showing success.
 */
package com.solvalin.fastcompre.ui.video

import com.solvalin.fastcompre.R
import app.ffmpeg.FFmpegHelper
import app.media.FileCompressTask
import app.media.PreferenceStore
import java.io.File

class VideoFormatCallback(private val activity: VideoFormatActivity) : FFmpegHelper.FFmpegListener {
    override fun onError() {
        activity.dismissProgress()

        val outputFile = File(activity.destPath)
        if (outputFile.exists() && outputFile.isFile) {
            outputFile.delete()
        }

        activity.hintDialog.showMessage(activity.getString(R.string.compress_fail))
    }

    override fun onProgress(progress: Int) {
        activity.showProgress(activity.getString(R.string.video_compressing) + progress + "%")
    }

    override fun onFinish() {
        // Reads, increments and stores the count under "INTENT_VIDEO_FORMAT"; if no value is
        // stored, the non-null assertion throws.
        PreferenceStore.putInt(PreferenceStore.getInt("INTENT_VIDEO_FORMAT")!! + 1, "INTENT_VIDEO_FORMAT")

        FileCompressTask(activity, activity.destPath, object : FileCompressTask.OperationListener {
            override fun onDone() {
                // Posted through a view so the dialog changes run on the UI thread.
                activity.binding.videoResolution.post {
                    activity.dismissProgress()
                    activity.hintDialog.showMessage(activity.getString(R.string.compress_success))
                }
            }

        })
    }

    override fun onCancel() {
        activity.dismissProgress()
    }
}
