/*
 * Hands one file to the media scanner. The constructor connects, the connected callback scans the
 * path if the file exists, and onDone fires either when the scan completes or at once for a
 * missing file.
 */
package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * 异步扫描文件任务。
 */
class FileCompressTask(
    context: Context,
    private val path: String,
    private val listener: OperationListener?
) : MediaScannerConnection.MediaScannerConnectionClient {

    private val connection: MediaScannerConnection = MediaScannerConnection(context, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        val file = File(path)
        if (file.exists()) {
            connection.scanFile(file.absolutePath, null)
        } else {
            // In this branch the connection stays open, since disconnect is called only from
            // onScanCompleted.
            listener?.onDone()
        }
    }

    override fun onScanCompleted(path: String, uri: Uri) {
        connection.disconnect()
        listener?.onDone()
    }

    /**
     * 扫描完成的回调接口。
     */
    interface OperationListener {
        fun onDone()
    }
}
