/*
 * Keeps at most one audio row marked as playing and makes the activity's player follow it. Mode 0
 * clears the flag on the row at playingIndex, sets it on the tapped row, stores that position and
 * plays the row's path. Any other mode clears the current row, resets playingIndex to -1 and
 * pauses the player.
 */
package e3

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.ui.video.AudioListActivity

class ItemChildClickListener(val activity: AudioListActivity, val mode: Int) : BaseQuickAdapter.OnItemChildClickListener<MediaInfo> {
    override fun onItemClick(adapter: BaseQuickAdapter<MediaInfo, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                // A playingIndex of -1 means no row is playing, so there is no earlier row to
                // clear.
                if (activity.playingIndex != -1) {
                    val oldMediaInfo = adapter.items[activity.playingIndex] as MediaInfo
                    oldMediaInfo.play = false
                    adapter.notifyItemChanged(activity.playingIndex)
                }
                val mediaInfo = adapter.items[position] as MediaInfo
                mediaInfo.play = true
                activity.playingIndex = position
                adapter.notifyItemChanged(position)
                val playingMediaInfo = adapter.items[activity.playingIndex] as MediaInfo
                activity.player!!.play(playingMediaInfo.path)
            }
            else -> {
                // This branch reads the row at playingIndex without a -1 check, so it relies on a
                // row already playing.
                val mediaInfo = adapter.items[activity.playingIndex] as MediaInfo
                mediaInfo.play = false
                adapter.notifyItemChanged(activity.playingIndex)
                activity.playingIndex = -1
                activity.player!!.pause()
            }
        }
    }
}
