package app.ui.listeners

import android.view.View
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.fragment.ZipListFragment

/**
 * Deletes the selected archives once the user confirms; the list reloads after the delete task.
 */
class ZipDeleteConfirm(private val fragment: ZipListFragment) : ConfirmDialog.ConfirmDialogListener {

    override fun onConfirm() {
        fragment.showLoading("删除中...")
        fragment.executor?.submit(ZipTaskRunnable(fragment, 1))
        // The bottom bar is hidden at once, while the delete task is still running.
        fragment.binding.llbom.visibility = View.GONE
    }

    override fun onCancel() {
    }
}
