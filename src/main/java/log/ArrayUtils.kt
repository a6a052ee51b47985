package log

import app.media.TimeFormatter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Small list, text and file helpers used by the adapters, the video merge and the file copy.
 */
object ArrayUtils {

    /** A duration in milliseconds as "mm:ss", or "hh:mm:ss" when it has hours. */
    @JvmStatic
    fun formatDuration(milliseconds: Long): String = TimeFormatter.formatDuration(milliseconds)

    /** A time in milliseconds as a list date, e.g. "2024/01/31". */
    @JvmStatic
    fun formatDate(milliseconds: Long): String = SimpleDateFormat("yyyy/MM/dd").format(Date(milliseconds))

    /** The FFmpeg command that joins the .ts [segments], in order, into [outputPath] without re-encoding. */
    @JvmStatic
    fun buildConcatArgs(outputPath: String, segments: List<String>): String =
        "-i 'concat:" + segments.joinToString("|") + "' -c copy -bsf:a aac_adtstoasc '" + outputPath + "'"

    /** Copies the directory [srcPath] with everything in it into [targetDir], under its own name. */
    @JvmStatic
    fun copyDirectory(srcPath: String, targetDir: String) {
        val src = File(srcPath)
        // Existing files are overwritten. The copy lands in targetDir under the source's name,
        // e.g. /a/pics into /b gives /b/pics.
        src.copyRecursively(File(targetDir, src.name), true) { _, e ->
            e.printStackTrace()
            // A failing file is logged and skipped, so the copy goes on and no exception reaches
            // the caller.
            OnErrorAction.SKIP
        }
    }
}
