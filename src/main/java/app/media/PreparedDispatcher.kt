/*
 * Handles a prepared event by type. Type 0 calls every listener registered on the given
 * AudioPlayer, in the order they were added. Any other type stores the prepared player on the
 * video-with-audio screen.
 */
package app.media

import android.media.MediaPlayer
import com.solvalin.fastcompre.ui.video.VideoAddAudioActivity

class PreparedDispatcher(
    private val target: Any,
    private val type: Int
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when (type) {
            0 -> {
                val audioPlayer = target as AudioPlayer
                for (listener in audioPlayer.preparedListeners) {
                    listener.onPrepared(mediaPlayer)
                }
            }
            else -> {
                val activity = target as VideoAddAudioActivity
                activity.musicPlayer = mediaPlayer
            }
        }
    }
}
