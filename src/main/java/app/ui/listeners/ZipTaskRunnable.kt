/*
 * Runs on the fragment's executor either to query archives or to delete the selected ones. Action
 * 0 cancels any query still held in AppData.zipJob and builds a MediaStore selection for archive
 * paths under the Download folder. It then launches queryZipFiles in a coroutine whose results
 * reach the fragment through ZipListLoadCallback. Any other action deletes every selected
 * mediaList entry and then submits a new action-0 task.
 */
package app.ui.listeners

import android.os.Environment
import android.provider.MediaStore
import app.media.AppData
import app.media.FileMediaUtils
import com.solvalin.fastcompre.ui.fragment.ZipListFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 用于处理压缩包列表的扫描和删除任务
 */
class ZipTaskRunnable(fragment: ZipListFragment, action: Int) :
        Runnable {
    val fragment: ZipListFragment
    val action: Int

    /**
     * @param fragment 与UI Fragment相关联的实例
     * @param action   任务类型，0表示扫描，其他表示删除
     */
    init {
        this.action = action
        this.fragment = fragment
    }

    override fun run() {
        when (action) {
            0 -> {
                // 扫描压缩包的逻辑
                val context = fragment.requireContext()
                val folder = Environment.getExternalStorageDirectory().path + "/Download/fastcompre/Zip_List"
                val callback = ZipListLoadCallback(fragment)

                // 取消上一次尚未结束的扫描
                val appData = AppData.instance
                // A new scan cancels the job stored by the previous one before its own job takes
                // that slot.
                appData.zipJob?.cancel()

                var outDir = Environment.getExternalStorageDirectory().path + "/Fastcompre/Zip_List"
                // Each LIKE matches a DATA path that starts with folder and ends in .zip, .7z or
                // .tar, so folder + "/a.zip" matches. The fourth clause gets its pattern from a
                // bound ? argument rather than from this string.
                var suffixSelection = "(${MediaStore.Files.FileColumns.DATA} LIKE '$folder%.zip' or " +
                        "${MediaStore.Files.FileColumns.DATA} LIKE '$folder%.7z' or " +
                        "${MediaStore.Files.FileColumns.DATA} LIKE '$folder%.tar' or ${MediaStore.Files.FileColumns.DATA} like ?)"

                // 使用协程在后台查询，结果通过回调返回
                appData.zipJob = GlobalScope.launch {
                    appData.queryZipFiles(context, suffixSelection, outDir, callback)
                }
            }
            else -> {
                // 删除选中的压缩包的逻辑
                val list = fragment.mediaList
                for (i in 0 until list.size) {
                    if (list.get(i).select) {
                        FileMediaUtils.deleteFile(list.get(i).path)
                        FileMediaUtils.deleteMediaFile(fragment.requireActivity(), list.get(i).path)
                    }
                }

                // 重新扫描压缩包列表
                if (fragment.executor != null) {
                    fragment.executor!!.submit(ZipTaskRunnable(fragment, 0))
                }
            }
        }
    }
}
