/*
 * Serves two radio groups on the batch-compression screen, chosen by the action code. Action 0
 * turns the checked quality button into a crf value stored on the activity, and any other action
 * swaps which of two title rows is visible. The only effects are that activity field and the rows'
 * visibility.
 */
package e3

import android.view.View
import android.widget.RadioGroup
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity

internal class VideoZipRadioListener(
    private val activity: VideoBatchZipActivity,
    private val action: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (action) {
            0 -> {
                run {
                    // Lower levels map to the "min" buttons (40, 35, 30), the "middle" ones to 25
                    // and 20; any other id keeps the previous crf.
                    when (checkedId) {
                        R.id.view_height -> activity.crf = 25
                        R.id.view_heigher -> activity.crf = 20
                        R.id.view_low -> activity.crf = 40
                        R.id.view_lower -> activity.crf = 35
                        R.id.view_medium -> activity.crf = 30
                        else -> {}
                    }
                }
            }

            else -> {
                run {
                    // After either known id, exactly one of llTitle and llTitle02 is visible; any
                    // other id leaves both rows unchanged.
                    when (checkedId) {
                        R.id.view_bili -> {
                            activity.binding.llTitle02.visibility = View.GONE
                            activity.binding.llTitle.visibility = View.VISIBLE
                        }

                        R.id.view_wendin -> {
                            activity.binding.llTitle02.visibility = View.VISIBLE
                            activity.binding.llTitle.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
