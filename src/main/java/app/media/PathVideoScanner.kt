/*
 * Queries MediaStore videos with the caller's selection string, which is passed in as path. Two
 * arguments are bound to it: fileName with a trailing "%", and pathRef.element with a trailing
 * "%". Every row becomes a MediaInfo with both flags false. On Main, helper.cachedVideos is then
 * replaced with the result and the callback receives whether it is empty.
 */
package app.media

import android.content.Context
import android.provider.MediaStore
import com.solvalin.fastcompre.bean.MediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 按路径扫描视频
 */
class PathVideoScanner(
    private val helper: MediaHelper,
    private val context: Context,
    private val path: String,
    private val fileName: String,
    private val pathRef: Ref.ObjectRef<String>,
    private val callback: (Boolean) -> Unit
) {
    suspend fun scan() {
        val videos = ArrayList<MediaInfo>()
        val mCursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 
            MediaHelper.VIDEO_PROJECTION, 
            path, 
            arrayOf("${fileName}%", "${pathRef.element}%"), 
            "date_modified DESC"
        )
        // A null cursor leaves videos empty. cachedVideos is then cleared and the callback gets
        // true.
        if (mCursor != null) {
            // Column indexes are looked up once, outside the row loop.
            val indexId = mCursor.getColumnIndex(MediaStore.Video.Media._ID)
            val durationIndex = mCursor.getColumnIndex(MediaStore.Video.Media.DURATION)
            val indexDate = mCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
            val indexData = mCursor.getColumnIndex(MediaStore.Video.Media.DATA)
            val indexDisplayName = mCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
            val indexSize = mCursor.getColumnIndex(MediaStore.Video.Media.SIZE)

            while (mCursor.moveToNext()) {
                // Unlike VideoScanner, rows are not filtered here, so zero duration or size is
                // kept as is.
                videos.add(
                    MediaInfo(
                        mCursor.getLong(indexId),
                        mCursor.getString(indexData),
                        mCursor.getLong(indexDate),
                        mCursor.getLong(indexSize),
                        mCursor.getLong(durationIndex),
                        mCursor.getString(indexDisplayName),
                        false,
                        false
                    )
                )
            }
            mCursor.close()
        }
        // Clearing and refilling both happen on Main after the query has finished, so cachedVideos
        // is never left half-filled for Main-thread readers.
        withContext(Dispatchers.Main) {
            helper.cachedVideos.clear()
            helper.cachedVideos.addAll(videos)
            callback.invoke(helper.cachedVideos.isEmpty())
        }
    }
}
