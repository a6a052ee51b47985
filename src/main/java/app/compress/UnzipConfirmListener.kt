package app.compress

import androidx.lifecycle.lifecycleScope
import app.archive.CompressTool
import app.media.FileMediaUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.net.ApiManager
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.ReNameUnZipDialog
import com.solvalin.fastcompre.ui.files.UnZipFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ToastUtils
import java.io.File

/**
 * Extracts the archive at [position] of the list into the folder the dialog made under
 * Download/fastcompre/UnZip_List. On success the password is shared (AddFileMd5) when the user
 * chose to, and the done dialog's "view" posts look_unzip_file; a wrong password or a broken
 * archive only ends in the failure toast.
 */
class UnzipConfirmListener(
    private val activity: UnZipFileActivity,
    private val position: Int
) : ReNameUnZipDialog.OnUnZipRenameListener {

    override fun onConfirm(text: String, password: String, isSave: Boolean) {
        // The path is read before the job is queued, so a later change to the list cannot move the
        // job to another item.
        val srcPath = activity.mediaList[position].path
        activity.showLoading(activity.getString(R.string.app_progress_loading))
        // Extraction runs on the executor, off the main thread. Every UI step returns through
        // lifecycleScope on Main.
        activity.executor.execute {
            // The dialog made the target through MediaStore, which may leave an empty file there.
            val target = File(text)
            // Only a zero-length file is removed. A folder, or a file with content, is left as it
            // is.
            if (target.isFile && target.length() == 0L) target.delete()
            CompressTool.extract(srcPath, password, text, object : CompressTool.ArchiveResultListener {
                override fun onSuccess() {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.dismissLoading()
                        // The password is shared only after a successful extraction, only when the
                        // user asked, and never when it is empty.
                        if (isSave && password.isNotEmpty()) {
                            ApiManager.AddFileMd5(FileMediaUtils.getFileMd5(File(srcPath)), password)
                                .observe(activity, UnZipFileActivity.AddFileMd5Observer())
                        }
                        ConfirmDialog(activity, object : ConfirmDialog.ConfirmDialogListener {
                            override fun onConfirm() {
                                LiveDataBus.with("look_unzip_file").post("look_unzip_file")
                                activity.finish()
                            }

                            // Cancel leaves the screen open, unlike confirm.
                            override fun onCancel() {
                            }
                        }).updateAndShow(
                            activity.getString(R.string.hint),
                            activity.getString(R.string.success),
                            activity.getString(R.string.to_view)
                        )
                    }
                }

                override fun onError(message: String) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.dismissLoading()
                        // The message is appended to the app_handle_fail text; an empty message
                        // leaves that text alone.
                        ToastUtils.showToast(activity, activity.getString(R.string.app_handle_fail) + message)
                    }
                }
            })
        }
    }
}
