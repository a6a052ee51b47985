/*
 * Starts the merge in VideoMontageActivity when ConvertManager reports success, and otherwise
 * shows a toast saying no suitable video was found.
 */
package com.solvalin.fastcompre.ui.video

import app.ads.callbacks.ConvertManager
import util.ToastUtils

class VideoMontageCallback(private val activity: VideoMontageActivity) : ConvertManager.ConvertCallback {
    override fun onResult(result: Boolean) {
        if (result) {
            activity.startMerge()
        } else {
            ToastUtils.showToast(activity, "暂未找到合适的视频")
        }
    }
}
