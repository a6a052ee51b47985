package com.solvalin.fastcompre.ui.image

import app.compress.CompressTask
import com.solvalin.fastcompre.tools.view.ReNameZipDialog

/**
 * The rename dialog's answer on the image-folder list: the staged images are compressed into the
 * archive on the activity's single-thread executor, one task after another.
 */
class ZipRenameListener(private val activity: ImagePathListActivity) : ReNameZipDialog.OnZipConfirmListener {
    override fun onZipConfirm(srcPath: String, password: String, destPath: String, format: String) {
        // The progress dialog is up before the task is queued, so it shows while earlier tasks
        // still run.
        activity.showProgress("压缩处理中")
        // The !! throws if the activity's executor was never created.
        activity.executor!!.submit(CompressTask(destPath, srcPath, password, format, activity, 5))
    }
}
