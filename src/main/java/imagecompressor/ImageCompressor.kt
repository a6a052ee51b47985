package imagecompressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import options.DefaultCompressOption
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import util.FileNameUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * Compresses pictures by size: each one is decoded with the option's sample size and written into
 * [targetDir] in [format] ("jpg" or "png"), lowering the quality (jpg) or the dimensions (png) until
 * the file is at most [maxSize] KB. Pictures of at most [sizeLimit] KB are left as they are.
 * Each [CompressJob] reports to [progressListener] on the main thread.
 */
class ImageCompressor(builder: ImageCompressorBuilder) {
    val context: Context = builder.context
    val sources: MutableList<ImageItem> = builder.sources
    /**
     * The default listener's methods do nothing, so callers never need a null check.
     */
    val compressListener: CompressListener = builder.compressListener ?: object : CompressListener {}
    val progressListener: CompressListener? = builder.progressListener
    private val sizeLimit = builder.sizeLimit
    private val targetDir = builder.targetDir
    private val option = builder.option ?: DefaultCompressOption()
    private val format = builder.format
    private val maxSize = builder.maxSize
    /**
     * The counter is shared by all jobs. Its number keeps two files written in the same second
     * from getting the same name.
     */
    private val counter = AtomicInteger()
    /**
     * This handler is on the main looper, so post() runs listener calls on the main thread from
     * any worker.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The listener of the compressor's progress: start, each written file, an error. */
    interface CompressListener {
        fun onStart() {}
        fun onSuccess(file: File) {}
        fun onError(e: Throwable) {}
    }

    class ImageCompressorBuilder(val context: Context) {
        val sources = ArrayList<ImageItem>()
        /** Pictures of at most this many KB are not compressed. */
        var sizeLimit = 100
        var targetDir: String? = null
        var option: DefaultCompressOption? = null
        var compressListener: CompressListener? = null
        var progressListener: CompressListener? = null
        /** The format written: "png" or anything else for jpg. */
        var format = "jpg"
        /** The size aimed at, in KB; 0 keeps the first quality. */
        var maxSize = 0
    }

    /** Compresses [item] and returns the file written, or the original when it is small enough. */
    fun compress(item: ImageItem): File {
        val original = File(item.path)
        // A small file is returned as it is and is not copied into targetDir. A path that is not
        // an existing file, such as a content uri, is always compressed. A limit of 100 means
        // files up to 102400 bytes are kept.
        if (original.exists() && original.length() <= sizeLimit * 1024L) return original

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This pass decodes bounds only: no pixels, just outWidth and outHeight for the sample
        // size.
        item.open().use { BitmapFactory.decodeStream(it, null, bounds) }
        val decode = BitmapFactory.Options().apply { inSampleSize = option.sampleSize(bounds.outWidth, bounds.outHeight) }
        // The stream is opened a second time because the bounds pass consumed the first one.
        var bitmap = item.open().use { BitmapFactory.decodeStream(it, null, decode) }
            ?: throw IllegalArgumentException("cannot decode image " + item.path)

        val png = format.equals("png", true)
        val compressFormat = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val limit = maxSize * 1024L
        var quality = option.startQuality
        var bytes = encode(bitmap, compressFormat, quality)
        // With maxSize 0 the loop never runs and the first quality is kept.
        while (limit > 0 && bytes.size > limit) {
            // For jpg the quality steps 90, 80, down to 10 before any downscale. PNG ignores
            // quality, so only halving shrinks it.
            if (!png && quality > option.minQuality) {
                quality -= option.qualityStep
            } else if (bitmap.width > 1 && bitmap.height > 1) {
                // Halving both sides leaves a quarter of the pixels. The loop stops at a 1 px
                // side, and the last bytes are written even if they are still over the limit.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
            } else {
                break
            }
            bytes = encode(bitmap, compressFormat, quality)
        }

        // With no targetDir the file goes to the app cache.
        val dir = File(targetDir ?: context.cacheDir.path)
        dir.mkdirs()
        val name = FileNameUtils.prefix() +
            counter.getAndIncrement() + "压缩." + (if (png) "png" else "jpg")
        val out = File(dir, name)
        FileOutputStream(out).use { it.write(bytes) }
        return out
    }

    private fun encode(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(format, quality, stream)
        return stream.toByteArray()
    }

    internal fun post(block: () -> Unit) {
        handler.post(block)
    }
}
