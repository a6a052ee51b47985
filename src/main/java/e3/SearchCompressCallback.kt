/*
 * Reacts to the outcome of an archive operation started from the video search screen. On error it
 * hides the loading indicator and shows a centered failure toast. On success it hides loading,
 * builds a FileCompressTask with a callback that removes the source file, and broadcasts a list
 * refresh. It then shows a notice dialog whose two buttons both close the activity; the confirm
 * button first posts an event asking to view the archive.
 */
package e3

import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.archive.CompressTool
import app.media.FileCompressTask
import app.media.FileMediaUtils
import util.ToastUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.video.SearchVideoMultipleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Archive result listener. zipPath is handed to FileCompressTask, and srcPath is deleted once that
 * task finishes.
 */
class SearchCompressCallback(
    val activity: SearchVideoMultipleActivity,
    val zipPath: String,
    val srcPath: String
) : CompressTool.ArchiveResultListener {

    override fun onError(message: String) {
        activity.dismissLoading()
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // 复用同一个 Toast，居中显示
                val text = "压缩失败$message"
                // Reuses the Toast held in ToastUtils, so repeated errors replace the visible text
                // instead of stacking new toasts; the first error creates the instance.
                val current = ToastUtils.toast
                if (current == null) {
                    ToastUtils.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                } else {
                    current.setText(text)
                }
                // The non-null assertions hold because the branch above either found or assigned
                // the toast; gravity is reapplied on every call, whichever code created the
                // instance.
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }
        }
    }

    override fun onSuccess() {
        activity.dismissLoading()
        
        val fileCallback = DeleteSourceCallback(activity, srcPath)
        // onDone then deletes the file at srcPath and its media record.
        FileCompressTask(activity, zipPath, fileCallback)

        // The event key doubles as its payload; subscribers to this key on LiveDataBus refresh the
        // archive list.
        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").post("REFRESH_ZIP_FILE_LIST")
        
        activity.lifecycleScope.launch {
            // Building and showing the dialog runs on the main thread, inside the activity's
            // lifecycle scope, so it is cancelled if the activity is destroyed first.
            withContext(Dispatchers.Main) {
                val dialog = ConfirmDialog(
                    activity,
                    ConfirmDialogListener(activity)
                )
                dialog.updateAndShow(
                    activity.getString(R.string.txt_notice),
                    "文件压缩完成",
                    activity.getString(R.string.txt_look_zip)
                )
            }
        }
    }

    class DeleteSourceCallback(
        val activity: SearchVideoMultipleActivity,
        val srcPath: String
    ) : FileCompressTask.OperationListener {

        override fun onDone() {
            val path = srcPath
            // Removes the file from storage first, then the media record for the same path.
            FileMediaUtils.deletePath(path)
            FileMediaUtils.deleteMediaFile(activity, path)
        }
    }

    // 确认对话框回调
    class ConfirmDialogListener(
        val activity: SearchVideoMultipleActivity
    ) : ConfirmDialog.ConfirmDialogListener {

        override fun onConfirm() {
            // The event is posted before finishing so a subscriber can open the archive view;
            // cancel only closes the screen.
            LiveDataBus.with("look_zip_file").post("look_zip_file")
            activity.finish()
        }

        override fun onCancel() {
            activity.finish()
        }
    }
}
