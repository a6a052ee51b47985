package app.save

import android.content.Context
import app.callback.Callbacks
import app.media.FileCompressTask

/**
 * Registers an image that was just written at [path] with the media library, so galleries and the
 * Works image tab list it. The scan starts on construction; [action], when given, is told once it is done.
 */
class ImageSaveCoroutine(context: Context, path: String, private val action: Callbacks.OnAction?) :
    FileCompressTask.OperationListener {

    init {
        // The task holds this object as its listener, and no reference to the task is kept here.
        FileCompressTask(context, path, this)
    }

    override fun onDone() {
        action?.onCallback()
    }
}
