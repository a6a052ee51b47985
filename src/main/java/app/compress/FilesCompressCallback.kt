/*
 * Receives the result of an archive run started from the multi-file list screen. On failure it
 * hides the loading indicator and shows a toast with the error message. On success it hides the
 * indicator, sets up a FileCompressTask for outputPath and broadcasts a zip-list refresh through
 * LiveDataBus. It then shows a confirm dialog on the main thread, and either choice finishes the
 * activity.
 */
package app.compress

import androidx.lifecycle.lifecycleScope
import app.archive.CompressTool
import app.media.FileCompressTask
import app.media.deleteMediaFile
import app.media.deletePath
import app.util.toast
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.files.FilesMultipleListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilesCompressCallback(
    private val activity: FilesMultipleListActivity,
    private val outputPath: String,
    private val fileName: String
) : CompressTool.ArchiveResultListener {

    override fun onError(message: String) {
        activity.hideLoading()
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                ("压缩失败" + message).toast(activity)
            }
        }
    }

    override fun onSuccess() {
        activity.hideLoading()
        FileCompressTask(activity, outputPath, object : FileCompressTask.OperationListener {
            override fun onDone() {
                // fileName is deleted from disk and from the media records only when the task
                // reports onDone, not at the moment compression succeeds.
                deletePath(fileName)
                deleteMediaFile(activity, fileName)
            }
        })
        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").post("REFRESH_ZIP_FILE_LIST")

        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                ConfirmDialog(activity, object : ConfirmDialog.ConfirmDialogListener {
                    override fun onConfirm() {
                        LiveDataBus.with("look_zip_file").post("look_zip_file")
                        activity.finish()
                    }
                    override fun onCancel() {
                        activity.finish()
                    }
                }).show(
                    activity.getString(R.string.confirm),
                    "文件压缩完成",
                    activity.getString(R.string.cancel)
                )
            }
        }
    }
}
