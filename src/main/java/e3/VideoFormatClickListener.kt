/*
 * Handles clicks on the video format screen, and mode chooses the action: 0 opens the resolution
 * dialog, 1 to 3 fill the activity's shared formatList with fixed options and show the matching
 * picker dialog, and any other mode starts a conversion. The conversion path checks a per-feature
 * counter in PreferenceStore and the user's VIP state, and shows a CommentDialog instead of
 * converting once the free limit is reached.
 */
package e3

import android.view.View
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.ui.video.VideoFormatActivity
import app.dialogs.AdController
import app.media.PreferenceStore

class VideoFormatClickListener(
    private val activity: VideoFormatActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The dialog is prefilled from the activity's current size; for example, width
                // 1280 and height 720 give the label "1280*720".
                val resoutionDialog = activity.resolutionDialog.value
                resoutionDialog.widthText = activity.width.toString()
                resoutionDialog.heightText = activity.height.toString()
                resoutionDialog.binding.resoutionText.text =
                    resoutionDialog.widthText + "*" + resoutionDialog.heightText
                resoutionDialog.show()
            }

            1 -> {
                // formatList is shared by modes 1, 2 and 3, so it is cleared first; otherwise
                // options from the previous picker would be appended to this one.
                activity.formatList.clear()
                activity.formatList.add(FormatBean("mp4"))
                activity.formatList.add(FormatBean("avi"))
                activity.formatList.add(FormatBean("mpeg"))
                activity.formatList.add(FormatBean("mkv"))
                activity.formatList.add(FormatBean("wmv"))
                activity.formatList.add(FormatBean("flv"))
                activity.formatList.add(FormatBean("ts"))
                activity.formatList.add(FormatBean("3gp"))
                activity.formatList.add(FormatBean("mov"))
                activity.formatList.add(FormatBean("amv"))
                val formatDialog = activity.formatDialog.value
                formatDialog.list = activity.formatList
                formatDialog.show()
                // The submit runs after show(); because of the safe call, a null adapter leaves
                // the list unsubmitted.
                formatDialog.adapter?.submitList(formatDialog.list)
            }

            2 -> {
                activity.formatList.clear()
                activity.formatList.add(FormatBean("15"))
                activity.formatList.add(FormatBean("25"))
                activity.formatList.add(FormatBean("35"))
                activity.formatList.add(FormatBean("50"))
                activity.formatList.add(FormatBean("75"))
                activity.formatList.add(FormatBean("85"))
                activity.formatList.add(FormatBean("100"))
                activity.formatList.add(FormatBean("115"))
                val frameDialog = activity.frameDialog.value
                frameDialog.list = activity.formatList
                frameDialog.show()
                frameDialog.adapter!!.submitList(frameDialog.list)
            }

            3 -> {
                activity.formatList.clear()
                activity.formatList.add(FormatBean("1000"))
                activity.formatList.add(FormatBean("2000"))
                activity.formatList.add(FormatBean("2500"))
                activity.formatList.add(FormatBean("3000"))
                activity.formatList.add(FormatBean("3500"))
                activity.formatList.add(FormatBean("4000"))
                val codeRateDialog = activity.codeRateDialog.value
                codeRateDialog.list = activity.formatList
                codeRateDialog.show()
                codeRateDialog.adapter!!.submitList(codeRateDialog.list)
            }

            else -> {
                // If the file's extension already is the target format, a hint is shown instead of
                // converting.
                if (activity.fileName == activity.targetFormat) {
                    val hintDialog = activity.hintDialog
                    hintDialog.showMessage(activity.getString(R.string.again))
                } else {
                    AdController.initialize()
                    // The stored user state counts as VIP only if it contains "USER_STATES_VIP";
                    // when nothing is stored, the default "USER_STATES_NOTLOGIN" makes the user
                    // non-VIP.
                    val ms = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
                    val isVip = ms.contains("USER_STATES_VIP")
                    // The conversion counter must exist, because !! throws a NullPointerException
                    // if getInt returns null.
                    val convertCount = PreferenceStore.getInt("INTENT_VIDEO_FORMAT")!!
                    // A missing mFreeCount falls back to a limit of 1; for example, a count of 1
                    // with no stored limit gives 1 >= 1, so a non-VIP user gets the CommentDialog,
                    // while a VIP user always reaches startConvert.
                    if (convertCount >= (PreferenceStore.getInt("mFreeCount") ?: 1) && !isVip) {
                        CommentDialog(
                            activity,
                            "INTENT_VIDEO_FORMAT",
                            VideoFormatActivity.CommentCallback(activity)
                        ).show()
                    } else {
                        activity.startConvert()
                    }
                }
            }
        }
    }
}
