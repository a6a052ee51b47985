package media

import app.media.FileListUtils
import com.solvalin.fastcompre.bean.FileInfo
import java.io.File

/** The file rows of a folder listing, as CopyFilesActivity loads them: the same list as FileListUtils builds. */
object FileInfoUtils {
    /**
     * This only forwards, so any change to the rows belongs in FileListUtils.
     */
    fun load(files: Array<File>): ArrayList<FileInfo> = FileListUtils.toFileInfoList(files)
}
