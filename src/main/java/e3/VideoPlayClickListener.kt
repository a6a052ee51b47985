/*
 * Handles the action buttons of VideoPlayActivity. Mode 0 shows the shared confirm dialog with the
 * delete texts. Mode 1 shares the current video through a system chooser. Any other mode opens the
 * rename dialog, pre-filled with the file name without its folder or extension.
 */
package e3

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.ReNameDialog
import com.solvalin.fastcompre.ui.video.VideoPlayActivity
import java.io.File

class VideoPlayClickListener(val activity: VideoPlayActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (activity.confirmDialog.value as ConfirmDialog)
                    .updateAndShow(
                        activity.getString(R.string.menu_delete_video),
                        activity.getString(R.string.confirm_deletion_message),
                        activity.getString(R.string.confirm_deletion_cancel)
                    )
            }
            1 -> {
                val intent = Intent(Intent.ACTION_SEND)
                // The authority is the package name plus ".fileprovider" and has to match the
                // provider declared for the app; if the file lies outside the paths that provider
                // exposes, getUriForFile throws IllegalArgumentException.
                val fileUri = FileProvider.getUriForFile(
                    activity.applicationContext,
                    activity.applicationContext.packageName + ".fileprovider",
                    File(activity.videoPath)
                )
                intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                // Without this flag the receiving app would not be allowed to read the content
                // URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "video/*"
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.menu_set_share_video)))
            }
            else -> {
                val reNameDialog = activity.reNameDialog.value as ReNameDialog
                // videoPath has to be set at this point, because the !! throws if it is null.
                val path = activity.videoPath!!
                val startIndex = path.lastIndexOf("/")
                val endIndex = path.lastIndexOf(".")
                // Takes the text between the last "/" and the last ".", so "/a/clip.mp4" gives
                // "clip". If either mark is missing from the file name, the hint is empty.
                val filename = if (startIndex != -1 && endIndex > startIndex) {
                    path.substring(startIndex + 1, endIndex)
                } else {
                    ""
                }
                reNameDialog.showWithTitleAndHint("文件重命名", filename)
            }
        }
    }
}
