/*
 * Starts batch compression in one of two modes: action 0 sets zipMode 0 and any other action sets
 * zipMode 1. Users whose stored USER_STATES equals USER_STATES_VIP start at once; everyone else
 * first sees a CommentDialog tagged INTENT_VIDEO_ZIP_BATCH, with ShareDialogListener for mode 0
 * and TipDialogListener for mode 1.
 */
package e3

import android.view.View
import app.media.PreferenceStore
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.ui.video.ShareDialogListener
import com.solvalin.fastcompre.ui.video.TipDialogListener
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity

internal class VideoBatchZipClickListener(
    private val activity: VideoBatchZipActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // zipMode is stored on the activity before branching, so it holds the chosen mode
                // whichever path runs next.
                activity.zipMode = 0
                // A missing or different stored value falls to the else branch, the same as any
                // non-VIP state.
                when (PreferenceStore.getString("USER_STATES")) {
                    "USER_STATES_VIP" -> {
                        activity.startZip(activity.zipMode!!)
                    }

                    else -> {
                        val commentDialog = CommentDialog(
                            activity,
                            "INTENT_VIDEO_ZIP_BATCH",
                            ShareDialogListener(activity)
                        )
                        commentDialog.show()
                    }
                }
            }

            else -> {
                activity.zipMode = 1
                when (PreferenceStore.getString("USER_STATES")) {
                    "USER_STATES_VIP" -> {
                        activity.startZip(activity.zipMode!!)
                    }

                    else -> {
                        val commentDialog = CommentDialog(
                            activity,
                            "INTENT_VIDEO_ZIP_BATCH",
                            TipDialogListener(activity)
                        )
                        commentDialog.show()
                    }
                }
            }
        }
    }
}
