/*
 * Reports progress against a duration held in a shared Ref.LongRef, read again at every statistics
 * update, so the summed length from executeConcatenated sets the scale.
 */
package app.ffmpeg

import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TotalDurationProgressListener(
    private val totalDuration: Ref.LongRef, private val listener: FFmpegHelper.FFmpegListener
) : StatisticsCallback {
    override fun apply(progress: Statistics) {
        // For example, 45000 elapsed over a 90000 total gives 50, and only 1..99 reaches the
        // listener.
        val p = (progress.time * 100 / totalDuration.element).toInt()
        CoroutineScope(Dispatchers.Main).launch {
            if (p in 1..99) {
                listener.onProgress(p)
            }
        }
    }
}
