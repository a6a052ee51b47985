/*
 * Copies AppData's shared media list into the activity's mediaList, submits it to the adapter and
 * calls convert 100 ms later; the Boolean argument is unused.
 */
package e3

import com.solvalin.fastcompre.ui.video.VideoListActivity
import app.media.AppData

class VideoListRefreshAction(private val activity: VideoListActivity) :
    (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        activity.mediaList.clear()
        activity.mediaList.addAll(AppData.instance.mediaList)
        activity.adapter!!.submitList(activity.mediaList)
        activity.binding.viewList.postDelayed({ activity.convert() }, 100)
    }
}
