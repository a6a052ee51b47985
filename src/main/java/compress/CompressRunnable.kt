package compress

import app.archive.CompressTool
import com.solvalin.fastcompre.ui.video.SearchVideoMultipleActivity
import e3.SearchCompressCallback

/**
 * The search screen's archive job, run on its single-thread executor: the staging folder [srcPath]
 * holding the picked videos goes into the archive [destPath] in [format], with [password] when one
 * is set. SearchCompressCallback reports the result and then removes the staging folder.
 */
class CompressRunnable(
    private val activity: SearchVideoMultipleActivity,
    private val destPath: String,
    private val srcPath: String,
    private val password: String,
    private val format: String,
) : Runnable {
    override fun run() {
        // CompressTool takes the source first and the archive path last. The constructor's order
        // is different, so keep the named fields matched.
        CompressTool.compress(srcPath, password, format, destPath, SearchCompressCallback(activity, destPath, srcPath))
    }
}
