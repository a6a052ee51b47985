/*
 * Reports one FFmpeg job to VideoBatchZipActivity and releases a waiting caller by completing the
 * deferred on error, finish or cancel; progress is ignored.
 */
package e3

import app.ffmpeg.FFmpegHelper
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity
import kotlinx.coroutines.CompletableDeferred

internal class BatchZipProgressListenerAlt(private val activity: VideoBatchZipActivity, private val done: CompletableDeferred<Unit>) : FFmpegHelper.FFmpegListener {
    override fun onError() {
        activity.dismissLoading()
        activity.hintDialog.showMessage(activity.getString(R.string.compress_error))
        // The deferred completes normally even on error, so the awaiting side cannot tell failure
        // from success by the result alone.
        done.complete(Unit)
    }

    override fun onFinish() {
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
