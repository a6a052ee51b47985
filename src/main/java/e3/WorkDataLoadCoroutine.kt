/*
 * Reloads the saved videos for the slide player, then scrolls the list to the video that is
 * currently open.
 */
package e3

import android.os.Environment
import app.media.VideoFilesLoader
import com.solvalin.fastcompre.ui.video.SlideVideoPlayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWorkData(activity: SlideVideoPlayActivity) {
    withContext(Dispatchers.Main) {
        activity.videoPaths.clear()
        val path = Environment.getExternalStorageDirectory().path + "/DCIM/fastcompre"
        // Only the directory scan runs on IO; clearing, submitting and scrolling stay on Main.
        activity.videoPaths = withContext(Dispatchers.IO) {
            VideoFilesLoader(activity, path)
        } as ArrayList<String>
        activity.adapter!!.submitList(activity.videoPaths)

        // The loop does not stop at a match, so if a path appears twice the last match decides the
        // scroll.
        for (item in activity.videoPaths.indices) {
            if (activity.videoPaths[item] == activity.videoPath) {
                activity.binding.recyclerview.scrollToPosition(item)
            }
        }
    }
}
