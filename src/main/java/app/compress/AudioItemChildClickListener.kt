/*
 * Handles child-view clicks in the audio list and keeps three things in step: the activity's
 * playingPosition, each item's isPlay flag and the player. Playing first clears and redraws the
 * row that was playing before. It then marks the clicked row, records its position and plays that
 * row's path. Pausing clears the current row, sets playingPosition to -1 and pauses the player.
 */
package app.compress

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.ui.files.AudioMultipleListActivity

class AudioItemChildClickListener(
    private val activity: AudioMultipleListActivity,
    private val mode: Int
) : BaseQuickAdapter.OnItemChildClickListener<MediaInfo> {

    // mode 0 starts playing the clicked item, any other mode pauses the playing one
    override fun onItemClick(
        adapter: BaseQuickAdapter<MediaInfo, *>,
        view: View,
        position: Int
    ) {
        when (mode) {
            0 -> {
                // A value of -1 means no row is playing, so there is no earlier row to reset.
                if (activity.playingPosition != -1) {
                    val data =
                        adapter.items[activity.playingPosition] as MediaInfo
                    data.isPlay = false
                    adapter.notifyItemChanged(activity.playingPosition)
                }
                (adapter.items[position] as MediaInfo).isPlay = true
                activity.playingPosition = position
                adapter.notifyItemChanged(position)
                // Reading through playingPosition gives the clicked row, because it was set to
                // position just above.
                activity.player!!.play((adapter.items[activity.playingPosition] as MediaInfo).path)
            }
            else -> {
                val data = adapter.items[activity.playingPosition] as MediaInfo
                data.isPlay = false
                adapter.notifyItemChanged(activity.playingPosition)
                // Resetting to -1 lets the next play click skip the reset step.
                activity.playingPosition = -1
                activity.player!!.pause()
            }
        }

    }
}
