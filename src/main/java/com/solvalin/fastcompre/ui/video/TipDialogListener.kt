/*
 * Answers the tip dialog the same way. Acknowledging starts a ConvertManager conversion with the
 * activity as its callback, so a successful result leads to startZip. Cancelling only stores 0 for
 * INTENT_VIDEO_ZIP.
 */
package com.solvalin.fastcompre.ui.video

import app.ads.callbacks.ConvertManager
import app.media.PreferenceStore
import com.solvalin.fastcompre.tools.view.CommentDialog

/**
 * 提示弹窗监听实现类
 */
class TipDialogListener(private val activity: VideoBatchZipActivity) : CommentDialog.OnCommentDialogListener {

    override fun onDiscuss() {// 提交监听  我已知晓

            ConvertManager.startConvert(activity,activity, activity)
    }

    override fun onAdvertise() {// 点击取消
        PreferenceStore.putValue(0, "INTENT_VIDEO_ZIP")
    }

}
