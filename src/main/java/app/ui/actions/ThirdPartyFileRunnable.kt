/*
 * Copies a file shared in by another app from its content URI into public external storage, then
 * opens the main screen after a delay. The name comes from the URI path's last segment, and
 * FileTypeRegistry's type for that name picks the folder.
 */
package app.ui.actions

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import app.media.FileCompressTask
import app.media.FileTypeRegistry
import com.solvalin.fastcompre.ui.MainActivity
import com.solvalin.fastcompre.ui.ThirdPartyActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

/**
 * Mode 0 copies the shared file into public storage and hands it on;
 * any other mode opens the main screen.
 */
class ThirdPartyFileRunnable(private val activity: ThirdPartyActivity,private val mode:Int) : Runnable {
    override fun run() {
        if(mode == 0){
            ThirdPartyActivity.DEFAULT_INDEX
            val uri: Uri = activity.intent.data!!
            val resolver: ContentResolver = activity.contentResolver
            var name = ""
            // The path is lowercased, so "/Share/Song.MP3" gives the name "song.mp3" and the saved
            // file is the prefix followed by "song.mp3".
            val path = uri.path!!.lowercase(Locale.getDefault())
            val index = if (TextUtils.isEmpty(path)) {
                -1
            } else {
                path.lastIndexOf("/")
            }
            // With no slash in the path, name stays empty and only the prefix is used as the file
            // name.
            if (index != -1) {
                name = path.substring(index + 1)
            }
            val displayName = "文件分享_" + name
            // Registry types 21 to 25 go to DCIM. Every other type, or a name the registry doesn't
            // know, stays in Music.
            var dir = Environment.DIRECTORY_MUSIC
            if(FileTypeRegistry.find(displayName)?.type in 1..7){
                dir = Environment.DIRECTORY_MUSIC
            }
            if(FileTypeRegistry.find(displayName)?.type in 21..25){
                dir = Environment.DIRECTORY_DCIM
            }
            val file: File = File( Environment.getExternalStoragePublicDirectory(dir),displayName)
            val inputStream: InputStream? = resolver.openInputStream(uri)
            // FileOutputStream truncates any existing file with the same name.
            val outputStream: OutputStream = FileOutputStream(file)
            inputStream!!
            val buffer = ByteArray(1024 * 1024)
            var len: Int
            // read returns -1 only at end of stream, so the loop copies up to 1 MiB per pass until
            // then.
            while ((inputStream.read(buffer).also { len = it }) >= 0) {
                outputStream.write(buffer, 0, len)
            }
            outputStream.flush()
            inputStream.close()
            outputStream.close()
            activity.dismissLoading()
            val absolutePath = file.absolutePath
            uri.toString()
            FileCompressTask(activity, absolutePath, FileCompressCallback())
            // Posting mode 1 after 500 ms makes this same runnable open MainActivity and finish
            // the share screen.
            activity.binding.viewd.postDelayed(ThirdPartyFileRunnable(activity, 1), 500)
        }else{
            ThirdPartyActivity.DEFAULT_INDEX
            activity.dismissLoading()
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }

    }
}
