package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import app.ui.listeners.EventListenerAdapter
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.image.ImageFormatActivity
import com.solvalin.fastcompre.ui.image.ImageFormatActivity.ConfirmDialogCallback
import com.solvalin.fastcompre.ui.image.ImageFormatActivity.EmptyCallback
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object ImageConverter {

    /**
     * Shared by all tasks and never cleared here. Paths build up, and every onPostExecute rescans
     * all of them, including those from earlier conversions.
     */
    val savedPaths: ArrayList<String> = ArrayList()

    /**
     * 图片转换回调接口
     */
    interface ConvertCallback {
        fun onSuccess()
        fun onFailure()
    }

    /** Converts [paths] to [format] ("jpg", "png" or "WEBP") in the background. */
    fun convertImages(context: Context, paths: ArrayList<String>, format: String, callback: EventListenerAdapter) {
        ConvertTask(context, paths, format, callback).execute()
    }

    /**
     * 图片转换异步任务
     * @param context 上下文，用于保存和扫描图片
     * @param paths 待转换图片路径列表
     * @param format 目标格式（如 "jpg", "png", "WEBP"）
     * @param callback 转换完成后的回调
     */
    class ConvertTask(
        private val context: Context,
        private val paths: ArrayList<String>,
        private val format: String,
        callback: EventListenerAdapter
    ) : AsyncTask<Void, Int, Int>() {

        private val callback: ConvertCallback
        init {
            // Kept as the ConvertCallback; onPostExecute reaches the screen through context, which
            // must be an ImageFormatActivity.
            this.callback = callback
        }

        /**
         * 执行图片转换
         * @param params 可变参数，这里未使用
         * @return 始终为 null，保存路径记录在 savedPaths 中
         */
        override fun doInBackground(vararg params: Void?): Int? {
            // The timestamp has second resolution. The index i in the name keeps files from the
            // same second apart: timestamp + "转格式" + i + "转格式".
            for (i in paths.indices) {
                // 生成时间戳
                val src = SimpleDateFormat("yyyyMMdd_HHmmss").format(
                    Date(System.currentTimeMillis())
                ) + "转格式"
                // 生成目标文件路径
                var savedPath = ""
                try {
                    val file = FileMediaUtils.insertImageUri(
                        context,
                        ".${format}",
                        src + i + "转格式"
                    )
                    savedPath = FileUriResolver.getPath(context, file)
                } catch (e: Exception) {
                    // A failure to create an output file skips this image; the rest of the batch
                    // goes on and its paths are still scanned.
                    e.printStackTrace()
                    continue
                }
                val inputPath = paths[i]

                // 选择压缩格式
                var compressFormat = Bitmap.CompressFormat.JPEG
                // JPEG is the default. Matching is case-sensitive: "jpg" and "png" are lowercase
                // but "WEBP" is uppercase, so "PNG" encodes as JPEG.
                if (format == "jpg") compressFormat = Bitmap.CompressFormat.JPEG
                if (format == "png") compressFormat = Bitmap.CompressFormat.PNG
                if (format == "WEBP") compressFormat = Bitmap.CompressFormat.WEBP

                // 转换并保存图片
                // A file that does not decode as a picture is skipped.
                val bitmap = BitmapFactory.decodeFile(inputPath) ?: continue
                try {
                    // Quality 90 applies to lossy formats; PNG ignores it.
                    BufferedOutputStream(FileOutputStream(savedPath)).use { bos ->
                        if (bitmap.compress(compressFormat, 90, bos)) {
                            bos.flush()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // 记录保存路径
                savedPaths.add(savedPath)
            }
            // The result is unused; output paths go to savedPaths.
            return null
        }

        /**
         * 转换完成后的处理
         * @param result 未使用
         */
        override fun onPostExecute(result: Int?) {
            val activity = context as ImageFormatActivity

            // 扫描新生成的图片并通知媒体库
            for (i in savedPaths.indices) {
                // Registers each new file with the media library. The task object is not kept.
                FileCompressTask(
                    activity,
                    savedPaths[i],
                    EmptyCallback()
                )
            }

            // 更新转换次数
            val count = PreferenceStore.getInt("INTENT_IMAGE_FORMAT")!!
            PreferenceStore.putValue(count + 1, "INTENT_IMAGE_FORMAT")
            LiveDataBus.with("REFRESH_IMAGE_LIST").postValue("REFRESH_IMAGE_LIST")

            activity.onConvertFinished()

            // 弹窗提示
            ConfirmDialog(
                activity,
                ConfirmDialogCallback(activity)
            ).updateAndShow(
                activity.getString(com.solvalin.fastcompre.R.string.hint),
                activity.getString(com.solvalin.fastcompre.R.string.success),
                activity.getString(com.solvalin.fastcompre.R.string.goto_see)
            )
        }

        /**
         * 转换前的处理（此处未使用）
         */
        override fun onPreExecute() {
        }

        /**
         * 转换过程中的进度更新（此处未使用）
         * @param values 进度信息
         */
        override fun onProgressUpdate(vararg values: Int?) {
        }

    }
}
