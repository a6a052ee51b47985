/*
 * Serves two radio groups on the image zip screen, picked by mode. In mode 0 the checked button
 * selects one of three settings panels, makes only that panel visible, and stores resizeMode as 1
 * for size, 2 for pixels or 3 for scale. Any other mode stores the output format string, jpg or
 * png. An id not listed in a branch changes nothing.
 */
package app.image.actions

import android.view.View
import android.widget.RadioGroup
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.ui.image.ImageZipActivity

// 分别处理“压缩模式切换”和“压缩格式选择”，并控制UI可见性
class ImageZipRadioListener(
    private val activity: ImageZipActivity,
    private val mode: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkId: Int) { // 单选回调入口
        when (mode) {
            0 -> {
                when (checkId) {
                    // Each case sets all three panel visibilities, so the result doesn't depend on
                    // which panel was shown before.
                    R.id.viewPixel -> { // 按像素压缩：显示像素面板
                        activity.binding.viewLinPixel.visibility = View.VISIBLE
                        activity.binding.viewLinScale.visibility = View.GONE
                        activity.binding.viewLinSize.visibility = View.GONE
                        activity.resizeMode = 2
                    }
                    R.id.viewSize -> { // 按尺寸压缩：显示尺寸面板
                        activity.binding.viewLinPixel.visibility = View.GONE
                        activity.binding.viewLinScale.visibility = View.GONE
                        activity.binding.viewLinSize.visibility = View.VISIBLE
                        activity.resizeMode = 1
                    }
                    R.id.viewScale -> { // 按比例压缩：显示比例面板
                        activity.binding.viewLinPixel.visibility = View.GONE
                        activity.binding.viewLinScale.visibility = View.VISIBLE
                        activity.binding.viewLinSize.visibility = View.GONE
                        activity.resizeMode = 3
                    }
                }
            }
            else -> {
                // The format is stored as a bare extension without a leading dot.
                when (checkId) {
                    R.id.viewJPEG -> {
                        activity.format = "jpg"
                    }
                    R.id.viewPNG -> {
                        activity.format = "png"
                    }
                }
            }
        }
    }
}
