/*
 * Click handler for the video merge screen, chosen by mode: 0 starts a merge, 1 builds a
 * BottomDialog for the selection, 2 opens multi-select search with type "pingjie", and any other
 * mode shows a sort dialog. Modes 0 and 1 first require at least one selected video and otherwise
 * only show a toast.
 */
package e3

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solvalin.fastcompre.tools.view.BottomDialog
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.tools.view.SortDialog02
import com.solvalin.fastcompre.ui.video.SearchVideoMultipleActivity
import com.solvalin.fastcompre.ui.video.VideoMontageActivity
import app.media.PreferenceStore
import util.ToastUtils

class VideoMontageClickListener(
    private val activity: VideoMontageActivity,
    private val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (activity.selectedList().size <= 0) {
                    ToastUtils.showToast(activity, "您还没有选择拼接的视频！！！")
                } else {
                    val ms = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
                    val isVip = ms.contains("USER_STATES_VIP")
                    // Merging uses its own counter key, INTENT_VIDEO_MERGE, but the same
                    // mFreeCount limit and VIP check as format conversion; a missing counter
                    // throws through !!.
                    val convertCount = PreferenceStore.getInt("INTENT_VIDEO_MERGE")!!
                    val max = PreferenceStore.getInt("mFreeCount")
                    // With max null the limit is 1, so one earlier merge already sends a non-VIP
                    // user to the CommentDialog, which receives the same key.
                    if (convertCount >= (max ?: 1) && !isVip) {
                        CommentDialog(
                            activity,
                            "INTENT_VIDEO_MERGE",
                            VideoMontageActivity.CommentListener(activity)
                        ).show()
                    } else {
                        activity.startMerge()
                    }
                }
            }

            1 -> {
                if (activity.selectedList().size < 1) {
                    ToastUtils.showToast(activity, "请先选择文件！")
                } else {
                    val dialog =
                        BottomDialog(
                            activity,
                            activity.selectedList(),
                            VideoMontageActivity.BottomListener(activity)
                        )
                    // The new dialog replaces any earlier one held in mBottomDialog.
                    activity.mBottomDialog = dialog
                }
            }

            2 -> {
                val type = "pingjie"
                val bundle = Bundle()
                val intent = Intent(
                    activity,
                    SearchVideoMultipleActivity::class.java
                )
                bundle.putString("type", type)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            else -> {
                val sortDialog = SortDialog02(activity, VideoMontageActivity.SortListener(activity))
                sortDialog.show()
            }
        }
    }
}
