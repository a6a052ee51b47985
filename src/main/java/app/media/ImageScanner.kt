/*
 * Loads image rows from the Android media store into a list held by one shared ImageScanner
 * instance, then reports on the main thread whether the list ended up empty. Each ScanLauncher
 * method cancels the previous job and launches a new one on an IO dispatcher limited to one task
 * at a time. That job clears the list, runs a newest-first query and hands the cursor to
 * addImageRows. Both scanImagesByPath entry points delegate to ScanLauncher, so every scan fills
 * instance.mediaList whatever object it was called on, and callers read the results from that list
 * once the callback fires.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import com.solvalin.fastcompre.bean.MediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageScanner {
    /**
     * The running scan; each new scan cancels it and stores its own job here.
     */
    var job: Job? = null
    /**
     * Written from the scan dispatcher; the callback marks the point at which a scan's additions
     * are complete.
     */
    val mediaList = ArrayList<MediaInfo>()

    /**
     * Member form of the launcher; it ignores this object and works on the shared instance.
     */
    fun scanImagesByPath(context: Context, path: String, callback: (isEmpty: Boolean) -> Unit) =
        ScanLauncher.scanImagesByPath(context, path, callback)

    companion object {
        val instance = ImageScanner()

        fun scanImagesByPath(context: Context, path: String, callback: (isEmpty: Boolean) -> Unit) =
            ScanLauncher.scanImagesByPath(context, path, callback)
        // Columns read by addImageRows; the column indexes it looks up rely on these five names
        // being in the query.
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED
        )
    }

    object ScanLauncher {
        // Scans run one at a time, so a cancelled scan is done with mediaList before the next one
        // clears it; its callback is then skipped.
        private val scanDispatcher = Dispatchers.IO.limitedParallelism(1)

        fun scanImages(context: Context, callback: (isEmpty: Boolean) -> Unit) {
            val imageScanner = instance
            imageScanner.job?.cancel()
            imageScanner.job =
                GlobalScope.launch(scanDispatcher) {
                    imageScanner.mediaList.clear()
                    val cursor =
                        context.contentResolver.query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null, null,
                            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                        )
                    // A null cursor leaves the list empty, so the callback reports true.
                    cursor?.let {
                        imageScanner.addImageRows(it)
                        it.close()
                    }
                    withContext(Dispatchers.Main) {
                        callback(imageScanner.mediaList.isEmpty())
                    }
                }
        }

        fun scanImagesByPath(
            context: Context,
            path: String,
            callback: (isEmpty: Boolean) -> Unit
        ) {
            val imageScanner = instance
            imageScanner.job?.cancel()
            // A second prefix queried together with path, so images under this folder are listed
            // whatever path is passed.
            val saveDirectory = Environment.getExternalStorageDirectory().path +
                    "/Fastcompre/ImgList"
            imageScanner.job =
                GlobalScope.launch(scanDispatcher) {
                    // The two placeholders receive path and saveDirectory, each with a trailing %,
                    // so both are prefix matches.
                    scanImagesByPathCoroutine(
                        imageScanner,
                        context,
                        "_data like ? or _data like ?",
                        path,
                        saveDirectory,
                        callback
                    )
                }
        }
    }

}

/**
 * The images whose path starts with [path] or with [saveDirectory] (the two LIKE arguments of
 * [selection]) into the scanner's list, newest first; the callback runs on the main thread.
 */
suspend fun scanImagesByPathCoroutine(
    imageScanner: ImageScanner,
    context: Context,
    selection: String,
    path: String,
    saveDirectory: String,
    callback: (isEmpty: Boolean) -> Unit
) {
    // Clearing inside the coroutine rather than before launch keeps this step behind any earlier
    // scan still running on the same dispatcher.
    imageScanner.mediaList.clear()
    // use closes the cursor even if reading a row throws.
    context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ImageScanner.projection,
        selection,
        arrayOf("$path%", "$saveDirectory%"),
        MediaStore.Images.Media.DATE_MODIFIED + " DESC"
    )?.use { cursor -> imageScanner.addImageRows(cursor) }
    withContext(Dispatchers.Main) {
        callback(imageScanner.mediaList.isEmpty())
    }
}

/**
 * Adds each image row of [cursor] (the columns of [ImageScanner.projection]) to the scanner's list.
 * Rows with a zero or unknown size are skipped, so the callback can report empty even when the
 * store has image rows.
 */
fun ImageScanner.addImageRows(cursor: Cursor) {
    // getColumnIndex returns -1 for a column that is absent; the projection supplies all five, so
    // every index here is valid.
    val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
    val modifyDate = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
    val dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
    val displayNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
    val sizeColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
    while (cursor.moveToNext()) {
        if (cursor.getLong(sizeColumn) > 0) {
            // Arguments follow the MediaInfo constructor: id, path, DATE_MODIFIED (seconds since
            // the epoch in the media store), size, the constant 5L, the display name (empty when
            // null) and two false flags.
            mediaList.add(
                MediaInfo(
                    cursor.getLong(idColumn),
                    cursor.getString(dataColumn),
                    cursor.getLong(modifyDate),
                    cursor.getLong(sizeColumn),
                    5L,
                    cursor.getString(displayNameColumn) ?: "",
                    false,
                    false
                )
            )
        }
    }
}
