/*
 * Maps radio-group changes onto the state of one of three targets. For the zip dialog it stores
 * the archive type that RenameSubmitClick turns into the file extension. For the crop screen it
 * recolors every ratio button and sets the cvVideo aspect from the checked button. For the format
 * screen it stores outputFormat and shows it in tvType. The target must match type, or the cast
 * throws ClassCastException.
 */
package app.clicklistener

import android.widget.RadioGroup
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.R as AppR
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.ui.image.ImageCutSizeActivity
import com.solvalin.fastcompre.ui.image.ImageFormatActivity

/**
 * 统一实现RadioGroup选择变化监听器，根据类型执行不同的逻辑。
 *
 * @param target 目标对象，可以是ReNameZipDialog、ImageCutSizeActivity或ImageFormatActivity的实例
 * @param type 0为ReNameZipDialog，1为ImageCutSizeActivity，其他为ImageFormatActivity
 */
class SelectionChangeListener(private val target: Any, private val type: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            0 -> {
                val dialog = target as ReNameZipDialog
                // Any id other than the tar and 7z buttons falls back to "zip", including -1 when
                // the group is cleared.
                dialog.compressType = when (checkedId) {
                    AppR.id.rb_tar -> "tar"
                    AppR.id.rb_7z -> "7z"
                    else -> "zip"
                }
            }
            1 -> {
                // checkedId is ignored here. Each button's isChecked is read directly, so only the
                // current button states decide the result.
                val activity = target as ImageCutSizeActivity
                // ImageCutSizeActivity特定的逻辑
                // 自由裁剪不设置比例
                if (activity.binding.btnFree.isChecked) {
                    activity.binding.btnFree.setTextColor(activity.getColor(R.color.white))
                    activity.binding.cvVideo.setAspect(-1f)
                } else {
                    activity.binding.btnFree.setTextColor(activity.getColor( AppR.color.gray))
                    activity.binding.cvVideo.setAspect(1f)
                }
                // The 1:1 button only changes color, because its 1f aspect comes from the else
                // branch of the free check.
                if (activity.binding.btn11.isChecked) {
                    activity.binding. btn11.setTextColor(activity.getColor(R.color.white))
                } else {
                    activity.binding. btn11.setTextColor(activity.getColor(AppR.color.gray))
                }
                if (activity.binding.btn169.isChecked) {
                    activity.binding.cvVideo.setAspect(16f / 9f)
                    activity.binding.btn169.setTextColor(activity.getColor(R.color.white))
                } else {
                    activity.binding. btn169.setTextColor(activity.getColor(AppR.color.gray))
                }
                if (activity.binding.btn916.isChecked) {
                    // Ratios are width over height, so 9f/16f is 0.5625 and 3f/4f is 0.75.
                    activity.binding. cvVideo.setAspect(9f / 16f)
                    activity.binding. btn916.setTextColor(activity.getColor(R.color.white))
                } else {
                    activity.binding.btn916.setTextColor(activity.getColor(AppR.color.gray))
                }
                if (activity.binding.btn43.isChecked) {
                    activity.binding. cvVideo.setAspect(4f / 3f)
                    activity.binding.btn43.setTextColor(activity.getColor(R.color.white))
                } else {
                    activity.binding. btn43.setTextColor(activity.getColor(AppR.color.gray))
                }
                if (activity.binding.btn34.isChecked) {
                    activity.binding.cvVideo.setAspect(3f / 4f)
                    activity.binding.   btn34.setTextColor(activity.getColor(R.color.white))
                } else {
                    activity.binding. btn34.setTextColor(activity.getColor(AppR.color.gray))
                }
            }
            else -> {
                val activity = target as ImageFormatActivity
                // An unmatched id leaves both outputFormat and the label unchanged.
                when (checkedId) {
                    AppR.id.view_png -> {
                        activity.outputFormat = "png"
                        activity.binding.tvType.text = "PNG"
                    }
                    AppR.id.view_jpg -> {
                        activity.outputFormat = "jpg"
                        activity.binding.tvType.text = "JPG"
                    }
                    AppR.id.view_webp -> {
                        // outputFormat is lowercase for png and jpg but uppercase "WEBP" in this
                        // branch.
                        activity.outputFormat = "WEBP"
                        activity.binding.tvType.text = "WEBP"
                    }
                    // ImageFormatActivity特定的逻辑
                }
            }
        }
    }
}
