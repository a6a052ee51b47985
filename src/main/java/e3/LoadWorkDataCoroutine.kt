/*
 * Rebuilds the video list for VideoPlayActivity on the main thread. It asks AppData to refresh the
 * compressed media under DCIM/fastcompre. In the callback it merges AppData's list with one
 * MediaInfo for each file in the app's private "video" folder. It then copies every path into
 * videoPaths, hands that list to the adapter and scrolls to the row whose path equals
 * activity.videoPath.
 */
package e3

import android.os.Environment
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.ui.video.VideoPlayActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.AppData

class LoadWorkDataCoroutine(val activity: VideoPlayActivity) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            AppData.updateCompressedMediaInfoList(
                activity,
                Environment.getExternalStorageDirectory().path + "/DCIM/fastcompre"
            ) { _ ->
                val videoDirectory: String = activity.getExternalFilesDir("video")!!.absolutePath
                val videoDirectories = File(videoDirectory).listFiles()

                val mediaItems = ArrayList<MediaInfo>()
                for (file in videoDirectories) {
                    // Each local file becomes a MediaInfo with its path, its modification time in
                    // seconds (milliseconds divided by 1000, so 1700000000123 gives 1700000000),
                    // its size and its name, while the remaining fields get fixed 0L and false
                    // values.
                    mediaItems.add(
                        MediaInfo(
                            0L,
                            file.path,
                            file.lastModified() / 1000,
                            file.length(),
                            0L,
                            file.name,
                            false,
                            false
                        )
                    )
                }

                activity.mediaList.apply {
                    // Clearing first keeps repeated loads from piling up entries, and AppData's
                    // items are placed ahead of the local files.
                    clear()
                    addAll(AppData.instance.mediaInfoList)
                    addAll(mediaItems)
                }
            // The pages below are built inside the scan's callback, once it has filled the list.

            activity.videoPaths.clear()
            activity.mediaList.forEach { mediaInfo ->
                activity.videoPaths.add(mediaInfo.path)
            }

            activity.adapter!!.submitList(activity.videoPaths)
            activity.adapter!!.notifyDataSetChanged()

            // If several paths match, each match scrolls in turn, so the last matching index is
            // applied last.
            activity.videoPaths.forEachIndexed { index, path ->
                if (path == activity.videoPath) {
                    activity.binding.recyclerview.scrollToPosition(index)
                }
            }
            }
        }
    }
}
