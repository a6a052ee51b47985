/*
 * Receives the result of an archive operation started from the audio screen, and both results
 * first hide the loading indicator. On failure, a toast shows the message. On success, a
 * FileCompressTask is built for inputPath, and its completion listener deletes outputPath from
 * disk and from the media store. Success also posts a refresh event for the zip file list and
 * shows a confirmation dialog. Either dialog button finishes the activity, and confirm first posts
 * the look_zip_file event.
 */
package app.compress

import androidx.lifecycle.lifecycleScope
import app.media.FileCompressTask
import app.media.FileMediaUtils
import app.archive.CompressTool
import util.ToastUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.files.AudioMultipleListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompressFileCallback(
    private val activity: AudioMultipleListActivity,
    private val inputPath: String,
    private val outputPath: String
) : CompressTool.ArchiveResultListener {
    override fun onError(message: String) {
        activity.hideLoading()
        activity.lifecycleScope.launch {
            // withContext(Dispatchers.Main) runs the toast on the main thread whichever thread
            // calls onError.
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(activity, "压缩失败$message")
            }
        }
    }

    override fun onSuccess() {
        activity.hideLoading()

        FileCompressTask(
            activity, inputPath, CompressCompleteCallback(
                outputPath,
                activity
            )
        )
        // This is posted before the dialog appears, so listeners on this key get it whichever
        // button is pressed.
        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").post("REFRESH_ZIP_FILE_LIST")
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                val promptDialog =
                    ConfirmDialog(activity, object : ConfirmDialog.ConfirmDialogListener {
                            override fun onCancel() {
                                activity.finish()
                            }

                        override fun onConfirm() {
                            // Posting before finish puts the event on the bus while this screen is
                            // still open.
                            LiveDataBus.with("look_zip_file")
                                .post("look_zip_file")
                            activity.finish()
                        }
                    })
                promptDialog.show(activity.getString(R.string.prompt), "文件压缩完成", activity.getString(R.string.check))
            }
        }
    }

    /**
     * Holds only the output path and the activity, and uses them once the task reports it is done.
     */
    class CompressCompleteCallback(
        private val outputPath: String,
        private val activity: AudioMultipleListActivity
    ) : FileCompressTask.OperationListener {
        override fun onDone() {
            // The file itself is removed first, then its media store entry through the activity
            // context.
            FileMediaUtils.deletePath(outputPath)
            FileMediaUtils.deleteMediaFile(activity, outputPath)
        }

    }
}
