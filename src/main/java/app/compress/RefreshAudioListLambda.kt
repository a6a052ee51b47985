/*
 * Ignores its Boolean argument and reloads mediaList from the shared audio data. It then submits
 * the list to the adapter and calls loadFilesCompleted 100 ms later.
 */
package app.compress

import app.media.AppData
import com.solvalin.fastcompre.ui.files.AudioMultipleListActivity

class RefreshAudioListLambda(private val activity: AudioMultipleListActivity) : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        activity.mediaList.clear()
        activity.mediaList.addAll(AppData.getAudioData().getAudioList())
        activity.adapter!!.submitList(activity.mediaList)
        // Posting on the view queues the call on the main thread's handler, so it runs after this
        // invoke returns.
        activity.binding.mImageRecyclerView.postDelayed(
            { activity.loadFilesCompleted() },
            100
        )
    }
}
