/*
 * Observer that ignores the emitted String: mode 0 reloads media through AppData with a
 * ConvertCallback bound to the activity, and any other mode closes the activity.
 */
package e3

import androidx.lifecycle.Observer
import com.solvalin.fastcompre.ui.video.VideoListActivity
import app.media.AppData

class VideoListObserver(private val activity: VideoListActivity, private val mode: Int) :
    Observer<String> {
    override fun onChanged(value: String) {
        when (mode) {
            0 -> {
                AppData.loadMedia(activity, VideoListActivity.ConvertCallback(activity))
            }

            else -> {
                activity.finish()
            }
        }
    }
}
