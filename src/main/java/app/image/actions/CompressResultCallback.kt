/*
 * Reacts to the end of an archive job: on failure it closes the loading view and shows a centred
 * toast with the error text appended to a fixed prefix. On success it closes the loading view,
 * hands the new archive to a FileCompressTask whose completion callback deletes the source path,
 * posts an archive-list refresh event and opens a confirm dialog. Both UI branches are launched in
 * the activity's lifecycleScope and switch to the main dispatcher before touching views. Either
 * dialog button finishes the activity; the confirm button first posts an event to show the archive
 * files.
 */
package app.image.actions

import android.content.Context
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
import com.solvalin.fastcompre.ui.image.ImagePathListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 统一处理压缩成功/失败后的UI流程与清理动作
class CompressResultCallback(
    private val activity: ImagePathListActivity,
    private val archivePath: String,
    private val sourcePath: String
) : CompressTool.ArchiveResultListener {
    override fun onError(message: String) {
        activity.dismissLoading()
        // 失败提示
        activity.lifecycleScope.launch { CompressErrorCoroutine(activity, message).run() }
    }

    override fun onSuccess() {
        activity.dismissLoading()
        // The task object is not kept. ZipAcceptCallback carries sourcePath, not archivePath, so
        // when the task reports done it is the original files that are removed.
        FileCompressTask(activity, archivePath, ZipAcceptCallback(sourcePath, activity))
        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").post("REFRESH_ZIP_FILE_LIST")
        activity.lifecycleScope.launch { ZipDoneCoroutine(activity).run() }
    }

    class CompressErrorCoroutine(
        private val activity: ImagePathListActivity,
        private val msg: String
    ) {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                ErrorToast(activity, msg).run()
            }
        }

        class ErrorToast(private val activity: Context?, private val msg: String) {
            fun run() {
                val errorMsg = "压缩失败$msg"
                // With a null context nothing is shown and the shared toast is left as it was.
                if (activity != null) {
                    // One Toast object is kept in ToastUtils. The first error creates it, and
                    // later errors only replace its text, so repeated failures reuse that same
                    // object.
                    ToastUtils.toast = if (ToastUtils.toast == null) {
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT)
                    } else {
                        ToastUtils.toast!!.setText(errorMsg)
                        ToastUtils.toast
                    }
                    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                    ToastUtils.toast!!.show()
                }
            }
        }
    }

    class ZipDoneCoroutine(
        private val activity: ImagePathListActivity
    ) {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                ZipRetryCoroutine(activity).run()
            }
        }
    }

    class ZipRetryCoroutine(
        private val activity: ImagePathListActivity
    ) {
        fun run() {
            val listener = ZipDialogListener2(activity)
            ConfirmDialog(activity, listener).show(
                activity.getString(R.string.zip_management),
                "文件压缩完成",
                activity.getString(R.string.re_conpre)
            )
        }

        /**
         * Both buttons end the activity. Only confirm posts look_zip_file, and it does so before
         * finish, so the event is sent while the activity is still alive.
         */
        class ZipDialogListener2(private val activity: ImagePathListActivity) : ConfirmDialog.ConfirmDialogListener {
            override fun onConfirm() {
                LiveDataBus.with("look_zip_file").post("look_zip_file")
                activity.finish()
            }

            override fun onCancel() {
                activity.finish()
            }
        }
    }

    // 压缩成功后的清理流程
    class ZipAcceptCallback(
        private val compressPath: String,
        private val activity: ImagePathListActivity
    ) : FileCompressTask.OperationListener {
        /**
         * Removes the path from disk first, then asks the media utilities to drop the media entry
         * for the same path.
         */
        override fun onDone() {
            FileMediaUtils.deletePath(compressPath)
            FileMediaUtils.deleteMediaFile(activity, compressPath)
        }
    }
}
