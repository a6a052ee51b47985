/*
 * Handles the two buttons of the audio multi-select screen. In select-all mode, every item's
 * isSelect is set to the opposite of isSelectAll, the count label and button text are updated, the
 * whole list is redrawn, and then isSelectAll is flipped. In compress mode, the paths of the
 * selected items are copied into the activity's pathList. The rename dialog opens only when the
 * launching intent carries the zip key.
 */
package app.compress

import android.view.View
import util.ToastUtils
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.ui.files.AudioMultipleListActivity
import com.solvalin.fastcompre.ui.files.AudioRenameCallback

class AudioMultipleClickListener(
    private val activity: AudioMultipleListActivity,
    private val mode: Int
) : View.OnClickListener {

    // mode 0 toggles select-all, any other mode compresses the selected files
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // isSelectAll records whether everything is currently selected, so this branch clears
                // all selections and the label switches back to select-all.
                if (activity.isSelectAll) {
                    for (mediaInfo in activity.mediaList) {
                        mediaInfo.isSelect = false
                    }
                    activity.binding.tvSelsetNumber.text = "已选择0项"
                    activity.binding.imSelect.text = "全选"
                } else {
                    for (mediaInfo in activity.mediaList) {
                        mediaInfo.isSelect = true
                    }
                    // The count equals the full list size because every item was just marked.
                    activity.binding.tvSelsetNumber.text = "已选择" + activity.mediaList.size + "项"
                    activity.binding.imSelect.text = "取消全选"
                }
                // A full refresh is used because every row's selection has changed, not just one.
                activity.adapter!!.notifyDataSetChanged()
                // This is flipped only after the branch above, so the branch reads the state from
                // before this click.
                activity.isSelectAll = !activity.isSelectAll
            }
            else -> {
                val selectedFiles = activity.getSelectedItems()
                if (selectedFiles.size <= 0) {
                    ToastUtils.showToast(activity, "请选择文件！")
                } else {
                    // Clearing first keeps paths from an earlier click out of the list the dialog
                    // receives.
                    activity.pathList.clear()
                    for (i in 0 until selectedFiles.size) {
                        activity.pathList.add(selectedFiles[i].path)
                    }

                    val ker = activity.intent.getStringExtra("INTENT_KER")
                    // For any other value of the extra, the paths are gathered but no dialog
                    // opens.
                    if (ker == "INTENT_FILE_ZIP") {
                        ReNameZipDialog(activity, activity.pathList, AudioRenameCallback(activity)).showHint("文件压缩")
                    }
                }
            }
        }
    }
}
