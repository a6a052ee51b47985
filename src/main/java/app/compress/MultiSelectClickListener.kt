/*
 * Handles the select-all toggle and the zip button of FilesMultipleListActivity, reading and
 * writing that activity's mediaList, isSelectAll, selectedPaths and adapter. The select-all branch
 * sets every item's select flag and both labels, then flips isSelectAll. The zip branch copies the
 * selected paths into selectedPaths and opens ReNameZipDialog with a CompressCallback on the same
 * activity.
 */
package app.compress

import android.view.View
import com.solvalin.fastcompre.databinding.ActivityAudioMultipleListBinding
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.ui.files.FilesMultipleListActivity
import util.ToastUtils

// kind 0 toggles select-all, any other kind zips the selected files
class MultiSelectClickListener(val activity: FilesMultipleListActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val mediaInfoList = activity.mediaList
                // isSelectAll being true means every item is currently selected, so this click
                // clears them all.
                if (activity.isSelectAll) {
                    for (mediaInfo in mediaInfoList) {
                        mediaInfo.select = false
                    }
                    (activity.binding as ActivityAudioMultipleListBinding).tvSelsetNumber.text = "已选择0项"
                    (activity.binding as ActivityAudioMultipleListBinding).imSelect.text = "全选"
                } else {
                    for (mediaInfo in mediaInfoList) {
                        mediaInfo.select = true
                    }
                    (activity.binding as ActivityAudioMultipleListBinding).tvSelsetNumber.text = "已选择${mediaInfoList.size}项"
                    (activity.binding as ActivityAudioMultipleListBinding).imSelect.text = "取消全选"
                }
                // The adapter must already be set, because the !! throws if it is null.
                activity.adapter!!.notifyDataSetChanged()
                // The flag is flipped after the labels change, so the next click takes the other
                // branch.
                activity.isSelectAll = !activity.isSelectAll
            }
            else -> {
                var mediaInfoList = activity.getSelectedItems()
                // An empty selection shows a toast and returns before selectedPaths is touched.
                if (mediaInfoList.size <= 0) {
                    ToastUtils.showToast(activity, "请选择文件！")
                    return
                }
                // Clearing first stops paths left over from an earlier zip attempt from joining
                // this one.
                activity.selectedPaths.clear()
                for (mediaInfo in mediaInfoList) {
                    activity.selectedPaths.add(mediaInfo.path)
                }
                // A missing extra or any other value opens no dialog, even though selectedPaths is
                // already filled.
                when (activity.intent.getStringExtra("INTENT_KER")) {
                    "INTENT_FILE_ZIP" -> ReNameZipDialog(activity, activity.selectedPaths, FilesMultipleListActivity.CompressCallback(activity)).showHint("文件压缩")
                }
            }
        }
    }
}
