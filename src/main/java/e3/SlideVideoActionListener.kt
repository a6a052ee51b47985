/*
 * Handles three buttons on the slide-play screen, chosen by the action code given at construction.
 * Action 0 opens the delete confirmation, 1 shares the current video through a system chooser, and
 * any other value opens the rename dialog prefilled with the current file name. The share and
 * rename branches both read the activity's videoPath.
 */
package e3

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.solvalin.fastcompre.ui.video.SlideVideoPlayActivity
import java.io.File

internal class SlideVideoActionListener(
    private val activity: SlideVideoPlayActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                run {
                    // Only shows the confirmation; whatever deletion follows is left to that
                    // dialog's own handling.
                    activity.confirmDialog.value.updateAndShow("提示", "删除后不可再操作！", "确定");
                }
            }

            1 -> {
                run {
                    val intent = Intent("android.intent.action.SEND")
                    // A content URI is passed instead of a raw file path so the receiving app
                    // reads the file through the provider; the authority, package name plus
                    // ".fileprovider", must match a provider declared in the manifest.
                    val uri = FileProvider.getUriForFile(
                        activity.applicationContext,
                        activity.applicationContext.packageName + ".fileprovider",
                        File(activity.videoPath)
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // A wildcard MIME type lets any app that accepts a stream appear in the
                    // chooser.
                    intent.type = "*/*"
                    activity.startActivity(Intent.createChooser(intent, "分享到"))
                }
            }

            else -> {
                run {
                    val dialog = activity.reNameDialog.value
                    // The !! throws NullPointerException when no video path has been set.
                    val path = activity.videoPath!!
                    // File name between the last "/" and the last "."
                    val start = path.lastIndexOf("/")
                    val end = path.lastIndexOf(".")
                    // Example: "/DCIM/fastcompre/clip.mp4" gives "clip"; a path with no "/" or a
                    // file name with no "." opens the dialog with an empty name.
                    val name = if (start != -1 && end > start) {
                        path.substring(start + 1, end)
                    } else {
                        ""
                    }
                    dialog.showWithTitleAndHint("文件重命名", name)
                }
            }
        }
    }
}
