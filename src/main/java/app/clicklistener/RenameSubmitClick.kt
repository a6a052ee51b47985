/*
 * One click handler serves two dialogs, and the constructor that is used fixes the mode in type.
 * In mode 0 it hashes the file at filePath and passes the MD5 to ApiManager.QueryFileMd5,
 * observing the result with Md5ResultObserver and using the dialog as lifecycle owner. In mode 1
 * it first checks that a name was typed. It then resolves an archive path and a time-named
 * directory, stores both with the password on the ReNameZipDialog, starts FileCopyTask for the
 * listed files and dismisses the dialog.
 */
package app.clicklistener

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.media.FileCopyTask
import app.media.FileMediaUtils
import app.media.FileUriResolver
import util.ToastUtils
import com.solvalin.fastcompre.net.ApiManager
import com.solvalin.fastcompre.tools.view.DialogCallback
import com.solvalin.fastcompre.tools.view.Md5ResultObserver
import com.solvalin.fastcompre.tools.view.ReNameUnZipDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.ui.files.UnZipFileActivity
import java.io.File

class RenameSubmitClick : View.OnClickListener {
    val context: Context
    /**
     * value and extra hold different things per mode. For type 1 they are the ReNameZipDialog and
     * the file list; for type 0 they are the file path and the ReNameUnZipDialog. onClick casts
     * them back according to type.
     */
    val value: Any
    val extra: Any
    val type: Int

    constructor(dialog: ReNameZipDialog, context: Context, list: ArrayList<String>) {
        this.value = dialog
        this.context = context
        this.extra = list
        this.type = 1
    }

    constructor(filePath: String, dialog: ReNameUnZipDialog, activity: UnZipFileActivity) {
        this.value = filePath
        this.extra = dialog
        this.context = activity
        this.type = 0

    }


    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val filePath = value as String
                val dialog = extra as ReNameUnZipDialog
                val file = File(filePath)
                ApiManager.QueryFileMd5(FileMediaUtils.getFileMd5(file))
                    .observe(dialog, Md5ResultObserver(context,dialog))

            }
            else -> {
                val dialog = value as ReNameZipDialog
                val list = extra as ArrayList<String>
                // An empty name only swaps the hint for a warning, and no path or directory is
                // created.
                if (dialog.binding?.inputName?.text.isNullOrEmpty()) {
                    dialog.binding?.inputName?.hint = "名字不能为空！"
                } else {
                    // The extension argument is built from compressType, so "7z" becomes ".7z".
                    val zipPath = FileMediaUtils.insertZipFileUri(
                        context,
                        ".${dialog.compressType}",
                        dialog.binding!!.inputName.text.toString()
                    )
                    dialog.path = FileUriResolver.getPath(context, zipPath)
                    // The typed password counts only while the password switch is on.
                    dialog.password = if (dialog.binding.switchButton.isChecked) dialog.binding.inputText.text.toString() else ""

                    // The same helper is called with no extension and the current time in
                    // milliseconds as the name, so each click asks for a differently named
                    // location.
                    val dirPath = FileMediaUtils.insertZipFileUri(
                        context,
                        "",
                        System.currentTimeMillis().toString()
                    )
                    dialog.fileName = FileUriResolver.getPath(context, dirPath)
                    // Copying starts only if ensureDirectory reports success. Otherwise the dialog
                    // stays open and a toast says the folder exists or could not be created.
                    if (FileMediaUtils.ensureDirectory(dialog.fileName)) {
                        // DialogCallback wraps the dialog so the copy task can report back to it;
                        // dismiss is called once execute() returns.
                        FileCopyTask(context, list, dialog.fileName, DialogCallback(dialog)).execute()
                        dialog.dismiss()
                    } else {
                        // ToastUtils.toast is one shared Toast. It is created on first use and
                        // only has its text replaced afterwards, so repeated errors reuse it.
                        if (ToastUtils.toast == null) {
                            ToastUtils.toast =
                                Toast.makeText(context, "文件夹已存在或者创建失败！", Toast.LENGTH_SHORT)
                        } else {
                            ToastUtils.toast!!.setText("文件夹已存在或者创建失败！")
                        }
                        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                        ToastUtils.toast!!.show()
                    }
                }

            }
        }

    }

}
