package options

/**
 * How the image compressor shrinks a picture: the sample size it decodes with (the longer the
 * sides, the more pixels are dropped, keeping short sides near 1000-1280 px) and the quality steps
 * it tries for lossy formats.
 */
class DefaultCompressOption {
    val startQuality = 90
    val qualityStep = 10
    val minQuality = 10

    /** The power-of-two-free sample size for a picture of [width] x [height]. */
    fun sampleSize(width: Int, height: Int): Int {
        val shortSide = if (width % 2 == 1) width + 1 else width
        val longSide = if (height % 2 == 1) height + 1 else height
        val srcWidth = minOf(shortSide, longSide)
        val srcHeight = maxOf(shortSide, longSide)
        if (srcWidth <= 0 || srcHeight <= 0) return 1
        val scale = srcWidth.toFloat() / srcHeight
        return if (scale <= 1 && scale > 0.5625) {
            when {
                srcHeight < 1664 -> 1
                srcHeight < 4990 -> 2
                srcHeight in 4991..10239 -> 4
                else -> maxOf(srcHeight / 1280, 1)
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            maxOf(srcHeight / 1280, 1)
        } else {
            Math.ceil(srcHeight / (1280.0 / scale)).toInt().coerceAtLeast(1)
        }
    }
}
