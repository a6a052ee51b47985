package e3

import android.view.View
import android.widget.RadioGroup
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity

/**
 * Action 0 serves the quality group; any other value switches between the two title panels.
 */
internal class VideoZipRadioListener(
    private val activity: VideoBatchZipActivity,
    private val action: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (action) {
            0 -> {
                run {
                    // Lower levels map to the "min" buttons (40, 35, 30), the "middle" ones to 25
                    // and 20; any other id keeps the previous compressLevel.
                    when (checkedId) {
                        R.id.rb_middle_04 -> activity.compressLevel = 25
                        R.id.rb_middle_05 -> activity.compressLevel = 20
                        R.id.rb_min_01 -> activity.compressLevel = 40
                        R.id.rb_min_02 -> activity.compressLevel = 35
                        R.id.rb_min_03 -> activity.compressLevel = 30
                        else -> {}
                    }
                }
            }

            else -> {
                run {
                    when (checkedId) {
                        // The two branches always leave exactly one of llTitle and llTitle02
                        // visible.
                        R.id.rb_title_01 -> {
                            activity.binding.llTitle02.visibility = View.GONE
                            activity.binding.llTitle.visibility = View.VISIBLE
                        }

                        R.id.rb_title_02 -> {
                            activity.binding.llTitle02.visibility = View.VISIBLE
                            activity.binding.llTitle.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
