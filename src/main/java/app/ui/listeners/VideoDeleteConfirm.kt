/*
 * Starts the background delete of selected videos once the user confirms; cancelling does nothing.
 */
package app.ui.listeners

import android.view.View
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.fragment.VideoListFragment

// 确认删除视频的对话框监听器
class VideoDeleteConfirm : ConfirmDialog.ConfirmDialogListener {
    val fragment: VideoListFragment

    // 构造函数
    constructor(fragment: VideoListFragment) {
        this.fragment = fragment
    }

    // 确认删除视频
    override fun onConfirm() {
        fragment.showLoadingDialog("删除中...")
        // Action 1 picks the delete branch of VideoTaskRunnable, which rescans the list when it is
        // done.
        fragment.executor!!.submit(VideoTaskRunnable(fragment, 1))
        fragment.binding.llbom.visibility = View.GONE
        // This runs right after submit returns, so it does not wait for the deletion to finish.
        fragment.refreshList()
    }

    // 取消删除操作
    override fun onCancel() {
    }
}
