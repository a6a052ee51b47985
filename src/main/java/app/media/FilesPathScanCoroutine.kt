/*
 * Rebuilds helper.fileList from the MediaStore external files table. The filter is the caller's
 * selection string, taken from the Ref.ObjectRef and passed without selection arguments, and
 * results are sorted newest-modified first. Each row whose path the process can read becomes a
 * MediaInfo. The callback is then told on the main dispatcher whether the list is empty.
 */
package app.media

import android.content.Context
import android.provider.MediaStore
import com.solvalin.fastcompre.bean.MediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 根据路径查询文件
 */
suspend fun scanFilesPath(
    helper: MediaHelper,
    context: Context,
    fileSelection: Ref.ObjectRef<String>,
    onResult: (Boolean) -> Unit,
) {
    // Clearing first means the list never mixes the results of two scans.
    helper.fileList.clear()
    val cursor = context.contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        filesProjection, fileSelection.element, null, "date_modified DESC"
    )
    cursor?.let { fileCursor ->
        val lastModifiedIndex = fileCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
        val pathIndex = fileCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
        val pathTitle = fileCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)
        val sizeIndex = fileCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
        val durationIndex = fileCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
        while (fileCursor.moveToNext()) {
            val videoPath = fileCursor.getString(pathIndex)
            // File.canRead is false for a path that does not exist or is not readable, so such
            // rows are skipped rather than listed.
            if (!File(videoPath).canRead()) {
                continue
            }
            // The display name is the TITLE column, then a dot, then getFileExtension of the path,
            // so the title "report" with the extension "zip" gives "report.zip".
            val videoInfo = MediaInfo(
                1L,
                fileCursor.getString(pathIndex),
                fileCursor.getLong(lastModifiedIndex),
                fileCursor.getLong(sizeIndex),
                fileCursor.getLong(durationIndex),
                fileCursor.getString(pathTitle) + "." + getFileExtension(fileCursor.getString(pathIndex)),
                false,
                false
            )

            helper.fileList.add(videoInfo)
        }
        fileCursor.close()
    }

    // The flag passed to the callback is true only when no readable row was found.
    withContext(Dispatchers.Main) {
        onResult(helper.fileList.isEmpty())
    }
}
