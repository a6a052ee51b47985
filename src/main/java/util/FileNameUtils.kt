package util

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The time-stamp that starts the name of every file the app writes, e.g. "20240131_153000".
 */
object FileNameUtils {

    /**
     * The stamp has second resolution: two calls in the same second give the same prefix, so names
     * need more to be unique.
     */
    @JvmStatic
    fun prefix(): String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))

    @JvmStatic
    fun createTimestampPrefix(): String = prefix()

    @JvmStatic
    fun generateBaseName(): String = prefix()

    @JvmStatic
    fun generateName(): String = prefix()
}
