/*
 * Click handler for the multi-select video list, chosen by mode: 0 builds a BottomDialog for the
 * selection, 1 opens multi-select search with the activity's intentType, 2 shows a sort dialog,
 * and any other mode acts on the selected videos. That last path rebuilds selectedPaths, then
 * branches on intentType to a rename-and-zip dialog or to a single or batch video compression
 * screen.
 */
package e3

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solvalin.fastcompre.tools.view.BottomDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.tools.view.SortDialog02
import com.solvalin.fastcompre.ui.video.SearchVideoMultipleActivity
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity
import com.solvalin.fastcompre.ui.video.VideoZipActivity
import util.ToastUtils

class VideoMultipleListClickListener(
    private val activity: VideoMultipleListActivity,
    private val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // This needs at least one selected file; otherwise only a toast is shown.
                if (activity.selectedList().size < 1) {
                    ToastUtils.showToast(activity, "请先选择文件！")
                } else {
                    val dialog = BottomDialog(
                        activity, activity.selectedList(),
                        VideoMultipleListActivity.BottomDialogListener(activity)
                    )
                    activity.mBottomDialog = dialog
                }
            }

            1 -> {
                val bundle = Bundle()
                val intent = Intent(
                    activity,
                    SearchVideoMultipleActivity::class.java
                )
                bundle.putString("type", activity.intentType)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            2 -> {
                val sortDialog =
                    SortDialog02(activity, VideoMultipleListActivity.SortDialogListener(activity))
                sortDialog.show()
            }

            else -> {
                val list = activity.selectedList()
                // An empty selection stops here with a toast, so the branches below can assume at
                // least one item.
                if (list.size <= 0) {
                    ToastUtils.showToast(activity, "请选择视频！")
                    return
                }
                // selectedPaths is cleared before refilling, so it holds exactly the current
                // selection's paths, in list order.
                activity.selectedPaths.clear()
                for (bean in list) {
                    activity.selectedPaths.add(bean.path)
                }
                // Any other intentType leaves selectedPaths filled but opens nothing.
                when (activity.intentType) {
                    "INTENT_FILE_ZIP" -> {
                        //弹出压缩dialog
                        val fileZipDialog =
                            ReNameZipDialog(
                                activity,
                                activity.selectedPaths,
                                VideoMultipleListActivity.RenameZipListener(activity)
                            )
                        // The dialog is given the collected paths and is shown with the hint title
                        // passed here.
                        fileZipDialog.showHint("文件压缩")
                    }

                    "INTENT_VIDEO_ZIP" -> {
                        // Two or more videos go to VideoBatchZipActivity with the whole list as a
                        // parcelable ArrayList; exactly one goes to VideoZipActivity as a single
                        // parcelable, so one selection opens VideoZipActivity with item 0.
                        if (activity.selectedList().size > 1) {
                            val bundle = Bundle()
                            val intent = Intent(
                                activity,
                                VideoBatchZipActivity::class.java
                            )
                            bundle.putParcelableArrayList("INTENT_VIDEO_PATH", list)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        } else {
                            val bundle = Bundle()
                            val intent = Intent(
                                activity,
                                VideoZipActivity::class.java
                            )
                            bundle.putParcelable("INTENT_VIDEO_PATH", activity.selectedList()[0])
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
