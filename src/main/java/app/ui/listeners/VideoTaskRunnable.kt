/*
 * Runs on the fragment's executor either to rebuild the video list or to delete the selected
 * videos. Action 0 asks AppData to refresh its compressed-media info for the DCIM folder. In that
 * callback it merges AppData's cached videos with every file in the app's external "video" folder
 * into fragment.mediaList, then updates the adapter and the empty view. Any other action deletes
 * each selected entry and then submits a new action-0 task, so the list is rebuilt after the
 * deletion.
 */
package app.ui.listeners

import android.os.Environment
import android.view.View
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.ui.fragment.VideoListFragment
import app.media.AppData
import app.media.FileMediaUtils
import java.io.File

/**
 * 视频任务运行器，用于扫描和删除视频文件
 */
class VideoTaskRunnable(fragment: VideoListFragment, action: Int) :
        Runnable {
    // 操作类型标识
    val action: Int

    val fragment: VideoListFragment

    /**
     * @param fragment 视频列表Fragment实例
     * @param action   操作类型，0表示扫描，其他表示删除
     */
    init {
        this.action = action
        this.fragment = fragment
    }

    /**
     * 根据操作类型扫描视频列表或删除已选视频
     */
    override fun run() {
        when (action) {
            0 -> {
                // The list is rebuilt inside the scan callback, after the scan of the shared
                // DCIM folder.
                AppData.updateCompressedMediaInfoList(
                    fragment.requireContext(),
                    Environment.getExternalStorageDirectory().path + "/DCIM/fastcompre"
                ) {
                    // 读取应用私有目录中的视频文件
                    val videoFilePath = fragment.requireActivity()
                        .getExternalFilesDir("video")!!.absolutePath
                    val ss = File(videoFilePath)

                    val list = ArrayList<MediaInfo>()
                    for (item in ss.listFiles()) {
                        // Each private-folder file becomes a MediaInfo with id 0, its
                        // last-modified time in seconds (5500 ms gives 5), its size and name, and
                        // both flags false.
                        list.add(
                            MediaInfo(
                                0L,
                                item.path,
                                item.lastModified() / 1000,
                                item.length(),
                                0L,
                                item.name,
                                false,
                                false
                            )
                        )
                    }

                    // 合并缓存的视频与私有目录中的视频
                    val mList = fragment.mediaList
                    // The fragment's own list is cleared and refilled in place, so the click
                    // handlers that read fragment.mediaList see the new contents.
                    mList.clear()
                    mList.addAll(AppData.instance.cachedVideos)
                    mList.addAll(list)

                    fragment.adapter!!.submitList(mList)
                    fragment.adapter!!.notifyDataSetChanged()
                    if (mList.size == 0) {
                        fragment.binding.viewEmpty.empty.visibility = View.VISIBLE
                    } else {
                        fragment.binding.viewEmpty.empty.visibility = View.GONE
                    }
                }
            }
            else -> {
                val list = fragment.mediaList

                // 遍历列表，删除选中的视频文件
                for (i in 0 until list.size) {
                    // The select flags read here are the ones the select-all and item clicks set
                    // on this same list.
                    if (list[i].select) {
                        FileMediaUtils.deleteFile(list[i].path)
                        FileMediaUtils.deleteVideoFile(fragment.requireActivity(), list[i].path)
                    }
                }

                // 重新扫描视频列表
                if (fragment.executor != null) {
                    fragment.executor!!.submit(VideoTaskRunnable(fragment, 0))
                }
            }
        }
    }
}
