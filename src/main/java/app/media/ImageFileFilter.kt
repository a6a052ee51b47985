/*
 * Accepts names ending in .jpeg, .jpg or .png. The match is case-sensitive, and every type value
 * applies this same test.
 */
package app.media

import java.io.File
import java.io.FilenameFilter

/**
 * 文件过滤器
 */
class ImageFileFilter(private val type: Int = 0) : FilenameFilter {
    // 是否是需要的文件
    override fun accept(dir: File?, filename: String): Boolean {
        return when (type) {
            0 -> filename.endsWith(".jpeg") || filename.endsWith(".jpg") || filename.endsWith(".png")
            else -> filename.endsWith(".jpeg") || filename.endsWith(".jpg") || filename.endsWith(".png")
        }
    }
}
