package com.solvalin.fastcompre.ui.files

import app.compress.CompressTask
import com.solvalin.fastcompre.tools.view.ReNameZipDialog

class AudioRenameCallback(private val activity: AudioMultipleListActivity) : ReNameZipDialog.OnZipConfirmListener {
    override fun onZipConfirm(name: String?, path: String?, pathList: String?, password: String?) {
        // Null values from the dialog throw here before any loading UI is shown.
        val zipName = name!!
        val files = pathList!!
        val zipPassword = password!!
        activity.showLoading("压缩处理中")
        // The last argument is 1 for audio, where the apk callback passes 0.
        activity.executor!!.submit(CompressTask(files, zipName, path, zipPassword, activity, 1))
    }
}
