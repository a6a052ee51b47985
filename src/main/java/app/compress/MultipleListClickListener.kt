/*
 * Handles two buttons of ApkMultipleListActivity, chosen by kind. With 0 it toggles the selection
 * of every item in mediaList and updates the count and button labels. Any other value collects the
 * selected items' paths and opens the rename dialog that leads to compression.
 */
package app.compress

import android.view.View
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.ui.files.ApkMultipleListActivity
import com.solvalin.fastcompre.ui.files.ApkRenameCallback
import util.ToastUtils

/**
 * 全选/取消全选，压缩所选文件
 */
class MultipleListClickListener(
    private val activity: ApkMultipleListActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val mediaList = activity.mediaList
                // The branch follows the isSelectAll flag, not the items' actual state, and the
                // flag is flipped only after the adapter refresh; for example, with 5 items and
                // the flag false, all 5 become selected, the label reads 已选择5项 and the flag turns
                // true.
                if (activity.isSelectAll) {
                    for (i in 0 until mediaList.size) {
                        mediaList[i].isSelect = false
                    }
                    activity.binding.tvSelsetNumber.text = "已选择0项"
                    activity.binding.imSelect.text = "全选"
                } else {
                    for (i in 0 until mediaList.size) {
                        mediaList[i].isSelect = true
                    }
                    activity.binding.tvSelsetNumber.text = "已选择" + mediaList.size + "项"
                    activity.binding.imSelect.text = "取消全选"
                }
                activity.adapter!!.notifyDataSetChanged()
                activity.isSelectAll = !activity.isSelectAll
            }

            else -> {
                val list = activity.getSelectedItems()
                if (list.size <= 0) {
                    ToastUtils.showToast(activity, "请选择文件！")
                } else {
                    val pathList = activity.pathList
                    // pathList belongs to the activity and is reused, so it is cleared before
                    // refilling to drop paths from an earlier click.
                    pathList.clear()
                    for (info in list) {
                        pathList.add(info.path)
                    }
                    // Only the INTENT_FILE_ZIP extra opens the dialog; any other or missing extra
                    // leaves the click without visible effect.
                    when (activity.intent.getStringExtra("INTENT_KER")) {
                        "INTENT_FILE_ZIP" -> {
                            ReNameZipDialog(
                                activity,
                                pathList,
                                ApkRenameCallback(activity)
                            ).show("文件压缩")
                        }
                    }
                }
            }
        }
    }
}
