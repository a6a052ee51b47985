/*
 * Operation listener whose onDone does nothing, for compress tasks that need no follow-up.
 */
package com.solvalin.fastcompre.ui.video

import app.media.FileCompressTask

class EmptyCallback : FileCompressTask.OperationListener {
    override fun onDone() {

    }
}
