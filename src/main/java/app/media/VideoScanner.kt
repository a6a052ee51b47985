/*
 * Loads all external videos from MediaStore, newest-modified first. Rows whose duration or size is
 * not positive are dropped, and the rest are mapped to MediaInfo with both flags false. A null
 * display name falls back to a name taken from the file path. On Main, helper.videos is replaced
 * and the callback receives whether it is empty.
 */
package app.media

import android.content.Context
import android.provider.MediaStore
import com.solvalin.fastcompre.bean.MediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 扫描本地视频
 */
class VideoScanner(
    private val helper: MediaHelper,
    private val context: Context,
    private val callback: (Boolean) -> Unit
) {
    suspend fun scan() {
        val videos = ArrayList<MediaInfo>()
        // A null selection with null arguments returns every video row.
        val mCursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaHelper.VIDEO_PROJECTION, null, null, "date_modified DESC"
        )
        if (mCursor != null) {
            val indexId = mCursor.getColumnIndex(MediaStore.Video.Media._ID)
            val durationIndex = mCursor.getColumnIndex(MediaStore.Video.Media.DURATION)
            val indexDate = mCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
            val indexData = mCursor.getColumnIndex(MediaStore.Video.Media.DATA)
            val indexDisplayName = mCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
            val indexSize = mCursor.getColumnIndex(MediaStore.Video.Media.SIZE)

            while (mCursor.moveToNext()) {
                var duration = mCursor.getLong(durationIndex)
                val fileSize = mCursor.getLong(indexSize)
                // 时长不大于0的视频是无效的
                if (duration <= 0) {
                    continue
                }
                // 大小不大于0的视频是无效的
                if (fileSize <= 0) {
                    continue
                }

                videos.add(
                    MediaInfo(
                        mCursor.getLong(indexId), mCursor.getString(indexData), mCursor.getLong(indexDate), fileSize, duration,
                        mCursor.getString(indexDisplayName) ?: mCursor.getString(indexData).let { path ->
                            val slash = path.lastIndexOf("/")
                            val dot = path.lastIndexOf(".")
                            // Used only when DISPLAY_NAME is null. "/movies/clip.mp4" gives
                            // "clip.mp4", and "/movies/clip" gives "" because it has no dot. The
                            // dot may sit in a directory name, so "/a.b/clip" gives "clip".
                            if (slash != -1 && dot != -1) path.substring(slash + 1) else ""
                        },
                        false, false
                    )
                )
            }
            // The cursor is closed only when the query returned one. A null result skips straight
            // to publishing an empty list.
            mCursor.close()
        }
        // helper.videos is swapped on Main after the whole cursor is read, and the callback's true
        // means no valid video was found.
        withContext(Dispatchers.Main) {
            helper.videos.clear()
            helper.videos.addAll(videos)
            callback.invoke(helper.videos.isEmpty())
        }
    }
}
