package app.ui.listeners

import media.BatchProcessCallback
import app.media.BatchProcessTask
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.fragment.UnzipListFragment

/**
 * Runs the batch delete after the user confirms; the checked paths are collected again when the
 * dialog is confirmed.
 */
class UnzipDeleteConfirm : ConfirmDialog.ConfirmDialogListener {
    val fragment: UnzipListFragment

    // 构造函数，接收 UnzipListFragment 实例
    constructor(fragment: UnzipListFragment) {
        this.fragment = fragment
    }

    override fun onConfirm() {
        // 获取 Fragment 所在的 Activity
        val activity = fragment.requireActivity()

        // 获取 Fragment 中的项目列表
        val items = fragment.items

        var list: ArrayList<String>? = ArrayList<String>()

        // 从项目列表中获取被选中的文件路径
        if (items == null || items.size == 0) {
            // With no items there is nothing to delete, so confirming does nothing.
            return
        } else {
            for (file in items) {
                if (file!!.data!!.isCheck) {
                    list!!.add(file.data!!.filePath!!)
                }
            }
        }

        // 创建回调，并传递 Fragment 实例
        val callback = UnzipLoadCallback(fragment)

        // 创建并执行批处理任务，传递 Activity、文件路径列表和回调
        BatchProcessTask(activity, list!!, callback).execute()
    }

    override fun onCancel() {
    }

    /**
     * Refreshes the fragment once the batch task reports success.
     */
    class UnzipLoadCallback : BatchProcessCallback {
        val fragment: UnzipListFragment

        // 构造函数，接收 Fragment 实例
        constructor(fragment: UnzipListFragment) {
            this.fragment = fragment
        }

        override fun success() {
            // 当批处理任务成功时，刷新 Fragment 中的数据
            fragment.loadDir(fragment.currentDir!!)
        }
    }
}
