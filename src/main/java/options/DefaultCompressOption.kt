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

    /** The sample size for a picture of [width] x [height], not bound to powers of two. */
    fun sampleSize(width: Int, height: Int): Int {
        // Odd sides are rounded up to even first, so 1001 x 750 is treated as 1002 x 750.
        val evenWidth = if (width % 2 == 1) width + 1 else width
        val evenHeight = if (height % 2 == 1) height + 1 else height
        val shortSide = minOf(evenWidth, evenHeight)
        val longSide = maxOf(evenWidth, evenHeight)
        if (shortSide <= 0 || longSide <= 0) return 1
        val scale = shortSide.toFloat() / longSide
        // scale is short side over long side, always in 0..1. Above 0.5625 is the squarer case.
        return if (scale <= 1 && scale > 0.5625) {
            when {
                longSide < 1664 -> 1
                longSide < 4990 -> 2
                // A long side of exactly 4990 falls to the last branch: 4990 / 1280 gives 3.
                longSide in 4991..10239 -> 4
                else -> maxOf(longSide / 1280, 1)
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            maxOf(longSide / 1280, 1)
        } else {
            // For long thin pictures, e.g. 1000 x 5000, scale is 0.2, and 5000 / 6400 rounds up to
            // 1.
            Math.ceil(longSide / (1280.0 / scale)).toInt().coerceAtLeast(1)
        }
    }
}
