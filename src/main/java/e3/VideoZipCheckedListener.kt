/*
 * Reacts to radio-group changes on VideoZipActivity. In mode 0 it switches between two title rows:
 * view_wendin shows llTitle02 and hides llTitle, and view_bili does the reverse. Any other mode
 * maps a quality choice to activity.crf: view_heigher gives 20, view_height 25, view_medium 30,
 * view_lower 35 and view_low 40.
 */
package e3

import android.view.View
import android.widget.RadioGroup
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.ui.video.VideoZipActivity

class VideoZipCheckedListener(val activity: VideoZipActivity, val mode: Int) : android.widget.RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (mode) {
            0 -> {
                when (checkedId) {
                    R.id.view_wendin -> {
                        activity.binding.llTitle.visibility = View.GONE
                        activity.binding.llTitle02.visibility = View.VISIBLE
                    }
                    R.id.view_bili -> {
                        activity.binding.llTitle.visibility = View.VISIBLE
                        activity.binding.llTitle02.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Any id outside these five leaves crf unchanged.
                when (checkedId) {
                    R.id.view_height -> activity.crf = 25
                    R.id.view_heigher -> activity.crf = 20
                    R.id.view_low -> activity.crf = 40
                    R.id.view_lower -> activity.crf = 35
                    R.id.view_medium -> activity.crf = 30
                    else -> { }
                }
            }
        }
    }
}
