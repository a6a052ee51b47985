package imagecompressor

import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** One picture handed to the [ImageCompressor]: where it is and how to read it. */
interface ImageItem {
    val path: String
    fun open(): InputStream
}

/** A picture given by its file path. */
class StringImageSource(override val path: String) : ImageItem {
    override fun open(): InputStream = FileInputStream(path)
}

/** A picture given as a [File]. */
class FileImageSource(val file: File) : ImageItem {
    override val path: String get() = file.absolutePath
    override fun open(): InputStream = FileInputStream(file)
}

/** A picture given by a content [uri], read through the builder's context. */
class UriImageSource(private val builder: ImageCompressor.ImageCompressorBuilder, private val uri: Uri) : ImageItem {
    /**
     * This path is used for the size check and the error text, and compress treats it as a file
     * path.
     */
    override val path: String get() = uri.path ?: uri.toString()
    /**
     * openInputStream can return null. The !! turns that into an exception, which the job reports
     * through onError.
     */
    override fun open(): InputStream = builder.context.contentResolver.openInputStream(uri)!!
}
