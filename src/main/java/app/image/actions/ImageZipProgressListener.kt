/*
 * Reacts to image compression progress for an ImageZipActivity. onStart shows a loading message.
 * Each onSuccess counts one finished file and creates a FileCompressTask for it. Once the count
 * equals the activity's file list size, it dismisses loading, clears the list, bumps a stored
 * counter, posts a refresh event and shows a completion dialog. onError only dismisses loading.
 */
package app.image.actions

import androidx.lifecycle.lifecycleScope
import app.media.FileCompressTask
import app.media.PreferenceStore
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.image.ImageZipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import imagecompressor.ImageCompressor
import java.io.File

class ImageZipProgressListener(private val activity: ImageZipActivity) : ImageCompressor.CompressListener {
    private fun showConfirmDialog() {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                ConfirmDialog(activity, ZipResultDialogCallback(activity)).show(
                    activity.getString(R.string.zip_done),
                    activity.getString(R.string.zip_done_message),
                    activity.getString(R.string.done)
                )
            }
        }
    }

    override fun onSuccess(file: File) {
        activity.processedCount++
        FileCompressTask(activity, file.absolutePath, EmptyZipCallback())
        // Completion depends on processedCount reaching files.size. With three files, only the
        // third onSuccess enters this block.
        if (activity.processedCount == activity.files.size) {
            activity.dismissLoading()
            activity.files.clear()
            // The stored INTENT_IMAGE_ZIP value is read, raised by one and written back, so 4
            // becomes 5. The !! throws if getInt gives null.
            val point = PreferenceStore.getInt(
                "INTENT_IMAGE_ZIP"
            )!! + 1
            PreferenceStore.putInt(
                point, "INTENT_IMAGE_ZIP"
            )
            LiveDataBus.with("REFRESH_IMAGE_LIST").post("REFRESH_IMAGE_LIST")
            showConfirmDialog()
        }
    }

    override fun onError(e: Throwable) {
        activity.dismissLoading()
    }

    override fun onStart() {
        val msg = activity.getString(R.string.audio_pross)
        activity.showLoading(msg)
    }

    /**
     * Both buttons finish the activity. Confirming first posts look_image on the bus.
     */
    private class ZipResultDialogCallback(private val activity: ImageZipActivity) : ConfirmDialog.ConfirmDialogListener {
        override fun onConfirm() {
            LiveDataBus.with("look_image").post("look_image")
            activity.finish()
        }

        override fun onCancel() {
            activity.finish()
        }
    }

    private class EmptyZipCallback : FileCompressTask.OperationListener {
        override fun onDone() {
        }
    }

}
