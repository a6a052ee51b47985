/*
 * Handles the buttons of the completion dialog. Both close the batch activity, and confirming
 * first posts a look_video event on LiveDataBus.
 */
package com.solvalin.fastcompre.ui.video

import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog

/**
 * 确认弹窗监听实现类
 */
class ConfirmResultListener(private val activity: VideoBatchZipActivity) : ConfirmDialog.ConfirmDialogListener{

    override fun onConfirm() {// 提交监听  点击查看
        LiveDataBus.with("look_video").post("look_video")

        activity.finish()
    }

    override fun onCancel() {// 点击取消
        activity.finish()
    }

}
