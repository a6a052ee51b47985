package com.solvalin.fastcompre.ui.files

import app.compress.CompressTask
import com.solvalin.fastcompre.tools.view.ReNameZipDialog

class ApkRenameCallback(private val activity: ApkMultipleListActivity) : ReNameZipDialog.OnZipConfirmListener {
    override fun onZipConfirm(name: String?, path: String?, pathList: String?, password: String?) {
        // The dialog must supply a name, file list and password, which may be empty; a null throws
        // here.
        val zipName = name!!
        val files = pathList!!
        val zipPassword = password!!
        activity.showLoading("压缩处理中")
        // The task runs on the activity's single-thread executor, so it requires initView to have
        // run first.
        activity.executor!!.submit(CompressTask(files, zipName, path, zipPassword, activity, 0))
    }
}
