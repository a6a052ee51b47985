/*
 * Rebuilds helper.audioList from the MediaStore external audio table, sorted with the most
 * recently modified first. It keeps only rows whose duration is over 1000 ms, whose size is
 * positive and whose display name is not null. It then tells the caller on the main dispatcher
 * whether the list ended up empty.
 */
package app.media

import android.content.Context
import android.provider.MediaStore
import com.solvalin.fastcompre.bean.MediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询所有符合条件的音频文件
 */
suspend fun scanAudios(helper: MediaHelper, context: Context, onResult: (Boolean) -> Unit) {
    // The list is cleared before the query, so old entries are gone even if the query returns no
    // cursor.
    helper.audioList.clear()

    // The DATE_MODIFIED DESC order is kept because rows are appended in the order they arrive.
    val cursor = context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        audioProjection, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
    )

    // A null cursor skips the loop and leaves the cleared list empty, so the callback receives
    // true.
    cursor?.let { audioCursor ->
        val idIndex = audioCursor.getColumnIndex(MediaStore.Audio.Media._ID)
        val durationIndex = audioCursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
        val lastModifiedIndex = audioCursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
        val pathIndex = audioCursor.getColumnIndex(MediaStore.Audio.Media.DATA)
        val displayNameIndex = audioCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
        val sizeIndex = audioCursor.getColumnIndex(MediaStore.Audio.Media.SIZE)

        // Worked case: a 1000 ms clip is dropped because the test is strictly greater, while a
        // 1001 ms clip with a nonzero size passes.
        while (audioCursor.moveToNext()) {
            // 确保音频文件播放时间大于1000毫秒，文件大小大于0，且文件名不为空
            if (audioCursor.getLong(durationIndex) > 1000 && audioCursor.getLong(sizeIndex) > 0 &&
                audioCursor.getString(displayNameIndex) != null
            ) {
                val audio = MediaInfo(
                    audioCursor.getLong(idIndex),
                    audioCursor.getString(pathIndex),
                    audioCursor.getLong(lastModifiedIndex),
                    audioCursor.getLong(sizeIndex),
                    audioCursor.getLong(durationIndex),
                    audioCursor.getString(displayNameIndex),
                    false,
                    false
                )
                helper.audioList.add(audio)
            }
        }
        audioCursor.close()
    }

    // True here means nothing was collected, not that the scan succeeded.
    withContext(Dispatchers.Main) {
        onResult(helper.audioList.isEmpty())
    }
}
