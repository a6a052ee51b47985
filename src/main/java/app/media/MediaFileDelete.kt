package app.media

import android.content.Context

/** Removes [path] from the disk, a file or a whole folder. */
fun deletePath(path: String) = FileMediaUtils.deletePath(path)

/** Removes the MediaStore row of [path], so the lists stop showing it. */
fun deleteMediaFile(context: Context, path: String) = FileMediaUtils.deleteMediaFile(context, path)
