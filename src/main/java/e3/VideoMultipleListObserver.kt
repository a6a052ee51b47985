/*
 * Observer that ignores the emitted String: modes 0 and 1 both close the activity, and any other
 * mode refreshes the selected-count label, so three selections show "已选(3)".
 */
package e3

import androidx.lifecycle.Observer
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity

class VideoMultipleListObserver(
    private val activity: VideoMultipleListActivity,
    private val mode: Int
) : Observer<String> {
    override fun onChanged(value: String) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1->{
                activity.finish()
            }
            else -> {
                activity.binding.imageNumber.text = "已选(" + activity.selectedList().size + ")"
            }
        }
    }
}
