package app.media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Turns the Uri of a MediaStore row (or a file Uri) into the file path on the disk, read from the
 * row's _data column. Callers name it getPath or resolve.
 */
object FileUriResolver {

    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        // A file Uri already carries the path, so no query is made.
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path ?: ""
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && cursor.moveToFirst()) {
                cursor.getString(index)?.let { return it }
            }
        }
        // Reached when the query returns nothing, the column is absent or its value is null. The
        // result is then the Uri's own path.
        return uri.path ?: ""
    }

    @JvmStatic
    fun resolve(context: Context, uri: Uri?): String = getPath(context, uri)
}
