/*
 * Runs the task for one button press on the phone file list screen; the action code given at
 * construction picks the task. Most branches read and change the activity's own state: its
 * displayed items and their check flags, its selectAll toggle, selectedPaths, binding views and
 * adapter. Copy, delete and compress first gather the checked paths with collectCheckedPaths. They
 * then pass those paths to a new screen or to a dialog whose listener calls back into the
 * activity. Codes 0 to 5 have their own branches, and any other code runs compression.
 */
package app.compress

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.ReNameDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.tools.view.SortDialog
import com.solvalin.fastcompre.ui.files.CopyFilesActivity
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity.DeleteConfirmListener
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity.RenameFolderListener
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity.SortListener
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity.ZipConfirmListener

import util.ToastUtils

/**
 * These are the values accepted for action; any value outside 0 to 5 runs compression in onClick.
 */
private const val ACTION_NEW_FOLDER = 0
private const val ACTION_SORT = 1
private const val ACTION_COPY = 2
private const val ACTION_CANCEL = 3
private const val ACTION_SELECT_ALL = 4
private const val ACTION_DELETE = 5

/**
 * Handles the buttons of [PhoneFileListActivity]; [action] tells which button was pressed.
 */
class PhoneFileListClickListener(@JvmField val activity: PhoneFileListActivity, @JvmField val action: Int) :
  View.OnClickListener {
  override fun onClick(v: View) {
    when (action) {
      ACTION_NEW_FOLDER -> ReNameDialog(activity, RenameFolderListener(activity)).showWithTitleAndHint("新建文件夹", "")
      ACTION_SORT -> SortDialog(activity, SortListener(activity)).show()
      ACTION_COPY -> {
        // When the list is missing or empty, selected is null, and that null is still put into the
        // bundle under INTENT_KER.
        val selected = collectCheckedPaths()
        val intent = Intent(activity, CopyFilesActivity::class.java)
        intent.putExtras(Bundle().apply { putStringArrayList("INTENT_KER", selected) })
        activity.startActivity(intent)
      }
      ACTION_CANCEL -> {
        // Clears the selection state for the root directory and reloads its files, then resets the
        // counter to zero and hides the bottom bar.
        activity.resetSelection(activity.rootDir!!.path)
        activity.loadFiles(activity.rootDir!!)
        activity.binding.imageNumber.text = "已选(0)"
        activity.binding.llbom.visibility = View.GONE
      }
      ACTION_SELECT_ALL -> {
        val imgFiles = activity.displayItems
        // selectAll records whether the last press checked every item; this press sets all check
        // flags the other way, and the toggle flips at the end of the branch.
        if (activity.selectAll) {
          if (imgFiles != null && imgFiles.isNotEmpty()) {
            for (item in imgFiles) {
              item!!.data!!.isCheck = false
            }
          }
          activity.binding.imageNumber.text = "已选(0)"
          activity.binding.all.text = "全选"
          activity.binding.llbom.visibility = View.GONE
        } else {
          if (imgFiles != null && imgFiles.isNotEmpty()) {
            for (item in imgFiles) {
              item!!.data!!.isCheck = true
            }
          }
          // The counter shows the size of the whole displayed list, so with 7 items it reads
          // 已选(7).
          activity.binding.imageNumber.text = "已选(" + imgFiles!!.size + ")"
          activity.binding.all.text = "取消全选"
        }
        // Redraws the rows so the changed check flags appear.
        activity.fileUiAdapter!!.notifyDataSetChanged()
        activity.selectAll = !activity.selectAll
      }
      ACTION_DELETE -> {
        val selected = collectCheckedPaths()
        // A missing or empty list gives null from collectCheckedPaths; like a list with nothing
        // checked, it shows the toast.
        if (selected.isNullOrEmpty()) {
          ToastUtils.showToast(activity, "请选择文件！")
          return
        }
        ConfirmDialog(
          activity,
          DeleteConfirmListener(activity)
        ).showDialog(activity.getString(com.solvalin.fastcompre.R.string.WarPrompt), "确定删除已选文件？", "确定")
      }
      else -> {
        // compress the checked files
        val selected = collectCheckedPaths()
        // A missing or empty list gives null from collectCheckedPaths; it counts as nothing
        // checked.
        activity.selectedPaths = selected ?: ArrayList()
        // The dialog is given activity.selectedPaths, so the field must be set first, as the line
        // above does.
        ReNameZipDialog(activity, activity.selectedPaths, ZipConfirmListener(activity)).showHint("文件压缩")
      }
    }
  }

  // Paths of the checked items, or null when the list is missing or empty
  private fun collectCheckedPaths(): ArrayList<String>? {
    val items = activity.displayItems
    if (items == null || items.size == 0) {
      return null
    }
    // If items exist but none are checked, the result is an empty list rather than null.
    val paths = ArrayList<String>()
    for (item in items) {
      // Both data and filePath are dereferenced with !!, so any displayed item without them stops
      // the collection with an exception.
      if (item!!.data!!.isCheck) {
        paths.add(item.data!!.filePath!!)
      }
    }
    return paths
  }
}
