/*
 * Copies every path into targetDir on a background thread while a loading dialog is shown.
 * Directories go to ArrayUtils.copyDirectory, and single files are streamed into targetDir under
 * their last path segment. callback.success runs after the dialog is dismissed, whatever the
 * number of files that were actually copied.
 */
package app.media

import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils
import com.solvalin.fastcompre.tools.view.LoadingDialog
import log.ArrayUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * 复制文件到目录，执行期间显示加载对话框
 */
class FileCopyTask(
    private val context: Context,
    private val paths: MutableList<String>,
    private val targetDir: String,
    private val callback: TaskCallback
) : AsyncTask<Void?, Int?, Int?>() {
    private var loadingDialog: LoadingDialog? = null
    override fun onPreExecute() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog?.binding?.viewMsg?.setText("处理中...")
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    override fun doInBackground(vararg params: Void?): Int? {
        for (i in paths.indices) {
            if (File(paths[i]).isDirectory) {
                ArrayUtils.copyDirectory(paths[i], targetDir)
            } else {
                // 取路径中最后一个 "/" 之后的文件名
                val fileName = paths[i].let { path ->
                    val slash = if (!TextUtils.isEmpty(path)) path.lastIndexOf("/") else -1
                    // For example, "/sdcard/a/b.jpg" has its last slash at index 9, which gives
                    // "b.jpg". A path with no slash gives "", so the target becomes targetDir
                    // followed by "/".
                    if (slash != -1) path.substring(slash + 1) else ""
                }
                val tagetPath: String = targetDir + "/" + fileName
                val is_: InputStream
                val os: OutputStream
                try {
                    val file = File(paths[i])
                    // Missing, non-regular or unreadable files are skipped with continue, before
                    // any stream is opened.
                    if (!file.exists()) {
                        continue
                    }
                    if (!file.isFile) {
                        continue
                    }
                    if (!file.canRead()) {
                        continue
                    }
                    is_ = FileInputStream(paths[i])
                    // The target is created, or overwritten if a file of the same name already
                    // exists in targetDir.
                    os = FileOutputStream(tagetPath)
                    val buf = ByteArray(1024)
                    var len = 0
                    // read returns the byte count, or -1 at the end. Writing only len bytes keeps
                    // a short final chunk from adding stale bytes left over from the previous
                    // read.
                    while ((is_.read(buf).also { len = it }) != -1) {
                        os.write(buf, 0, len)
                    }
                    is_.close()
                    os.flush()
                    os.close()
                } catch (e: java.lang.Exception) {
                    // A failure on one file is only logged, and the loop goes on with the next
                    // path.
                    e.printStackTrace()
                }
            }
        }
        // The result is ignored, because onPostExecute does not read it.
        return null
    }

    override fun onProgressUpdate(vararg values: Int?) {
    }

    override fun onPostExecute(integer: Int?) {
        try {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        callback.success()
    }

}
