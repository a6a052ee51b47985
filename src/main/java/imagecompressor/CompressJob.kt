package imagecompressor

import android.content.Context

/** Compresses one picture off the main thread and reports start, result or error on the main thread. */
class CompressJob(
    private val compressor: ImageCompressor,
    private val context: Context,
    private val item: ImageItem
) : Runnable {
    override fun run() {
        val listener = compressor.progressListener
        compressor.post { listener?.onStart() }
        // Any Exception, including the decode failure compress throws, ends in onError. Errors
        // such as OutOfMemoryError are not caught.
        try {
            val file = compressor.compress(item)
            compressor.post { listener?.onSuccess(file) }
        } catch (e: Exception) {
            compressor.post { listener?.onError(e) }
        }
    }
}
