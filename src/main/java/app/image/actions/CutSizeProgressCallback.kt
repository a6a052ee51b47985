/*
 * Handles the callbacks of an FFmpeg run started by ImageCutSizeActivity and mirrors each state
 * onto the activity's loading indicator. On finish it hands the path in sourcePath to
 * ImageSaveCoroutine, posts REFRESH_IMAGE_LIST and offers a ConfirmDialog. Confirming also posts
 * look_image, and both choices close the activity. Error and cancel only hide the indicator.
 */
package app.image.actions

import app.ffmpeg.FFmpegHelper.FFmpegListener
import app.save.ImageSaveCoroutine
import app.util.AppUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.image.ImageCutSizeActivity
import kotlin.jvm.internal.Ref

/**
 * Because sourcePath is a Ref.ObjectRef, the path is read when onFinish runs, not when this
 * callback is built, so whatever the caller has stored in element by then is what gets saved.
 */
class CutSizeProgressCallback(private val activity: ImageCutSizeActivity, private val sourcePath: Ref.ObjectRef<String>) : FFmpegListener {
    
    override fun onFinish() {
        ImageSaveCoroutine(
            activity,
            sourcePath.element,
            AppUtils()
        )
        activity.hideLoading()
        LiveDataBus.with("REFRESH_IMAGE_LIST").post("REFRESH_IMAGE_LIST")
        activity.hideLoading()
        ConfirmDialog(activity, object : ConfirmDialog.ConfirmDialogListener {
            override fun onConfirm() {
                LiveDataBus.with("look_image").post("look_image")
                activity.finish()
            }

            override fun onCancel() {
                activity.finish()
            }
        }).show(
            activity.getString(R.string.take_video_cut),
            activity.getString(R.string.take_video_success),
            activity.getString(R.string.take_video_look)
        )
    }

    override fun onError() {
        activity.hideLoading()
    }

    override fun onProgress(progress: Int) {
        // The progress value is appended as is, so 42 shows as the prefix followed by 42%.
        activity.updateLoading("视频正在处理中..." + progress + "%")
    }

    override fun onCancel() {
        activity.hideLoading()
    }
}
