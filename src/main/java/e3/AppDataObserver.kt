package e3

import app.media.AppData
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity

/**
 * Called when AppData's video scan ends: the grid takes the scanned videos and the scan's loading
 * dialog goes.
 */
class AppDataObserver(private val activity: VideoMultipleListActivity) : (Boolean) -> Unit {
    /**
     * An empty scan takes the same path: the grid is cleared and shows no rows.
     */
    override fun invoke(isEmpty: Boolean) {
        activity.dismissLoading()
        // The list is cleared first so a repeated scan does not append duplicates.
        activity.videoList.clear()
        activity.videoList.addAll(AppData.mediaList)
        activity.adapter!!.submitList(activity.videoList)
        activity.adapter!!.notifyDataSetChanged()
    }
}
