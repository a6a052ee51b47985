/*
 * Rebuilds helper.imageFolders from the MediaStore list of JPEG and PNG images, newest-modified
 * first. Each image's parent directory is taken once, the first time it is seen. It is stored as
 * an ImgFolderBean with the directory path, that image's path, the directory name, and the number
 * of entries ImageFileFilter accepts. The callback then runs on Main with whether no folder was
 * found.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.solvalin.fastcompre.bean.ImgFolderBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 扫描图片目录
 */
internal class ImageFolderScanner(
    private val helper: MediaHelper,
    private val context: Context,
    private val callback: (Boolean) -> Unit
) {
    suspend fun scan() {
        // The list is cleared first, so a failed query leaves it empty rather than stale.
        helper.imageFolders.clear()
        var c: Cursor? = null
        try {
            c = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "mime_type= ? or mime_type= ?", arrayOf("image/jpeg", "image/png"), "date_modified DESC"
            )
            val mDirPaths = ArrayList<String>()
            // A null cursor throws here and lands in the catch. The callback still runs, reporting
            // true.
            while (c!!.moveToNext()) {
                // 获取图片的路径
                val path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA))

                // 获取该图片的父路径名
                val parentFile = File(path).parentFile ?: continue
                val dirPath: String = parentFile.absolutePath
                val dirName: String = parentFile.name
                // 防止多次扫描同一个文件夹
                if (mDirPaths.contains(dirPath)) {
                    continue
                } else {
                    mDirPaths.add(dirPath)
                }

                // 初始化imageFolder
                // A folder that cannot be listed is skipped, and the scan goes on with the rest.
                val list = parentFile.list(ImageFileFilter()) ?: continue
                val count = list.size
                // Because rows are sorted by date_modified DESC, the stored image path is the most
                // recently modified image in that folder.
                val imageFolder = ImgFolderBean(dirPath, path, dirName, count)
                if (parentFile.list() != null) {
                    helper.imageFolders.add(imageFolder)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed whether the loop finished or threw.
            c?.close()
        }

        // The list is filled on the caller's dispatcher, and only the callback is switched to
        // Main.
        withContext(Dispatchers.Main) {
            callback.invoke(helper.imageFolders.isEmpty())
        }
    }
}
