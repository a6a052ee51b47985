package app.media

import java.util.Locale

/**
 * File types by extension, numbered as Android's media scanner numbers them: audio 1-10, video
 * 21-30, images 31-36.
 */
object FileTypeRegistry {
    /**
     * type is the scanner's number, and several extensions share one, e.g. JPG and JPEG are both
     * 31.
     */
    class FileType(val type: Int, val mimeType: String)

    /**
     * Keys are upper case. find upper-cases with Locale.ROOT, so "photo.JpG" matches JPG on any
     * device locale.
     */
    private val types = hashMapOf(
        "MP3" to FileType(1, "audio/mpeg"),
        "M4A" to FileType(2, "audio/mp4"),
        "WAV" to FileType(3, "audio/x-wav"),
        "AMR" to FileType(4, "audio/amr"),
        "AWB" to FileType(5, "audio/amr-wb"),
        "WMA" to FileType(6, "audio/x-ms-wma"),
        "OGG" to FileType(7, "audio/ogg"),
        "OGA" to FileType(7, "audio/ogg"),
        "AAC" to FileType(8, "audio/aac"),
        "MKA" to FileType(9, "audio/x-matroska"),
        "FLAC" to FileType(10, "audio/flac"),
        "MP4" to FileType(21, "video/mp4"),
        "M4V" to FileType(22, "video/mp4"),
        "3GP" to FileType(23, "video/3gpp"),
        "3GPP" to FileType(23, "video/3gpp"),
        "3G2" to FileType(24, "video/3gpp2"),
        "3GPP2" to FileType(24, "video/3gpp2"),
        "WMV" to FileType(25, "video/x-ms-wmv"),
        "ASF" to FileType(26, "video/x-ms-asf"),
        "MKV" to FileType(27, "video/x-matroska"),
        "TS" to FileType(28, "video/mp2ts"),
        "AVI" to FileType(29, "video/avi"),
        "WEBM" to FileType(30, "video/webm"),
        "JPG" to FileType(31, "image/jpeg"),
        "JPEG" to FileType(31, "image/jpeg"),
        "GIF" to FileType(32, "image/gif"),
        "PNG" to FileType(33, "image/png"),
        "BMP" to FileType(34, "image/x-ms-bmp"),
        "WBMP" to FileType(35, "image/vnd.wap.wbmp"),
        "WEBP" to FileType(36, "image/webp")
    )

    /** The type of a file name or path by its extension; null when it has none or it is unknown. */
    fun find(path: String): FileType? {
        // The last dot wins, so "clip.final.mp4" is looked up as MP4. A dot only in a folder, as
        // in "/a.b/file", gives "B/FILE" and null.
        val dot = path.lastIndexOf('.')
        if (dot < 0) return null
        return types[path.substring(dot + 1).uppercase(Locale.ROOT)]
    }
}
