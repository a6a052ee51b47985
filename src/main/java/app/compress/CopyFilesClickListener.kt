/*
 * Handles the two buttons of the copy screen. Mode 0 runs a FileCopyTask that copies the paths
 * from the intent's string-list extra into currentFolder, with MoveCallback reporting to the
 * activity. Any other mode returns the breadcrumb and the listing to rootFolder. Both branches
 * need those folders set before a click.
 */
package app.compress

import android.view.View
import app.media.FileCopyTask
import com.solvalin.fastcompre.ui.files.CopyFilesActivity
import com.solvalin.fastcompre.ui.files.CopyFilesActivity.MoveCallback

class CopyFilesClickListener(
    private val activity: CopyFilesActivity,
    private val mode: Int
) : View.OnClickListener {

    // mode 0 copies the files into the current folder, any other mode goes back to the root folder
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val movePaths = activity.intent.getStringArrayListExtra("INTENT_KER")!!
                FileCopyTask(
                    activity,
                    movePaths,
                    activity.currentFolder!!.path,
                    MoveCallback(activity)
                ).execute()
            }
            else -> {
                activity.updatePathSegments(activity.rootFolder!!.path)
                activity.loadFiles(activity.rootFolder!!)
            }
        }

    }
}
