/*
 * Receives the picked file paths for the image zip screen and creates one FileCompressTask per
 * path. Mode 0 uses the normal result callback, and any other mode uses the fallback one. After
 * creating the tasks, it raises the stored INTENT_IMAGE_ZIP counter, posts an image-list refresh,
 * closes the loading view, and launches the matching completion step in the activity's
 * lifecycleScope.
 */
package app.image.actions

import androidx.lifecycle.lifecycleScope
import app.media.FileCompressTask
import app.media.MediaPicker
import app.media.PreferenceStore
import imagecompressor.ImageCompressor
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.ui.image.ImageZipActivity
import kotlinx.coroutines.launch

// 处理图片选择结果：逐个处理、更新计数并刷新列表
class ImageZipResultHandler(
    private val activity: ImageZipActivity,
    private val mode: Int
) : MediaPicker.ResultCallback, ImageCompressor.CompressListener {
    fun onFilesPicked(paths: ArrayList<String>) { // 文件选择回调
        when (mode) {
            0 -> {
                for (i in paths.indices) {
                    FileCompressTask(activity, paths[i], ImageZipActivity.ImageZipResultCallback())
                }
                // The counter goes up once per batch, not per file: a stored 4 becomes 5 whether
                // one path or five were picked. The result of getInt is forced non-null.
                var app_num = PreferenceStore.getInt("INTENT_IMAGE_ZIP")!!
                PreferenceStore.putInt(app_num + 1, "INTENT_IMAGE_ZIP")
                LiveDataBus.with("REFRESH_IMAGE_LIST").post("REFRESH_IMAGE_LIST") // 刷新图片列表
                activity.dismissLoading()
                activity.lifecycleScope.launch { activity.completeImageZip(activity) }
            }
            else -> {
                // Same steps as mode 0; only the callback class and the completion method differ.
                for (i in paths.indices) {
                    FileCompressTask(activity, paths[i], ImageZipActivity.ImageZipResultFallbackCallback())
                }
                var app_num = PreferenceStore.getInt("INTENT_IMAGE_ZIP")!!
                PreferenceStore.putInt(app_num + 1, "INTENT_IMAGE_ZIP")
                LiveDataBus.with("REFRESH_IMAGE_LIST").post("REFRESH_IMAGE_LIST") // 刷新图片列表
                activity.dismissLoading()
                activity.lifecycleScope.launch { activity.completeImageZipFallback(activity) }
            }
        }
    }
}
