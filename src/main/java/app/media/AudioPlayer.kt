/*
 * Drives one MediaPlayer held in the companion and shared by the whole process. Constructing an
 * AudioPlayer, including through the lazy instance getter, creates that player. play resets it,
 * loads a path and starts it. release frees it and clears instance, so the next access builds a
 * fresh player. Prepared listeners collect in a list that PreparedDispatcher calls in turn.
 */
package app.media

import android.media.MediaPlayer
import java.io.IOException

class AudioPlayer {
    val preparedListeners: ArrayList<MediaPlayer.OnPreparedListener> = ArrayList()
    init {
            // Each construction replaces the shared player, so the companion methods act only on
            // the player of the newest instance.
            player = MediaPlayer()
        }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        player!!.setOnCompletionListener(listener)
        // The player keeps only this wrapper, which passes completion on to the given listener
        // with null in place of the player.
        player?.setOnCompletionListener(CompletionCallback(listener, 0))
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        // Every call adds one more entry, duplicates included, and a null listener throws here.
        preparedListeners.add(listener!!)
        player?.setOnPreparedListener(PreparedDispatcher(this, 0))
    }

    /** The shared player this instance drives. */
    val mediaPlayer: MediaPlayer? get() = player

    fun release() = Companion.release()

    fun play(path: String) = Companion.play(path)

    fun pause() {
        player?.pause()
    }

    companion object {
        // Made on first use, and again after release().
        var instance: AudioPlayer? =null
            get() { if (field == null) field = AudioPlayer(); return field }
        var player: MediaPlayer?=null
        val mediaPlayer: MediaPlayer? get() = player

        /** Frees the player; the next [instance] makes a new one. */
        fun release() {
            player?.release()
            player = null
            instance = null
        }
        fun play(path: String) {
            try {
                player!!.reset()
                player!!.setDataSource(path)
                player!!.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            player!!.start()
        }

        fun stop() {
            player?.let { mp ->
                if (mp.isPlaying) {
                    mp.stop()
                }
                mp.reset()
            }
        }
    }
}
