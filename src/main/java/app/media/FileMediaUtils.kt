/*
 * Helpers for files on local storage and in the Android media store. The delete methods walk the
 * file tree: deletePath picks deleteFile or deleteDirectory, and deleteDirectory recurses through
 * both until each child is gone. The insert methods build ContentValues with a display name and
 * MIME type and place the entry in a folder under DCIM or Download. On Android 10 and later they
 * use a relative path; on older releases they use an absolute DATA path, after creating the
 * folder. The delete*File methods remove media-store rows matched by their _data path, and
 * shareMediaFile hands a file to a system chooser through FileProvider.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import util.FileNameUtils
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date

object FileMediaUtils {

    /**
     * Does nothing when the path does not exist. Otherwise a regular file goes to deleteFile and
     * anything else, taken as a directory, goes to deleteDirectory; neither result is returned.
     */
    fun deletePath(path: String) {
        val file = File(path)
        if (file.exists()) {
            if (file.isFile)
                deleteFile(path)
            else deleteDirectory(path)
        }
    }

    /** 确保指定路径存在，不存在则创建 */
    fun ensureDirectory(path: String): Boolean {
        // Returns true when the path already exists, even if it is a regular file rather than a
        // directory; otherwise it returns the result of mkdirs, which also creates any missing
        // parent folders.
        val file = File(path)
        return if (!file.exists()) {
            file.mkdirs()
        } else true
    }

    /** 删除目录 */
    fun deleteDirectory(filePath: String): Boolean {
        // A path naming a regular file is deleted directly, so this method also works as a
        // single-file delete.
        if (File(filePath).isFile) return File(filePath).delete()
        var filePath = filePath
        var flag: Boolean
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator
        }
        val dirFile = File(filePath)
        // A missing path gives false before anything is touched.
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        flag = true
        // 删除文件夹下的所有文件 包括子目录
        val files: Array<File?> = dirFile.listFiles() ?: return false
        // Depth-first: each child is removed before its parent. The first failure stops the loop,
        // leaving the remaining children and this directory in place, while entries already
        // deleted stay deleted.
        for (i in files.indices) {
            // 删除子文件
            if (files[i]!!.isFile) {
                flag = deleteFile(files[i]!!.absolutePath)
                if (!flag) break
            } else {
                // 删除子目录
                flag = deleteDirectory(files[i]!!.absolutePath)
                if (!flag) break
            }
        }
        // The directory itself is deleted only after it has been emptied, since File.delete fails
        // on a non-empty directory.
        if (!flag) return false
        // 删除当前目录
        return if (dirFile.delete()) {
            true
        } else false
    }

    fun deleteFile(path: String?): Boolean {
        // A directory or a missing path gives false without deleting anything.
        val currentFile = File(path)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        return if (currentFile.exists() && currentFile.isFile) currentFile.delete() else false
    }

    /**
     * 获取文件的MD5
     */
    fun getFileMd5(f: File): String {
        // Directories, missing paths and any read or digest error all give the empty string, so
        // the result alone does not say which case happened.
        if (f.isFile) {
            var digest: MessageDigest? = null
            var `is`: FileInputStream? = null
            val buffer = ByteArray(1024)
            var len: Int
            try {
                digest = MessageDigest.getInstance("MD5")
                `is` = FileInputStream(f)
                // Reads 1024 bytes at a time and feeds each chunk to the digest, so the whole file
                // is never held in memory.
                while (`is`.read(buffer, 0, 1024).also { len = it } != -1) {
                    digest.update(buffer, 0, len)
                }
                `is`.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
            // BigInteger with signum 1 treats the 16-byte digest as unsigned, but toString(16)
            // drops leading zeros. The loop pads back to 32 hex digits: a digest whose first byte
            // is 0x0a prints as 31 digits starting with "a" and becomes "0a…".
            var md5 = BigInteger(1, digest!!.digest()).toString(16)
            while (md5.length < 32) {
                md5 = "0$md5"
            }
            return md5
        }
        return ""
    }

    /**
     * 获取文件名
     */
    fun getFileBaseName(pathandname: String): String {
        // Both a slash and a dot are required, so "name.txt" without a directory gives "". A dot
        // only before the last slash, as in "a.b/c", also gives "".
        val start = pathandname.lastIndexOf("/")
        val end = pathandname.lastIndexOf(".")
        // For "/a/clip.mp4", start is 2 and end is 7, so substring(3, 7) gives "clip".
        if (start != -1 && end > start) {
            return pathandname.substring(start + 1, end)
        }
        return ""
    }

    /**
     * 获取文件扩展名
     */
    fun getFileExtension(fileName: String): String {
        // Trims characters at or below 0x20 (space and control characters) from both ends. start
        // moves right until the first printable character, then isTitle switches the scan to
        // moving end left, and the next printable character found there ends the loop.
        var start = 0
        var str = 0
        var end = fileName.length - 1
        var isTitle = false
        while (start <= end) {
            str = if (isTitle) end else start
            if (fileName[str].toInt() <= 0x20) {
                if (!isTitle) start++ else end--
            } else {
                if (!isTitle) isTitle = true else break
            }
        }
        // end is inclusive, so the exclusive bound is end + 1. An empty or all-blank name leaves
        // start equal to end + 1, giving an empty target.
        str = end + 1
        val target = fileName.subSequence(start, str).toString()
        // The extension is the last dot-separated part, used only when there are at least two
        // parts: " photo.jpg " gives "jpg", "archive.tar.gz" gives "gz", "README" gives "", and
        // "name." gives "" because its last part is empty.
        val tar1 = target.split("\\.".toRegex()).toTypedArray()
        return if (tar1.size >= 2) tar1[tar1.size - 1] else ""
    }

    /**
     * 创建图片uri
     *
     */
    fun insertImageUri(context: Context, sFormat: String, sName: String): Uri? {
        // The display name is sName followed directly by sFormat, so sFormat has to carry its own
        // dot: "photo" and ".jpg" give "photo.jpg".
        val name = "$sName$sFormat"

        val values = ContentValues()
        //文件名称
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        //文件类型
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")

        // On Android 10 and later the store places the file by RELATIVE_PATH. Older releases get
        // an absolute DATA path under the public DCIM directory, with the folder created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //文件路径
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/fastcompre")
        } else {
            val f = "/storage/emulated/0/DCIM/fastcompre"
            ensureDirectory(f)
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/fastcompre/$name")
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }

        // No bytes are written here; the caller writes the image through the returned content URI,
        // which is null if the resolver does not insert the row.
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * 创建解压缩文件列表uri
     *
     */
    fun insertUnzipFileUri(context: Context, sName: String): Uri? {
        // Unlike the other insert methods, sName is used as the whole display name, with no format
        // appended.
        val name = "${sName}"

        val values = ContentValues()
        //文件名称
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        //文件类型
        values.put(MediaStore.Images.Media.MIME_TYPE, "file/*")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //文件路径
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/fastcompre/UnZip_List")
            // On Android 10 and later the row goes into the Downloads collection, and its content
            // URI is returned.
            return context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        } else {
            val f = "/storage/emulated/0/Download/fastcompre/UnZip_List"
            ensureDirectory(f)
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/fastcompre/UnZip_List/$name")
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            return Uri.fromFile(file)
        }
    }

    /**
     * 创建视频uri
     *
     */
    fun insertVideoUri(context: Context, sFormat: String, sName: String): Uri? {
        val name = "$sName$sFormat"

        val values = ContentValues()
        //文件名称
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name)
        //文件类型
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/*")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //文件路径
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/fastcompre")
        } else {
            val f = "/storage/emulated/0/DCIM/fastcompre"
            ensureDirectory(f)
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/fastcompre/$name")
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }

        // Same layout as insertImageUri, but the row goes into the Video collection with a video
        // MIME type.
        return context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * 创建压缩文件uri
     *
     */
    fun insertZipFileUri(context: Context, sFormat: String, sName: String): Uri? {
        val name = "$sName$sFormat"

        val values = ContentValues()
        //文件名称
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        //文件类型
        values.put(MediaStore.Images.Media.MIME_TYPE, "*/*")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //文件路径
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/fastcompre/Zip_List")
            return context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        } else {
            val f = "/storage/emulated/0/Download/fastcompre/Zip_List"
            ensureDirectory(f)
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/fastcompre/Zip_List/$name")
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            return Uri.fromFile(file)
        }
    }


    /**
     * 创建带时间戳的图片uri
     *
     */
    @JvmStatic
    fun insertTimestampedImageUri(context: Context, sFormat: String, sName: String): Uri? {
        // The prefix has one-second resolution and uses the device's default time zone. It is
        // joined to sName with no separator, so two calls in the same second with the same
        // arguments produce the same display name.
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss")
        val date = Date(System.currentTimeMillis())
        val name = formatter.format(date) + "$sName$sFormat"

        val values = ContentValues()
        //文件名称
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        //文件类型
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //文件路径
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/fastcompre")
        } else {
            val f = "/storage/emulated/0/DCIM/fastcompre"
            ensureDirectory(f)
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/fastcompre/$name")
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }

        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * Builds the display name from FileNameUtils.prefix(), sName and sFormat, then inserts a video
     * row as insertVideoUri does, creating the DCIM folder with mkdirs directly on releases before
     * Android 10.
     */
    fun insertVideoWithPrefix(
        context: Context,
        sFormat: String,
        sName: String
    ): Uri? {
        // 构建完整文件名（前缀 + 原始名称 + 格式后缀）
        val fullName = "${FileNameUtils.prefix()}$sName$sFormat"
        val externalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, fullName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/*")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用相对路径
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/fastcompre")
            } else {
                // Android 9 及以下使用绝对路径
                val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val appDir = File(publicDir, "fastcompre")
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }
                val file = File(appDir, fullName)
                put(MediaStore.Video.Media.DATA, file.absolutePath)
            }
        }

        // 插入新uri
        val newUri = context.contentResolver.insert(externalUri, values)
        // buildUpon().build() rebuilds the same URI; a null insert result passes through as null.
        return newUri?.buildUpon()?.build()
    }

    /** The file name of [path] without its extension: "/DCIM/fastcompre/clip.mp4" gives "clip". */
    fun getVideoNameWithoutExtension(path: String, context: Context): String = File(path).nameWithoutExtension

    /** Offers the file at [path] to other apps through the app's FileProvider. */
    fun shareMediaFile(path: String?, context: Context) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority; a null path fails at the !! assertion.
        val uri = FileProvider.getUriForFile(context, "com.solvalin.fastcompre.fileprovider", File(path!!))
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "video/*"
        // The read grant lets the app picked in the chooser open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * 根据文件路径删除ContentProvider对应的文件
     */
    fun deleteMediaFile(context: Context, filepath: String) {
        // On Android 9 and later the row must match the path exactly. Before that, LIKE with a
        // trailing % also removes rows whose path merely starts with filepath, such as everything
        // under a folder, or "a.mp4.bak" for "a.mp4".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver
                .delete(
                    MediaStore.Files.getContentUri("external"),
                    "_data=?",
                    arrayOf(filepath)
                )
        } else {
            val where = "_data like ?"
            context.contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                where,
                arrayOf("$filepath%")
            )
        }
    }

    /**
     * 根据文件路径删除ContentProvider对应的image文件
     */
    fun deleteImageFile(context: Context, filepath: String) {
        // Same exact-versus-prefix rule as deleteMediaFile, limited to the Images collection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver
                .delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "_data=?",
                    arrayOf(filepath)
                )
        } else {
            val where = "_data like ?"
            context.contentResolver.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                where,
                arrayOf("$filepath%")
            )
        }
    }

    /**
     * 根据文件路径删除ContentProvider对应的video文件
     */
    fun deleteVideoFile(context: Context, filepath: String) {
        // Same exact-versus-prefix rule as deleteMediaFile, limited to the Video collection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver
                .delete(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    "_data=?",
                    arrayOf(filepath)
                )
        } else {
            val where = "_data like ?"
            context.contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                where,
                arrayOf("$filepath%")
            )
        }
    }

}
