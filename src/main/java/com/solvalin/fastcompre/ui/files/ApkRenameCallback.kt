/*
 * Receives the rename dialog's confirmation on the APK screen, shows a loading message and queues
 * a CompressTask, with the last argument 0, on that activity's single-thread executor.
 */
package com.solvalin.fastcompre.ui.files

import app.compress.CompressTask
import com.solvalin.fastcompre.tools.view.ReNameZipDialog

class ApkRenameCallback(private val activity: ApkMultipleListActivity) : ReNameZipDialog.OnZipConfirmListener {
    override fun onZipConfirm(srcPath: String, password: String, destPath: String, format: String) {
        activity.showLoading("压缩处理中")
        activity.executor!!.submit(CompressTask(destPath, srcPath, password, format, activity, 0))
    }
}
