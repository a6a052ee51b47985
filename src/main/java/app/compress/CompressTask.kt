/*
 * Runs one archive compression as a Runnable and chooses the result listener by the integer kind.
 * Every branch passes the same srcPath, password, format and destPath to CompressTool.compress;
 * only the listener class, and the activity type it is cast to, differ. The caller must pair kind
 * with the matching activity, because each branch casts activity unchecked and a mismatch throws
 * ClassCastException inside run.
 */
package app.compress

import app.image.actions.CompressResultCallback
import app.image.actions.CompressResultListener
import e3.VideoCompressCallback
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.ui.files.ApkMultipleListActivity
import com.solvalin.fastcompre.ui.files.AudioMultipleListActivity
import com.solvalin.fastcompre.ui.files.FilesMultipleListActivity
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity
import com.solvalin.fastcompre.ui.image.ImageListActivity
import com.solvalin.fastcompre.ui.image.ImagePathListActivity
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity
import app.archive.CompressTool

class CompressTask(
    private val destPath: String,
    private val srcPath: String,
    private val password: String,
    private val format: String,
    private val activity: BaseActivityKt<*>,
    private val kind: Int,
) : Runnable {

    override fun run() {
        // Mapping of kind: 0 uses ApkMultipleListActivity, 1 AudioMultipleListActivity, 2
        // FilesMultipleListActivity, 3 PhoneFileListActivity, 4 ImageListActivity and 5
        // ImagePathListActivity, each with its own listener class.
        when (kind) {
            0 -> {
                // base is only an alias; the cast happens in the listener's constructor argument,
                // which is evaluated before compress is called, so a wrong activity type fails
                // before any compression starts.
                val base = activity
                // Every listener receives destPath as its new path and srcPath as its origin path,
                // in that order; swapping them in any branch changes which path the listener acts
                // on after compression.
                CompressTool.compress(
                    srcPath,
                    password,
                    format,
                    destPath,
                    CompressCallback(
                        base as ApkMultipleListActivity,
                        destPath,
                        srcPath
                    )
                )
            }

            1 -> {
                val base = activity
                CompressTool.compress(
                    srcPath,
                    password,
                    format,
                    destPath,
                    CompressFileCallback(
                        base as AudioMultipleListActivity,
                        destPath,
                        srcPath
                    )
                )
            }

            2 -> {
                val base = activity
                CompressTool.compress(
                    srcPath,
                    password,
                    format,
                    destPath,
                    FilesCompressCallback(
                        base as FilesMultipleListActivity,
                        destPath,
                        srcPath
                    )
                )
            }

            3 -> {
                val base = activity
                CompressTool.compress(
                    srcPath,
                    password,
                    format,
                    destPath,
                    PhoneFileCompressCallback(
                        base as PhoneFileListActivity,
                        destPath,
                        srcPath
                    )
                )
            }

            4 -> {
                val base = activity
                CompressTool.compress(
                    srcPath,
                    password,
                    format,
                    destPath,
                    CompressResultListener(
                        base as ImageListActivity,
                        destPath,
                        srcPath
                    )
                )
            }

            5 -> {
                val base = activity
                CompressTool.compress(
                    srcPath,
                    password,
                    format,
                    destPath,
                    CompressResultCallback(
                        base as ImagePathListActivity,
                        destPath,
                        srcPath
                    )
                )
            }

            else -> {
                // Reached for every kind outside 0 to 5, for example 6 or -1, so a stray value
                // still compresses but reports to VideoCompressCallback and requires a
                // VideoMultipleListActivity.
                val base = activity
                CompressTool.compress(
                    srcPath,
                    password,
                    format,
                    destPath,
                    VideoCompressCallback(
                        base as VideoMultipleListActivity,
                        destPath,
                        srcPath
                    )
                )
            }
        }
    }
}
