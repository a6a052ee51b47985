/*
 * Confirm handler for the unzip rename dialog, where type picks a name-only check (0) or a check
 * that also requires a password (any other value). Both paths turn the typed name into a location
 * through insertUnzipFileUri and FileUriResolver, then make sure that directory exists. They pass
 * the path, the password text and a password flag to dialog.unZipListener.onConfirm and dismiss
 * the dialog. On a failure the dialog stays open and the shared ToastUtils toast reports the
 * problem.
 */
package app.clicklistener

import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.media.FileMediaUtils
import app.media.FileUriResolver
import util.ToastUtils
import com.solvalin.fastcompre.tools.view.ReNameUnZipDialog
import com.solvalin.fastcompre.ui.files.UnZipFileActivity

class RenameUnZipClick(
    private val dialog: ReNameUnZipDialog,
    private val context: UnZipFileActivity,
    private val type:Int,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // An empty name only replaces the hint with a warning; nothing else happens.
                if (dialog.binding?.inputName?.text.isNullOrEmpty()) {
                    dialog
                        .binding?.inputName?.hint = "名字不能为空！"
                } else {
                    val zipPath = FileMediaUtils.insertUnzipFileUri(
                        context,
                        dialog.binding!!.inputName.text.toString()
                    )
                    val filePath = FileUriResolver.getPath(context, zipPath)
                    // Confirmation is reached only when ensureDirectory succeeds for the resolved
                    // path.
                    if (FileMediaUtils.ensureDirectory(filePath)) {
                        // Type 0 always passes false as the password flag, although the inputText
                        // text is still forwarded.
                        dialog.unZipListener.onConfirm(filePath.toString(), dialog.binding!!.inputText.text.toString(), false)
                        dialog.dismiss()
                    } else {
                        // This is the shared-toast pattern: reuse ToastUtils.toast if it exists,
                        // otherwise create it, then center and show it.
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
            else -> {
                // An empty name or an empty password blocks confirmation with a toast and leaves
                // the dialog open.
                if (dialog.binding!!.inputName.text.isNullOrEmpty() || dialog.binding?.inputText?.text.isNullOrEmpty()) {
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast =
                            Toast.makeText(context, "名字或者密码不能为空！", Toast.LENGTH_SHORT)
                    } else {
                        ToastUtils.toast!!.setText("名字或者密码不能为空！")
                    }
                    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                    ToastUtils.toast!!.show()
                } else {
                    val zipPath = FileMediaUtils.insertUnzipFileUri(
                        context,
                        dialog.binding!!.inputName.text.toString()
                    )
                    val filePath = FileUriResolver.getPath(context, zipPath)
                    if (FileMediaUtils.ensureDirectory(filePath)) {
                        // Here the flag comes from dialog.passEnabled, which UnZipDialogClick
                        // toggles with the check image.
                        dialog.unZipListener.onConfirm(
                            filePath.toString(),
                            dialog.binding!!.inputText.text.toString(),
                            dialog.passEnabled
                        )
                        dialog.dismiss()
                    } else {
                        // As in type 0, a failed directory check keeps the dialog open and only
                        // shows the toast.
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
