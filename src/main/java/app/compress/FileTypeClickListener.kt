/*
 * Opens one of six file-list screens from the file table screen, each marked through the
 * "INTENT_KER" extra as opened for zipping. The constructor fixes kind, so each button gets its
 * own listener instance. onClick reads kind and starts the matching activity, using activity as
 * the Intent's context. Every branch builds a fresh Bundle with the same key and value, so only
 * the target class differs between branches.
 */
package app.compress

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solvalin.fastcompre.ui.files.ApkMultipleListActivity
import com.solvalin.fastcompre.ui.files.AudioMultipleListActivity
import com.solvalin.fastcompre.ui.files.FileTableActivity
import com.solvalin.fastcompre.ui.files.FilesMultipleListActivity
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity
import com.solvalin.fastcompre.ui.image.SrcFolderActivity
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity

// kind selects which file list screen is opened for zipping
class FileTypeClickListener(val activity: FileTableActivity, val kind: Int) : View.OnClickListener {

    /**
     * Each click builds a new Intent and Bundle, so nothing carries over from one click to the
     * next.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 opens the phone-wide file list. Kinds 1 to 4 open the video, audio,
            // image-folder and general file lists, in that order.
            0 -> {
                val bundle = Bundle()
                val intent = Intent(activity, PhoneFileListActivity::class.java)
                // The value must stay exactly "INTENT_FILE_ZIP". MultiSelectClickListener opens
                // its rename dialog only when it reads this exact string back from the launching
                // intent.
                bundle.putString("INTENT_KER", "INTENT_FILE_ZIP")
                intent.putExtras(bundle)
                // The table screen is not finished here, so it stays on the back stack.
                // ObserverDispatcher kind 0 finishes it when its observed value changes.
                activity.startActivity(intent)
            }
            1 -> {
                val bundle = Bundle()
                val intent = Intent(activity, VideoMultipleListActivity::class.java)
                bundle.putString("INTENT_KER", "INTENT_FILE_ZIP")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            2 -> {
                val bundle = Bundle()
                val intent = Intent(activity, AudioMultipleListActivity::class.java)
                bundle.putString("INTENT_KER", "INTENT_FILE_ZIP")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            3 -> {
                val bundle = Bundle()
                val intent = Intent(activity, SrcFolderActivity::class.java)
                bundle.putString("INTENT_KER", "INTENT_FILE_ZIP")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            4 -> {
                val bundle = Bundle()
                val intent = Intent(activity, FilesMultipleListActivity::class.java)
                bundle.putString("INTENT_KER", "INTENT_FILE_ZIP")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            else -> {
                // The else branch catches kind 5 and every other value, including negative ones,
                // so an unexpected kind opens the APK list instead of doing nothing.
                val bundle = Bundle()
                val intent = Intent(activity, ApkMultipleListActivity::class.java)
                bundle.putString("INTENT_KER", "INTENT_FILE_ZIP")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
