package app.ffmpeg

import h1.i_2
import h1.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DurationProgressListener(
    private val durationMillis: Long, private val listener: FFmpegHelper.FFmpegListener
) : j_2 {
    override fun a(progress: i_2) {
        // Worked example: a value of 4500 against a duration of 9000 gives 50; the Long division
        // truncates toward zero.
        val p = (progress.f * 100 / durationMillis).toInt()
        CoroutineScope(Dispatchers.Main).launch {
            // Only 1 to 99 reaches the listener, so 0 and 100 or more are never reported as
            // progress.
            if (p in 1..99) {
                listener.onProgress(p)
            }
        }
    }
}
