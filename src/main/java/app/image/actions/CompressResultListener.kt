/*
 * Reacts to the outcome of an archive run started from ImageListActivity, and both outcomes first
 * hide the activity's loading indicator. On failure it shows a centred toast with the error
 * message appended to a fixed prefix. On success it builds a FileCompressTask for zipPath, whose
 * completion removes fileName by path and from the media store. It then posts
 * REFRESH_ZIP_FILE_LIST on LiveDataBus and shows a ConfirmDialog. Either dialog choice finishes
 * the activity, and only confirming also posts look_zip_file.
 */
package app.image.actions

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
import com.solvalin.fastcompre.ui.image.ImageListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompressResultListener(private val activity: ImageListActivity, private val zipPath: String, private val fileName: String) : CompressTool.ArchiveResultListener {
    
    override fun onError(message: String) {
        activity.hideLoading()
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // Reuse one shared toast, shown centred
                val text = "压缩失败" + message
                // ToastUtils.toast is a shared slot: the first error creates the Toast, and later
                // errors only replace its text, so repeated failures reuse one toast instead of
                // stacking several.
                val current = ToastUtils.toast
                if (current == null) {
                    ToastUtils.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                } else {
                    current.setText(text)
                }
                // The !! holds because the branch above has just filled the slot if it was null.
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }
        }
    }

    override fun onSuccess() {
        activity.hideLoading()
        
        FileCompressTask(activity, this@CompressResultListener.zipPath, object : FileCompressTask.OperationListener {
            override fun onDone() {
                // This runs only when the task reports onDone, so the source file stays in place
                // until then.
                FileMediaUtils.deletePath(fileName)
                FileMediaUtils.deleteMediaFile(activity, fileName)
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
                    activity.getString(R.string.take_video_cut),
                    "文件压缩完成",
                    activity.getString(R.string.take_video_look)
                )
            }
        }
    }
}
