package com.solvalin.fastcompre.ui.video

import core.ConvertManager
import helpers.ToastUtils

class VideoMontageCallback(private val activity: VideoMontageActivity) : ConvertManager.ConvertCallback {
    override fun onResult(result: Boolean) {
        if (result) {
            activity.startMontage()
        } else {
            ToastUtils.toast(activity, "暂未找到合适的视频")
        }
    }
}
