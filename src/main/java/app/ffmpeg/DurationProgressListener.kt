/*
 * Converts FFmpegKit statistics into a whole percentage of one fixed duration and reports it to an
 * FFmpegListener from a coroutine on the main dispatcher.
 */
package app.ffmpeg

import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DurationProgressListener(
    private val durationMillis: Long, private val listener: FFmpegHelper.FFmpegListener
) : StatisticsCallback {
    override fun apply(progress: Statistics) {
        // For example, 30000 elapsed over 120000 gives 25, and values outside 1..99 are dropped
        // below.
        val p = (progress.time * 100 / durationMillis).toInt()
        CoroutineScope(Dispatchers.Main).launch {
            if (p in 1..99) {
                listener.onProgress(p)
            }
        }
    }
}
