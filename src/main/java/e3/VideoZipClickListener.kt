/*
 * Handles the two compression buttons of the single-video screen: actionId 0 chooses ratio mode
 * and any other value chooses size mode. Both branches set selectedMode, request an ad and then
 * check a usage quota stored in PreferenceStore. Non-VIP users who have reached the quota get a
 * CommentDialog instead; everyone else starts compression at once. The branches differ only in
 * mode, dialog listener and compress method.
 */
package e3

import android.view.View
import app.dialogs.AdController
import app.media.PreferenceStore
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.ui.video.VideoZipActivity

class VideoZipClickListener(
    val zipActivity: VideoZipActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // 指定比例压缩
                zipActivity.selectedMode = 0
                AdController.showAd()

                // Only an exact, case-sensitive match with the VIP state counts; a missing value
                // defaults to the not-logged-in state and so counts as not VIP.
                val isNotVip = !PreferenceStore.getStringOrDefault(
                    "USER_STATES",
                    "USER_STATES_NOTLOGIN"
                ).equals("USER_STATES_VIP", ignoreCase = false)

                // The non-null assertion throws if no count is stored under this key.
                val zipCount = PreferenceStore.getInt("INTENT_VIDEO_ZIP")!!
                // A missing limit defaults to 1, so a non-VIP with count 1 gets the dialog, while
                // count 0 compresses.
                val freeCount = PreferenceStore.getInt("mFreeCount") ?: 1

                if (zipCount >= freeCount && isNotVip) {
                    val dialog = CommentDialog(
                        zipActivity,
                        "INTENT_VIDEO_ZIP",
                        VideoZipActivity.ZipCommentListener(zipActivity)
                    )
                    dialog.show()
                } else {
                    zipActivity.compressByCrf()
                }
            }

            else -> {
                // 指定大小压缩
                zipActivity.selectedMode = 1
                AdController.showAd()

                val isNotVip = !PreferenceStore.getStringOrDefault(
                    "USER_STATES",
                    "USER_STATES_NOTLOGIN"
                ).equals("USER_STATES_VIP", ignoreCase = false)

                // Same quota check as mode 0, but the dialog uses ZipCommentListenerAlt and the
                // direct path calls compressByBitrate.
                val zipCount = PreferenceStore.getInt("INTENT_VIDEO_ZIP")!!
                val freeCount = PreferenceStore.getInt("mFreeCount") ?: 1

                if (zipCount >= freeCount && isNotVip) {
                    val dialog = CommentDialog(
                        zipActivity,
                        "INTENT_VIDEO_ZIP",
                        VideoZipActivity.ZipCommentListenerAlt(zipActivity)
                    )
                    dialog.show()
                } else {
                    zipActivity.compressByBitrate()
                }
            }
        }
    }
}
