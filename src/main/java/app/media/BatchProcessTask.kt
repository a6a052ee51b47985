/*
 * Deletes every path in the list on a background thread while a loading dialog covers the screen.
 * For each path, deletePath runs first and then deleteMediaFile, using the activity as context.
 * The dialog is created and shown in onPreExecute and dismissed in onPostExecute, and only then
 * does callback.success run.
 */
package app.media

import android.content.Context
import android.os.AsyncTask
import androidx.fragment.app.FragmentActivity
import com.solvalin.fastcompre.tools.view.LoadingDialog

/**
 * 批量删除文件，执行期间显示加载对话框。
 */
class BatchProcessTask(
    activity: FragmentActivity,
    private val paths: ArrayList<String>,
    private val callback: TaskCallback
) : AsyncTask<Void?, Int?, Int?>() {
    /**
     * The activity is kept as a plain Context, which both the dialog and deleteMediaFile use.
     */
    private val context: Context = activity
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

    /**
     * 后台删除文件
     */
    override fun doInBackground(vararg params: Void?): Int? {
        for (ss in paths) {
            deletePath(ss)
            deleteMediaFile(context, ss)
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
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even when dismissing the dialog threw, because the try covers only the
        // dismissal.
        callback.success()
    }
}
