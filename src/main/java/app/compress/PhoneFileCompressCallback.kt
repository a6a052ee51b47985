/*
 * CompressTool calls this on whatever thread ran the job, so both results switch to the main
 * thread through the page's lifecycleScope before touching views. The archive scan and the refresh
 * broadcast start at once from the calling thread.
 */
package app.compress

import androidx.lifecycle.lifecycleScope
import app.archive.CompressTool
import app.media.FileCompressTask
import app.media.FileMediaUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ToastUtils

/**
 * Result of the phone-storage browser's archive job: the archive is scanned into MediaStore, the
 * staging folder [originPath] is removed, and the done dialog can lead to the Works archives.
 */
class PhoneFileCompressCallback(
    private val activity: PhoneFileListActivity,
    private val newPath: String,
    private val originPath: String,
) : CompressTool.ArchiveResultListener {

    /**
     * On failure the staging folder stays in place; only the loading view closes and the message
     * follows the failure prefix.
     */
    override fun onError(message: String) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.dismissLoading()
            ToastUtils.showToast(activity, "压缩失败$message")
        }
    }

    override fun onSuccess() {
        FileCompressTask(activity, newPath, object : FileCompressTask.OperationListener {
            override fun onDone() {
                // Deletion waits for FileCompressTask's onDone, and removes both the staging files
                // and their MediaStore rows.
                FileMediaUtils.deletePath(originPath)
                FileMediaUtils.deleteMediaFile(activity, originPath)
            }
        })
        // Posted before the dialog, so the archive list reloads whichever button is pressed.
        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").post("REFRESH_ZIP_FILE_LIST")
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.dismissLoading()
            ConfirmDialog(activity, object : ConfirmDialog.ConfirmDialogListener {
                // Both buttons finish the page; only "view" also posts look_zip_file.
                override fun onConfirm() {
                    LiveDataBus.with("look_zip_file").post("look_zip_file")
                    activity.finish()
                }

                override fun onCancel() {
                    activity.finish()
                }
            }).updateAndShow(
                activity.getString(R.string.app_name),
                activity.getString(R.string.compress_success),
                activity.getString(R.string.to_view)
            )
        }
    }
}
