/*
 * Reports the outcome of an archive compression started from ApkMultipleListActivity, and both
 * outcomes first dismiss the activity's loading indicator. A failure shows a centred toast built
 * from the error message. A success hands newPath to a FileCompressTask, posts a list-refresh
 * event over LiveDataBus, then opens a confirmation dialog on the main thread that finishes the
 * activity whichever button is pressed.
 */
package app.compress

import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.media.FileCompressTask
import app.media.FileMediaUtils
import app.archive.CompressTool
import util.ToastUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.files.ApkMultipleListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 压缩方法回调
 */

class CompressCallback(
    private val activity: ApkMultipleListActivity,
    private val newPath: String,
    private val originPath: String,
) : CompressTool.ArchiveResultListener {
    override fun onError(message: String) {
        activity.dismissLoading()
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                val str = "压缩失败$message"
                // 复用同一个 Toast
                val toast = ToastUtils.toast
                // ToastUtils.toast is a shared field: the first error creates it and later errors
                // only replace its text, so the non-null assertions below hold once this if/else
                // has run.
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(activity, str, Toast.LENGTH_SHORT)
                } else {
                    toast.setText(str)
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }
        }
    }

    override fun onSuccess() {
        activity.dismissLoading()
        // The listener is built with originPath, so its field called newPath holds the source
        // path, and its onDone deletes that path and its media entry rather than the archive at
        // newPath.
        FileCompressTask(activity, newPath, ZipDoneListener(originPath, activity))
        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").post("REFRESH_ZIP_FILE_LIST")
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                ConfirmDialog(activity, object : ConfirmDialog.ConfirmDialogListener {
                    override fun onConfirm() {
                        // Confirm posts the look_zip_file event before closing the activity;
                        // cancel only closes it.
                        LiveDataBus.with("look_zip_file").post("look_zip_file")
                        activity.finish()
                    }

                    override fun onCancel() {
                        activity.finish()
                    }
                }).show(
                    activity.getString(R.string.app_name),
                    "文件压缩完成",
                    activity.getString(R.string.to_view)
                )
            }
        }
    }

    private class ZipDoneListener(
        private val newPath: String,
        private val activity: ApkMultipleListActivity
    ) : FileCompressTask.OperationListener {
        override fun onDone() {
            FileMediaUtils.deletePath(newPath)
            FileMediaUtils.deleteMediaFile(activity, newPath)
        }

    }
}
