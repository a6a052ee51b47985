/*
 * Both callbacks first close the loading dialog. A failure only shows a toast. A success hands the
 * archive to FileCompressTask, whose onDone deletes the staging folder, then posts the zip-list
 * refresh event and shows the done dialog. Either button of that dialog closes the picker.
 */
package e3

import androidx.lifecycle.lifecycleScope
import app.archive.CompressTool
import app.media.FileCompressTask
import app.media.FileMediaUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ToastUtils

/**
 * Archive result of the picked videos (CompressTask's video kind). The archive [zipPath] is
 * registered with the media library and the staging folder [srcPath] removed; then the done dialog
 * offers the archive list.
 */
class VideoCompressCallback(
    private val activity: VideoMultipleListActivity,
    private val zipPath: String,
    private val srcPath: String,
) : CompressTool.ArchiveResultListener {

    override fun onError(message: String) {
        activity.dismissLoading()
        // The toast runs in the activity's lifecycle scope, so it is dropped once the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(activity, "压缩失败$message")
            }
        }
    }

    override fun onSuccess() {
        activity.dismissLoading()
        // The staging folder is removed only inside onDone, so its files stay on disk until
        // FileCompressTask reports the archive done.
        FileCompressTask(activity, zipPath, object : FileCompressTask.OperationListener {
            override fun onDone() {
                FileMediaUtils.deletePath(srcPath)
                FileMediaUtils.deleteMediaFile(activity, srcPath)
            }
        })
        // Zip-file list screens reload.
        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").post("REFRESH_ZIP_FILE_LIST")
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                ConfirmDialog(activity, object : ConfirmDialog.ConfirmDialogListener {
                    override fun onConfirm() {
                        // Only confirm posts look_zip_file, and it does so before finishing;
                        // cancel just finishes.
                        LiveDataBus.with("look_zip_file").post("look_zip_file")
                        activity.finish()
                    }

                    override fun onCancel() {
                        activity.finish()
                    }
                }).updateAndShow(activity.getString(R.string.txt_notice), "文件压缩完成", activity.getString(R.string.txt_look_zip))
            }
        }
    }
}
