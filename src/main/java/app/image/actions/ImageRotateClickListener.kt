/*
 * Handles three buttons of the rotate screen by mode: 0 turns left, 1 turns right, and anything
 * else saves. The rotate modes only change the activity's rotation value and the preview's view
 * rotation, in 90-degree steps kept within -270 to 270. Saving decodes the original file and
 * rotates its pixels by the stored angle. It writes them as JPEG into a new media-store entry
 * named after the current time. It then posts an image-list refresh and finishes the activity
 * after 500 ms.
 */
package app.image.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import app.media.FileMediaUtils
import app.media.FileUriResolver
import app.save.ImageSaveCoroutine
import util.ToastUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.ui.image.ImageRatateActivity
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

// 处理图片旋转与保存的点击事件：左旋、右旋、保存
class ImageRotateClickListener(
    private val activity: ImageRatateActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) { // 点击事件入口
        when (mode) { // 按模式分发
            0 -> { // 左旋
                // Wraps at a full turn, so repeated left turns go 0, -90, -180, -270, 0 instead of
                // reaching -360.
                if (activity.rotation <= -270) {
                    activity.rotation = 0
                } else {
                    activity.rotation = activity.rotation - 90
                }
                activity.binding.viewImage.rotation = activity.rotation.toFloat()
            }
            1 -> { // 右旋
                // Wraps the same way to the right: 270 becomes 0. Mixed left and right turns can
                // still land on any multiple of 90 in the range.
                if (activity.rotation >= 270) {
                    activity.rotation = 0
                } else {
                    activity.rotation = activity.rotation + 90
                }
                activity.binding.viewImage.rotation = activity.rotation.toFloat()
            }
            else -> { // 保存
                // An angle of 0 means the pixels would be unchanged, so nothing is decoded or
                // written.
                if (activity.rotation == 0) {
                    ToastUtils.showToast(activity, "未进行旋转，无需转换！！")
                } else {
                    val startPath = activity.mediaPath!! // 原始路径
                    val rotate = activity.rotation // 旋转角度
                    activity.showLoading("图片正在处理中...") // 显示加载
                    val bitmap = BitmapFactory.decodeFile(startPath) // 读取原图
                    if (bitmap == null) { // 无法读取：关闭加载并提示
                        activity.dismissLoading()
                        ToastUtils.showToast(activity, activity.getString(R.string.app_handle_fail))
                        return
                    }
                    val matrix = Matrix() // 变换矩阵
                    matrix.postRotate(rotate.toFloat()) // 应用旋转
                    // The last argument turns on filtering. A rotation of 90 or 270 swaps width
                    // and height in the new bitmap.
                    val rotatebitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true) // 生成旋转图
                    val formatter = SimpleDateFormat("yyMMdd_HHmmss") // 时间格式
                    val nowTime = Date(System.currentTimeMillis()) // 当前时间
                    // The name is a 13-character stamp made of a two-digit year, month and day, an
                    // underscore, then hour, minute and second, followed by the suffix text.
                    val sourceUri = FileMediaUtils.insertImageUri(activity, ".jpg", formatter.format(nowTime) + "图片旋转") // 插入媒体库
                    val destPath = FileUriResolver.resolve(activity, sourceUri).toString() // 解析写入路径
                    val fos = FileOutputStream(File(destPath)) // 写出流
                    // JPEG data, as the .jpg name of the media entry says.
                    rotatebitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos) // 压缩写出
                    fos.close()
                    ImageSaveCoroutine(activity, destPath, null)
                    LiveDataBus.with("REFRESH_IMAGE_LIST").post("REFRESH_IMAGE_LIST") // 刷新图片列表
                    // The activity closes 500 ms after the refresh is posted, through the save
                    // button's message queue.
                    activity.binding.saveVideo.postDelayed({ activity.finish() }, 500)
                }
            }
        }
    }

}
