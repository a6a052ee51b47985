/*
 * Queries MediaStore on the IO dispatcher for the file paths of videos with a positive duration,
 * newest modification first. The results can be limited to paths starting with a given prefix, and
 * are returned as a list.
 */
package app.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoHelper {

    suspend fun getVideoFilesString(context: Context, path: String): List<String> = withContext(Dispatchers.IO) {
        val contentResolver: ContentResolver = context.contentResolver
        val queryUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // 定义要查询的字段
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
        )
        // 构建查询条件
        val selection: String?
        val selectionArgs: Array<String>?
        if (path.isEmpty()) {
            // 如果路径为空，则查询所有视频
            selection = "${MediaStore.Video.Media.DURATION} > 0"
            // Without a path the duration test is written into the selection, so no arguments are
            // bound.
            selectionArgs = null
        } else {
            // 如果路径不为空，则查询指定路径下的视频
            selection = "${MediaStore.Video.Media.DURATION} > ? AND ${MediaStore.Video.Media.DATA} LIKE ?"
            // The prefix match uses LIKE with a trailing %, so "/sdcard/Movies" also matches
            // "/sdcard/Movies2/a.mp4", and any % or _ inside path acts as a wildcard too.
            selectionArgs = arrayOf("0", "$path%")
        }
        // 排序方式
        val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
        val videoList = mutableListOf<String>()
        // 执行查询
        contentResolver.query(queryUri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            while (cursor.moveToNext()) {
                val videoPath = cursor.getString(dataColumn)
                videoList.add(videoPath)
            }
        }
        videoList
    }
}
