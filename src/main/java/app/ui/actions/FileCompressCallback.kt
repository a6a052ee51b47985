package app.ui.actions

import app.media.FileCompressTask

/**
 * The shared file's media scan needs no follow-up: ThirdPartyFileRunnable moves on to the main
 * screen by itself.
 */
class FileCompressCallback : FileCompressTask.OperationListener {
    /**
     * Left empty, so the end of the scan triggers nothing.
     */
    override fun onDone() {
    }
}
