/*
 * Handles clicks on ShowImageActivity's buttons, picked by the action code given at construction.
 * 0 opens the rename dialog prefilled with the current file's base name. 1 asks the user to
 * confirm deletion. Any other value shares the current file through a chooser. The rename and
 * share branches dereference currentPath with !!, so both throw if it is null.
 */
package app.image.actions

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.ui.image.ShowImageActivity
import java.io.File

class ShowImageClickListener(
    private val activity: ShowImageActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // For /a/b/photo.jpg the last slash and last dot give the title photo. With no
                // slash, or no dot after the last slash, the title stays empty.
                val index = activity.currentPath!!.lastIndexOf("/")
                val end = activity.currentPath!!.lastIndexOf(".")
                var title = ""
                if (index != -1 && end > index) {
                    // A dot inside a folder name with none in the file name is not taken as the
                    // end of the name.
                    title = activity.currentPath!!.substring(index + 1, end)
                }
                activity.reNameDialog.showWithTitleAndHint("文件重命名", title)
            }
            1 -> {
                activity.confirmDialog.show(
                    activity.getString(R.string.dialog_delete_message),
                    activity.getString(R.string.dialog_cancel_delete),
                    activity.getString(R.string.dialog_sured_delete)
                )
            }
            else -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        activity.applicationContext,
                        activity.applicationContext.packageName + ".fileprovider", File(
                            activity.currentPath!!
                        )
                    )
                )
                // The read grant lets the receiving app open the content URI. That URI is built
                // with the authority packageName plus .fileprovider.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.type = "image/*"
                activity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        activity.getString(R.string.share)
                    )
                )
            }
        }
    }

}
