/*
 * Ends a batch run. When the file task reports done, it posts a REFRESH_VIDEO_LIST event, hides
 * the loading indicator and shows a completion dialog whose buttons ConfirmResultListener handles.
 */
package com.solvalin.fastcompre.ui.video

import app.media.FileCompressTask
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 扫描完成回调
 */
class ScanFinishCallback(private val activity:VideoBatchZipActivity):
    FileCompressTask.OperationListener {
    override fun onDone() {
        // 更新视频列表
        LiveDataBus.with("REFRESH_VIDEO_LIST").post("REFRESH_VIDEO_LIST")
        activity.dismissLoading()
        // The dialog is built inside a Dispatchers.Main coroutine, so it is created on the main
        // thread whichever thread calls onDone.
        CoroutineScope(Dispatchers.Main).launch {
            ConfirmDialog(
                activity,
                ConfirmResultListener(activity)
            ).updateAndShow(activity.getString(R.string.prompt),"视频处理完成",activity.getString(R.string.check))
        }
    }
}
