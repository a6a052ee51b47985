/*
 * Does what the APK callback does, but for the audio screen: it shows a loading message, then
 * queues a CompressTask, with the last argument 1, on that activity's single-thread executor.
 */
package com.solvalin.fastcompre.ui.files

import app.compress.CompressTask
import com.solvalin.fastcompre.tools.view.ReNameZipDialog

class AudioRenameCallback(private val activity: AudioMultipleListActivity) : ReNameZipDialog.OnZipConfirmListener {
    override fun onZipConfirm(srcPath: String, password: String, destPath: String, format: String) {
        activity.showLoading("压缩处理中")
        activity.executor!!.submit(CompressTask(destPath, srcPath, password, format, activity, 1))
    }
}
