/*
 * Bridges one FFmpeg job to the batch screen. Error, finish and cancel each complete the shared
 * deferred so an awaiting caller can resume, and progress ticks are ignored.
 */
package e3

import app.ffmpeg.FFmpegHelper
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity
import kotlinx.coroutines.CompletableDeferred

internal class BatchZipProgressListener(private val activity: VideoBatchZipActivity, private val done: CompletableDeferred<Unit>) : FFmpegHelper.FFmpegListener {
    override fun onError() {
        activity.dismissLoading()
        activity.hintDialog.showMessage(activity.getString(R.string.compress_error))
        done.complete(Unit)
    }

    override fun onFinish() {
        // The count lives on the activity, so it keeps rising across listener instances; after the
        // third of five files the label reads (3/5).
        activity.finishedCount++
        activity.showLoading("视频处理中(${activity.finishedCount}/${activity.mediaList!!.size})")
        done.complete(Unit)
    }

    override fun onProgress(i: Int) {
    }

    override fun onCancel() {
        activity.dismissLoading()
        done.complete(Unit)
    }
}
