/*
 * Routes a MediaPlayer completion to one of four targets chosen by type. Type 0 passes it on to a
 * plain listener. Types 1 and 2 clear the playing row in an audio list screen. Any other value
 * resets the play button and rewinds the audio player on the video-with-audio screen. For types
 * other than 0, a target of another class throws at the cast.
 */
package app.media

import android.media.MediaPlayer
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoAddAudioBinding
import com.solvalin.fastcompre.ui.files.AudioMultipleListActivity
import com.solvalin.fastcompre.ui.video.AudioListActivity
import com.solvalin.fastcompre.ui.video.VideoAddAudioActivity

class CompletionCallback(
    private val target: Any?,
    private val type: Int
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        when (type) {
            // The wrapped listener receives null, not the finished player, and a target that is
            // not a listener is ignored.
            0 -> (target as? MediaPlayer.OnCompletionListener)?.onCompletion(null)
            1 -> {
                val activity = target as AudioMultipleListActivity
                // A position of -1 means no row is playing. After the item is marked stopped and
                // redrawn, the position goes back to -1, so a second completion changes nothing.
                if (activity.playingPosition > -1) {
                    val adapter = activity.adapter!!
                    (adapter.items[activity.playingPosition] as MediaInfo).setPlay(false)
                    adapter.notifyItemChanged(activity.playingPosition)
                    activity.playingPosition = -1
                }
            }
            2 -> {
                val activity = target as AudioListActivity
                if (activity.playingIndex > -1) {
                    val adapter = activity.adapter!!
                    (adapter.items[activity.playingIndex] as MediaInfo).setPlay(false)
                    adapter.notifyItemChanged(activity.playingIndex)
                    activity.playingIndex = -1
                }
            }
            else -> {
                val activity = target as VideoAddAudioActivity
                (activity.binding as ActivityVideoAddAudioBinding).imPlayVideo.setImageResource(com.solvalin.fastcompre.R.drawable.im_play)
                // With an empty music path only the button image changes.
                if (activity.musicPath.length > 0) {
                    activity.audioPlayer!!.seekTo(0)
                    activity.audioPlayer!!.pause()
                }
            }
        }
    }
}
